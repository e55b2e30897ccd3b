/*
 * Stores a version number and a list of integer question entries for a user id in Realm. The
 * fields are public and can also be reached through the realmGet$/realmSet$ accessors.
 */
package it.ellaren.quizpatente.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class SmartQuiz extends RealmObject {
    public int version;
    public RealmList<Integer> questions;
    public String userId;

    public SmartQuiz() {
        // questions is not created here; it stays null until it is assigned.
        version = 0;
    }

    public RealmList<Integer> realmGet$questions() {
        return questions;
    }

    public String realmGet$userId() {
        return userId;
    }

    public int realmGet$version() {
        return version;
    }

    public void realmSet$questions(RealmList<Integer> questions) {
        this.questions = questions;
    }

    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    public void realmSet$version(int version) {
        this.version = version;
    }
}
