/*
 * Keeps one user's quiz totals under the primary key userId, and both constructors set that key to
 * "0". The English getters and setters map onto stored fields with other names.
 * setChapterErrorsFromMap turns a map from chapter to count into the stored chapter list.
 */
package it.ellaren.quizpatente.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-user totals of the ministerial quizzes: quizzes taken and passed, answers and wrong answers,
 * with errors per chapter. The stored fields keep their names (correctCount, errorCount, maxStreak).
 */
public class QuizStats extends RealmObject {

    @PrimaryKey
    private String userId;
    /**
     * Holds the number of quizzes taken, read by getTestsTaken and written by setTestsTaken.
     */
    private int correctCount;
    private int blankCount;
    /**
     * Holds the number of quizzes passed, read by getTestsPassed and written by setTestsPassed.
     */
    private int errorCount;
    private int risposteTotali;
    /**
     * Holds the wrong-answer total used by getWrongAnswers and setWrongAnswers.
     */
    private int maxStreak;
    private RealmList<ErroriCapitolo> chapterErrors;

    public RealmList<ErroriCapitolo> getChapterErrors() {
        return realmGet$chapterErrors();
    }

    public int getWrongAnswers() {
        return realmGet$maxStreak();
    }

    public int getTestsTaken() {
        return realmGet$correctCount();
    }

    public int getBlankCount() {
        return realmGet$blankCount();
    }

    public int getTestsPassed() {
        return realmGet$errorCount();
    }

    public int getTotalAnswers() {
        return realmGet$risposteTotali();
    }

    /**
     * Replaces the whole chapter list with one entry per map key, labelled "Cap " plus the key;
     * for example, {3=5} gives one entry ("Cap 3", 5). Entries follow HashMap iteration order, not
     * chapter order, and an empty map leaves an empty list.
     */
    public void setChapterErrorsFromMap(HashMap<Integer, Integer> chapterToError) {
        RealmList<ErroriCapitolo> chapterErrors = new RealmList<>();
        for (Map.Entry<Integer, Integer> entry : chapterToError.entrySet()) {
            chapterErrors.add(new ErroriCapitolo("Cap " + entry.getKey(), entry.getValue()));
        }
        setChapterErrors(chapterErrors);
    }

    public void setWrongAnswersValue(int wrongAnswers) {
        setWrongAnswers(wrongAnswers);
    }

    public void setTestsTakenValue(int testsTaken) {
        setTestsTaken(testsTaken);
    }

    public void setTestsPassedValue(int testsPassed) {
        setTestsPassed(testsPassed);
    }

    public void setTotalAnswersValue(int totalAnswers) {
        realmSet$risposteTotali(totalAnswers);
    }

    public QuizStats() {
        this.realmSet$userId("0");
    }

    /**
     * Keeps the key "0" whatever key the copy has, and copies each counter; the copy and its
     * chapter list must be non-null.
     */
    public QuizStats(QuizStats copy) {
        realmSet$userId("0");
        this.setTestsTaken(copy.getTestsTaken());
        this.setBlankCount(copy.getBlankCount());
        this.setTestsPassed(copy.getTestsPassed());
        realmSet$risposteTotali(copy.getTotalAnswers());
        this.setWrongAnswers(copy.getWrongAnswers());
        // A fresh list is set first, so the appended entries do not go into the copy's own list.
        this.setChapterErrors(new RealmList<ErroriCapitolo>());
        this.realmGet$chapterErrors().addAll(copy.getChapterErrors());
    }

    public int realmGet$blankCount() {
        return blankCount;
    }

    public RealmList<ErroriCapitolo> realmGet$chapterErrors() {
        return chapterErrors;
    }

    public int realmGet$errorCount() {
        return errorCount;
    }

    public int realmGet$maxStreak() {
        return maxStreak;
    }

    public int realmGet$risposteTotali() {
        return risposteTotali;
    }

    public int realmGet$correctCount() {
        return correctCount;
    }

    public void realmSet$risposteTotali(int totalAnswers) {
        this.risposteTotali = totalAnswers;
    }

    public void setTestsTaken(int testsTaken) {
        this.correctCount = testsTaken;
    }

    public void setTestsPassed(int testsPassed) {
        this.errorCount = testsPassed;
    }

    public void setBlankCount(int blankCount) {
        this.blankCount = blankCount;
    }

    public void setChapterErrors(RealmList<ErroriCapitolo> chapterErrors) {
        this.chapterErrors = chapterErrors;
    }

    public void setWrongAnswers(int wrongAnswers) {
        this.maxStreak = wrongAnswers;
    }

    public String realmGet$userId() {
        return userId;
    }

    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}
