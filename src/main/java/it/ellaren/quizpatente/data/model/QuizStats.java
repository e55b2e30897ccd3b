package it.ellaren.quizpatente.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-user answer totals with errors per chapter.
 */
public class QuizStats extends RealmObject {

    @PrimaryKey
    private String userId;
    private int correctCount;
    private int blankCount;
    private int errorCount;
    private int risposteTotali;
    private int maxStreak;
    private RealmList<ErroriCapitolo> chapterErrors;

    public RealmList<ErroriCapitolo> getChapterErrors() {
        return realmGet$chapterErrors();
    }

    public int getMaxStreak() {
        return realmGet$maxStreak();
    }

    public int getCorrectCount() {
        return realmGet$correctCount();
    }

    public int getBlankCount() {
        return realmGet$blankCount();
    }

    public int getErrorCount() {
        return realmGet$errorCount();
    }

    public int getTotalAnswers() {
        return realmGet$risposteTotali();
    }

    /**
     * Each key becomes a label such as "Cap 3" for key 3; the order follows HashMap iteration, so
     * it is not sorted. The existing list is replaced, not merged.
     */
    public void setChapterErrorsFromMap(HashMap<Integer, Integer> chapterToError) {
        RealmList<ErroriCapitolo> chapterErrors = new RealmList<>();
        for (Map.Entry<Integer, Integer> entry : chapterToError.entrySet()) {
            chapterErrors.add(new ErroriCapitolo("Cap " + entry.getKey(), entry.getValue()));
        }
        setChapterErrors(chapterErrors);
    }

    public void setMaxStreakValue(int maxStreak) {
        setMaxStreak(maxStreak);
    }

    public void setCorrectCountValue(int correctCount) {
        setCorrectCount(correctCount);
    }

    public void setErrorCountValue(int errorCount) {
        setErrorCount(errorCount);
    }

    public void setTotalAnswersValue(int totalAnswers) {
        realmSet$risposteTotali(totalAnswers);
    }

    public QuizStats() {
        // Every new instance gets user id "0".
        this.realmSet$userId("0");
    }

    /**
     * Copies the counts but always sets user id to "0" instead of the source's id. The source must
     * not be null, and its chapter list must be non-null.
     */
    public QuizStats(QuizStats copy) {
        realmSet$userId("0");
        this.setCorrectCount(copy.getCorrectCount());
        this.setBlankCount(copy.getBlankCount());
        this.setErrorCount(copy.getErrorCount());
        realmSet$risposteTotali(copy.getTotalAnswers());
        this.setMaxStreak(copy.getMaxStreak());
        // A new list is used, but the ErroriCapitolo entries are shared with the source.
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

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public void setBlankCount(int blankCount) {
        this.blankCount = blankCount;
    }

    public void setChapterErrors(RealmList<ErroriCapitolo> chapterErrors) {
        this.chapterErrors = chapterErrors;
    }

    public void setMaxStreak(int maxStreak) {
        this.maxStreak = maxStreak;
    }

    public String realmGet$userId() {
        return userId;
    }

    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}
