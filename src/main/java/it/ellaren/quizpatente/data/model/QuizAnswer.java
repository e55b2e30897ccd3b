/*
 * Holds one answered quiz question as a Realm record that can also be sent through an Android
 * Parcel: its chapter and position, the question text, the expected and given answers, a figure
 * code, two ratios and attempt counters. Quiz generators fill it through English-named aliases
 * that write to the same fields as the original setters, so both names reach one value.
 * writeToParcel and the Parcel constructor move all eleven fields in one fixed order, and that
 * shared order is what lets an answer be rebuilt intact on the other side.
 */
package it.ellaren.quizpatente.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class QuizAnswer extends RealmObject implements Parcelable {
    /**
     * Holds both the score and the question index, so setScore and setQuestionIndex overwrite each
     * other.
     */
    private int score;
    private int indiceCapitolo;
    private int indice;
    private String quesito;
    private String esito;
    private String answer;
    /**
     * Also carries the figure code set by setFigureCode, so getComment returns it.
     */
    private String comment;
    private float ratio_1;
    private float ratio_2;
    private int attempts;
    private int attemptsTotal;

    public String getAnswer() {
        return realmGet$answer();
    }

    public String getComment() {
        return comment;
    }

    public int getScore() {
        return realmGet$score();
    }

    public String getEsito() {
        return realmGet$esito();
    }

    public int getIndice() {
        return realmGet$indice();
    }

    public int getIndiceCapitolo() {
        return realmGet$indiceCapitolo();
    }

    public String getQuesito() {
        return quesito;
    }

    public void setEsito(String esito) {
        this.realmSet$esito(esito);
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswerText(String text) {
        setAnswer(text);
    }

    public void setComment(String answerComments) {
        this.comment = answerComments;
    }

    public void setIndice(int indice) {
        this.realmSet$indice(indice);
    }

    public void setIndiceCapitolo(int indiceCapitolo) {
        this.realmSet$indiceCapitolo(indiceCapitolo);
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setScoreValue(int score) {
        setScore(score);
    }

    public void setRatio_1(float ratio) {
        this.ratio_1 = ratio;
    }

    public void setRatio_2(float ratio) {
        this.ratio_2 = ratio;
    }

    public void setQuesito(String question) {
        this.quesito = question;
    }

    // English names used by the quiz generators for the fields above
    public void setPosition(int position) { setIndice(position); }

    /**
     * The question index is kept in score, so getScore and getQuestionIndex report the same
     * number; after setQuestionIndex(12), both return 12.
     */
    public void setQuestionIndex(int questionIndex) { setScore(questionIndex); }

    public int getQuestionIndex() { return getScore(); }

    /**
     * Writes indiceCapitolo, the same field that getIndiceCapitolo reads.
     */
    public void setChapterIndex(int chapterIndex) { setIndiceCapitolo(chapterIndex); }

    public void setQuestionText(String text) { setQuesito(text); }

    /**
     * The expected answer goes into esito and is read back with getEsito.
     */
    public void setCorrectAnswer(String correct) { setEsito(correct); }

    public void setGivenAnswer(String given) { setAnswer(given); }

    public String getGivenAnswer() { return getAnswer(); }

    /**
     * The figure code shares the comment field, so setting it replaces any comment, and setting a
     * comment replaces the figure code.
     */
    public void setFigureCode(String figureCode) { setComment(figureCode); }

    public QuizAnswer() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the Parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor read for read; inserting or moving one
        // write shifts every later read onto the wrong field.
        dest.writeInt(this.realmGet$score());
        dest.writeInt(this.realmGet$indiceCapitolo());
        dest.writeInt(this.realmGet$indice());
        dest.writeString(this.quesito);
        dest.writeString(this.realmGet$esito());
        dest.writeString(this.realmGet$answer());
        dest.writeString(this.comment);
        dest.writeFloat(this.realmGet$ratio_1());
        dest.writeFloat(this.realmGet$ratio_2());
        dest.writeInt(this.realmGet$attempts());
        dest.writeInt(this.realmGet$attemptsTotal());
    }

    public void setRatio_1Value(float ratio_1) {
        this.setRatio_1(ratio_1);
    }

    public void setRatio_2Value(float ratio_2) {
        this.setRatio_2(ratio_2);
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them; CREATOR calls it to
     * rebuild an answer.
     */
    protected QuizAnswer(Parcel in) {
        this.setScore(in.readInt());
        this.realmSet$indiceCapitolo(in.readInt());
        this.realmSet$indice(in.readInt());
        this.quesito = in.readString();
        this.realmSet$esito(in.readString());
        this.setAnswer(in.readString());
        this.comment = in.readString();
        this.setRatio_1(in.readFloat());
        this.setRatio_2(in.readFloat());
        this.setAttempts(in.readInt());
        this.setAttemptsTotal(in.readInt());
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild answers from a Parcel,
     * including those in the typed list inside QuizSession.
     */
    public static final Parcelable.Creator<QuizAnswer> CREATOR = new Parcelable.Creator<QuizAnswer>() {
        @Override
        public QuizAnswer createFromParcel(Parcel source) {
            return new QuizAnswer(source);
        }

        @Override
        public QuizAnswer[] newArray(int size) {
            return new QuizAnswer[size];
        }
    };

    public float realmGet$ratio_1() {
        return ratio_1;
    }

    public float realmGet$ratio_2() {
        return ratio_2;
    }

    public int realmGet$attempts() {
        return attempts;
    }

    public int realmGet$score() {
        return score;
    }

    public int realmGet$attemptsTotal() {
        return attemptsTotal;
    }

    public String realmGet$answer() {
        return answer;
    }

    public void setAttemptsTotal(int attemptsTotal) {
        this.attemptsTotal = attemptsTotal;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public void setAttemptsTotalValue(int attemptsTotal) {
        setAttemptsTotal(attemptsTotal);
    }

    public void setAttemptsValue(int attempts) {
        setAttempts(attempts);
    }

    public String realmGet$esito() {
        return esito;
    }

    public int realmGet$indice() {
        return indice;
    }

    public int realmGet$indiceCapitolo() {
        return indiceCapitolo;
    }

    public void realmSet$esito(String esito) {
        this.esito = esito;
    }

    public void realmSet$indice(int indice) {
        this.indice = indice;
    }

    public void realmSet$indiceCapitolo(int indiceCapitolo) {
        this.indiceCapitolo = indiceCapitolo;
    }
}
