/*
 * Groups a version, two integer totals and a list of SmartQuizMap entries for one user id in a
 * Realm record. The fields are public and mirrored by realmGet$/realmSet$ accessors that read or
 * write them directly.
 */
package it.ellaren.quizpatente.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class SmartQuizArgs extends RealmObject {
    public int version;
    public int totaleErrori;
    public int risposteTotali;
    public String userId;
    public RealmList<SmartQuizMap> questions;

    public SmartQuizArgs() {
        // Starts at version 0 with an empty entry list, so entries can be added without a null
        // check.
        this.version = 0;
        this.questions = new RealmList<>();
    }

    public RealmList<SmartQuizMap> realmGet$questions() {
        return questions;
    }

    public int realmGet$risposteTotali() {
        return risposteTotali;
    }

    public int realmGet$totaleErrori() {
        return totaleErrori;
    }

    public String realmGet$userId() {
        return userId;
    }

    public int realmGet$version() {
        return version;
    }

    /**
     * Stores the given list reference rather than copying its entries.
     */
    public void realmSet$questions(RealmList<SmartQuizMap> questions) {
        this.questions = questions;
    }

    public void realmSet$risposteTotali(int risposteTotali) {
        this.risposteTotali = risposteTotali;
    }

    public void realmSet$totaleErrori(int totaleErrori) {
        this.totaleErrori = totaleErrori;
    }

    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    public void realmSet$version(int version) {
        this.version = version;
    }
}
