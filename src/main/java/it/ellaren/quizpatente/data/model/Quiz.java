/*
 * Holds one quiz question as a Realm object: its index, codes for the question, figure and group,
 * the question text, an outcome string (esitoQuiz), and the indices of its group and chapter.
 * Getters and setters go through the realmGet$/realmSet$ accessors. Unlike the other model classes
 * here, the setters return void, so they cannot be chained. There is no public setter for
 * indiceCapitolo or codiceGruppo and no getter for codiceGruppo, so after construction these
 * change only through the realm accessors.
 */
package it.ellaren.quizpatente.data.model;

import io.realm.RealmObject;
import io.realm.it_ellaren_quizpatente_data_model_QuizRealmProxyInterface;

public class Quiz extends RealmObject implements it_ellaren_quizpatente_data_model_QuizRealmProxyInterface {
    /**
     * Outside the accessor bodies, these fields are read and written only through
     * realmGet$/realmSet$. For a Realm-managed object, the generated proxy overrides those
     * methods, so direct field access would bypass the stored values.
     */
    public int indiceQuiz;
    public String codiceQuiz;
    public String codiceFigura;
    public String quiz;
    public String esitoQuiz;
    public int indiceGruppo;
    public int indiceCapitolo;
    public String codiceGruppo;

    /**
     * No-argument constructor that Realm uses; all ints start at 0 and all strings at null.
     */
    public Quiz() {}

    /**
     * The argument order differs from the field order: the chapter index comes second and the two
     * codes come last. codiceQuiz and indiceGruppo are not set here, so they stay null and 0 until
     * setCodiceQuiz or setIndiceGruppo runs.
     */
    public Quiz(int indiceQuiz, int indiceCapitolo, String quiz, String esitoQuiz, String codiceFigura, String codiceGruppo) {
        realmSet$indiceQuiz(indiceQuiz);
        realmSet$codiceFigura(codiceFigura);
        realmSet$quiz(quiz);
        realmSet$esitoQuiz(esitoQuiz);
        realmSet$indiceCapitolo(indiceCapitolo);
        realmSet$codiceGruppo(codiceGruppo);
    }

    public int getIndiceQuiz() {
        return realmGet$indiceQuiz();
    }

    public void setIndiceQuiz(int indiceQuiz) {
        realmSet$indiceQuiz(indiceQuiz);
    }

    public String getCodiceQuiz() {
        return realmGet$codiceQuiz();
    }

    public void setCodiceQuiz(String codiceQuiz) {
        realmSet$codiceQuiz(codiceQuiz);
    }

    public String getCodiceFigura() {
        return realmGet$codiceFigura();
    }

    public void setCodiceFigura(String codiceFigura) {
        realmSet$codiceFigura(codiceFigura);
    }

    public String getQuiz() {
        return realmGet$quiz();
    }

    public void setQuiz(String quiz) {
        realmSet$quiz(quiz);
    }

    public String getEsitoQuiz() {
        return realmGet$esitoQuiz();
    }

    public void setEsitoQuiz(String esitoQuiz) {
        realmSet$esitoQuiz(esitoQuiz);
    }

    public int getIndiceGruppo() {
        return realmGet$indiceGruppo();
    }

    public void setIndiceGruppo(int indiceGruppo) {
        realmSet$indiceGruppo(indiceGruppo);
    }

    public int getIndiceCapitolo() {
        return realmGet$indiceCapitolo();
    }

    @Override
    public String toString() {
        // Prints through the realm getters so a managed object shows its stored values;
        // codiceGruppo is not part of the output.
        return "Quiz{" +
                "indiceQuiz=" + realmGet$indiceQuiz() +
                ", codiceQuiz='" + realmGet$codiceQuiz() + '\'' +
                ", codiceFigura='" + realmGet$codiceFigura() + '\'' +
                ", quiz='" + realmGet$quiz() + '\'' +
                ", esitoQuiz='" + realmGet$esitoQuiz() + '\'' +
                ", indiceGruppo=" + realmGet$indiceGruppo() +
                ", indiceCapitolo=" + realmGet$indiceCapitolo() +
                '}';
    }

    @Override
    public int realmGet$indiceQuiz() {
        return indiceQuiz;
    }

    @Override
    public void realmSet$indiceQuiz(int indiceQuiz) {
        this.indiceQuiz = indiceQuiz;
    }

    @Override
    public String realmGet$codiceQuiz() {
        return codiceQuiz;
    }

    @Override
    public void realmSet$codiceQuiz(String codiceQuiz) {
        this.codiceQuiz = codiceQuiz;
    }

    @Override
    public String realmGet$codiceFigura() {
        return codiceFigura;
    }

    @Override
    public void realmSet$codiceFigura(String codiceFigura) {
        this.codiceFigura = codiceFigura;
    }

    @Override
    public String realmGet$quiz() {
        return quiz;
    }

    @Override
    public void realmSet$quiz(String quiz) {
        this.quiz = quiz;
    }

    @Override
    public String realmGet$esitoQuiz() {
        return esitoQuiz;
    }

    @Override
    public void realmSet$esitoQuiz(String esitoQuiz) {
        this.esitoQuiz = esitoQuiz;
    }

    @Override
    public int realmGet$indiceGruppo() {
        return indiceGruppo;
    }

    @Override
    public void realmSet$indiceGruppo(int indiceGruppo) {
        this.indiceGruppo = indiceGruppo;
    }

    @Override
    public int realmGet$indiceCapitolo() {
        return indiceCapitolo;
    }

    @Override
    public void realmSet$indiceCapitolo(int indiceCapitolo) {
        this.indiceCapitolo = indiceCapitolo;
    }

    @Override
    public String realmGet$codiceGruppo() {
        return codiceGruppo;
    }

    @Override
    public void realmSet$codiceGruppo(String codiceGruppo) {
        this.codiceGruppo = codiceGruppo;
    }
}
