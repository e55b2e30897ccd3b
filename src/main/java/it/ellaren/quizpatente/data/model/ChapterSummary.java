package it.ellaren.quizpatente.data.model;

import io.realm.RealmObject;
import io.realm.annotations.RealmField;

/**
 * Per-chapter error tally; the only writers shown are the three setters, so the other counts keep
 * their defaults here.
 */
public class ChapterSummary extends RealmObject {

    public String chapterName;
    public String chapterTitle;
    @RealmField(name = "type")
    public int errorCount;
    public int totalAnswers;
    public int correctCount;
    public int passedCount;

    public ChapterSummary() {
    }

    /**
     * The first parameter is the title and the second the name; swapping arguments silently swaps
     * the two fields.
     */
    public ChapterSummary(String chapterTitle, String chapterName, int errorCount) {
        this.setChapterName(chapterName);
        this.setChapterTitle(chapterTitle);
        this.setErrorCount(errorCount);
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public int realmGet$correctCount() {
        return correctCount;
    }

    public int realmGet$errorCount() {
        return errorCount;
    }

    public String realmGet$chapterName() {
        return chapterName;
    }

    public int realmGet$passedCount() {
        return passedCount;
    }

    public int realmGet$totalAnswers() {
        return totalAnswers;
    }

    public String getName() { return realmGet$chapterTitle(); }

    public String realmGet$chapterTitle() {
        return chapterTitle;
    }
}
