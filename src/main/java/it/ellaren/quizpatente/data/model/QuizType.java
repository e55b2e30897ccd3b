package it.ellaren.quizpatente.data.model;

import io.realm.RealmObject;

/**
 * Licence type (AM or A/B) of the question database; the only writers shown are the three setters,
 * so the other counts keep their defaults here.
 */
public class QuizType extends RealmObject {

    public String shortName;
    public String name;
    public int type;
    /**
     * These three counts have no setter, so both constructors leave them at 0.
     */
    public int totalAnswers;
    public int correctCount;
    public int passedCount;

    /**
     * Realm builds instances through this no-argument constructor; the names stay null and the
     * counts 0.
     */
    public QuizType() {
    }

    /**
     * The first parameter is the name and the second the short name; swapping arguments silently
     * swaps the two fields.
     */
    public QuizType(String name, String shortName, int type) {
        this.setShortName(shortName);
        this.setName(name);
        this.setType(type);
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int realmGet$correctCount() {
        return correctCount;
    }

    public int realmGet$type() {
        return type;
    }

    public String realmGet$shortName() {
        return shortName;
    }

    public int realmGet$passedCount() {
        return passedCount;
    }

    public int realmGet$totalAnswers() {
        return totalAnswers;
    }

    /**
     * Reads the same field as realmGet$name; it is the only getter without that prefix.
     */
    public String getName() { return realmGet$name(); }

    public String realmGet$name() {
        return name;
    }
}
