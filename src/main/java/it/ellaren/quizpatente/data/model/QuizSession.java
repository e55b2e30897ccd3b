/*
 * Records one quiz run for Realm storage and for passing through an Android Parcel: the user,
 * mode, start date, title, progress value, correct and wrong counts, question total, rate, average
 * time, a note and the list of QuizAnswer entries. The copy constructor and the Parcel constructor
 * both set the scalar fields first, then make a fresh RealmList and fill it with the source
 * answers. QuizSalvato relies on the copy constructor to hand out stored sessions. Several setters
 * only forward under another name (the …Value ones, setQuestionCount and setTimeLimit) and reach
 * the same fields.
 */
package it.ellaren.quizpatente.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.RealmField;

import java.util.List;

public class QuizSession extends RealmObject implements Parcelable {
    private String userId;
    /**
     * Persisted under the column name type rather than mode.
     */
    @RealmField(name = "type")
    private int mode;
    private String startDate;
    /**
     * Set from an int by setTimeLimit; a float keeps whole values exact only up to 16,777,216,
     * about 4.6 hours in milliseconds.
     */
    private float progress;
    /**
     * The title is persisted under the column name date.
     */
    @RealmField(name = "date")
    private String title;
    /**
     * Persisted under the column name wrong; getErrorCount reads it.
     */
    @RealmField(name = "wrong")
    private int wrongCount;
    private int correctCount;
    /**
     * Total number of questions, written alike by setTotalQuestions, setTotalQuestionsValue and
     * setQuestionCount.
     */
    private int questions;
    private double rate;
    private double averageTime;
    private String note;
    /**
     * The answers given so far; getAnsweredCount is this list's size, so a session from the
     * default constructor reports 0.
     */
    private RealmList<QuizAnswer> answers;

    public String getNote() {
        return realmGet$note();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public int getTotalQuestions() {
        return realmGet$questions();
    }

    public List<QuizAnswer> getAnswers() {
        return realmGet$answers();
    }

    public float getProgress() {
        return realmGet$progress();
    }

    public int getCorrectCount() {
        return realmGet$correctCount();
    }

    public void setNoteValue(String note) {
        setNote(note);
    }

    public void setTitleValue(String title) {
        setTitle(title);
    }

    public void setRateValue(double rate) {
        setRate(rate);
    }

    public void setProgressValue(float progress) { setProgress(progress); }

    public void setModeValue(int mode) { setMode(mode); }

    public void setCorrectCountValue(int correctCount) {
        setCorrectCount(correctCount);
    }

    /**
     * Empties the list in place, so anyone holding the list returned by getAnswers also sees it
     * empty.
     */
    public void clearAnswers() { realmGet$answers().clear(); }

    public void setTotalQuestionsValue(int totalQuestions) { setTotalQuestions(totalQuestions); }

    public void setAverageTimeValue(double averageTime) { setAverageTime(averageTime); }

    public void setQuestionCount(int questionCount) { setTotalQuestions(questionCount); }

    /**
     * The time left in milliseconds is kept in progress, so it travels with the session and a
     * saved quiz resumes with the time it had left.
     */
    public void setTimeLimit(int millis) { setProgress(millis); }

    public int getAnsweredCount() { return realmGet$answers().size(); }

    public int getErrorCount() { return realmGet$wrongCount(); }

    /**
     * Copies the entries into a new RealmList, so later changes to the caller's list do not reach
     * this session. The RealmList overload below stores the given list itself instead.
     */
    public void setAnswers(List<QuizAnswer> answers) {
        this.answers = new RealmList<>();
        this.answers.addAll(answers);
    }

    /**
     * Appends to the current list, which must already exist, as it does after the default
     * constructor.
     */
    public void addAnswers(List<QuizAnswer> answers) {
        realmGet$answers().addAll(answers);
    }

    /**
     * Starts with an empty answers list, so getAnsweredCount, addAnswers and clearAnswers work at
     * once.
     */
    public QuizSession() {
        this.answers = new RealmList<>();
    }

    /**
     * The source and its answers list must be non-null. The new list holds the same QuizAnswer
     * objects as the source, so editing an answer through the copy edits it in the source too.
     */
    public QuizSession(QuizSession wrapper) {
        this.realmSet$userId(wrapper.realmGet$userId());
        this.setMode(wrapper.realmGet$mode());
        this.setStartDate(wrapper.realmGet$startDate());
        this.setProgress(wrapper.realmGet$progress());
        this.setTitle(wrapper.realmGet$title());
        this.setWrongCount(wrapper.realmGet$wrongCount());
        this.setCorrectCount(wrapper.realmGet$correctCount());
        this.setTotalQuestions(wrapper.realmGet$questions());
        this.setRate(wrapper.realmGet$rate());
        this.setAverageTime(wrapper.realmGet$averageTime());
        this.setNote(wrapper.realmGet$note());

        // The RealmList overload is chosen here, so this new empty list is stored directly before
        // the answers are appended.
        this.setAnswers(new RealmList<QuizAnswer>());
        this.realmGet$answers().addAll(wrapper.realmGet$answers());
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Twelve values go out in this order, and the Parcel constructor reads them back in the
        // same order. The answers travel last, as a typed list.
        dest.writeString(this.realmGet$userId());
        dest.writeInt(this.realmGet$mode());
        dest.writeString(this.realmGet$startDate());
        dest.writeFloat(this.realmGet$progress());
        dest.writeString(this.realmGet$title());
        dest.writeInt(this.realmGet$wrongCount());
        dest.writeInt(this.realmGet$correctCount());
        dest.writeInt(this.realmGet$questions());
        dest.writeDouble(this.realmGet$rate());
        dest.writeDouble(this.realmGet$averageTime());
        dest.writeString(this.realmGet$note());
        dest.writeTypedList(this.realmGet$answers());
    }

    /**
     * It mirrors writeToParcel read for read; CREATOR calls it.
     */
    public QuizSession(Parcel in) {
        this.realmSet$userId(in.readString());
        this.setMode(in.readInt());
        this.setStartDate(in.readString());
        this.setProgress(in.readFloat());
        this.setTitle(in.readString());
        this.setWrongCount(in.readInt());
        this.setCorrectCount(in.readInt());
        this.setTotalQuestions(in.readInt());
        this.setRate(in.readDouble());
        this.setAverageTime(in.readDouble());
        this.setNote(in.readString());
        this.setAnswers(new RealmList<QuizAnswer>());
        // createTypedArrayList rebuilds each QuizAnswer through QuizAnswer.CREATOR before they are
        // appended.
        this.realmGet$answers().addAll(in.createTypedArrayList(QuizAnswer.CREATOR));
    }

    public static final Parcelable.Creator<QuizSession> CREATOR = new Parcelable.Creator<QuizSession>() {
        @Override
        public QuizSession createFromParcel(Parcel source) {
            return new QuizSession(source);
        }

        @Override
        public QuizSession[] newArray(int size) {
            return new QuizSession[size];
        }
    };

    public float realmGet$progress() {
        return progress;
    }

    public int realmGet$mode() {
        return mode;
    }

    public String realmGet$startDate() {
        return startDate;
    }

    public String realmGet$title() {
        return title;
    }

    public double realmGet$averageTime() {
        return averageTime;
    }

    public int realmGet$correctCount() {
        return correctCount;
    }

    public RealmList<QuizAnswer> realmGet$answers() {
        return answers;
    }

    public double realmGet$rate() {
        return rate;
    }

    public String realmGet$note() {
        return note;
    }

    public int realmGet$wrongCount() {
        return wrongCount;
    }

    public void setAnswers(RealmList<QuizAnswer> answers) {
        this.answers = answers;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public int realmGet$questions() {
        return questions;
    }

    public void setTotalQuestions(int totalQuestions) {
        this.questions = totalQuestions;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setAverageTime(double averageTime) {
        this.averageTime = averageTime;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String realmGet$userId() {
        return userId;
    }

    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}
