/*
 * Holds one chapter row stored by Realm: its position, names, a figure code, the starting indices
 * of its quizzes and groups, and four progress counters (quiz count, completed count, completion
 * percentage, error count). Every public getter and setter goes through the matching
 * realmGet$/realmSet$ accessor instead of the field, and the setters return this so calls can be
 * chained. The six-argument constructor fills only the identifying fields; the progress counters
 * start at zero and are filled later through their setters.
 */
package it.ellaren.quizpatente.data.model;

import io.realm.RealmObject;
import io.realm.it_ellaren_quizpatente_data_model_CapitoloRealmProxyInterface;

public class Capitolo extends RealmObject implements it_ellaren_quizpatente_data_model_CapitoloRealmProxyInterface {
    /**
     * Outside the accessor bodies, these fields are read and written only through
     * realmGet$/realmSet$. When Realm manages the object, its generated proxy overrides those
     * accessors, so reading or writing the fields directly would bypass the stored values.
     */
    public int indiceCapitolo;
    public String nomeCapitolo;
    public String sottoCapitolo;
    public String codiceFigura;
    public int primoIndiceQuiz;
    public int primoIndiceGruppo;
    public int numeroQuiz;
    public int numeroQuizCompletati;
    public double percentualeCompletamento;
    public int numeroErrori;

    /**
     * No-argument constructor that Realm uses to create instances; every field keeps its Java
     * default of 0, 0.0 or null.
     */
    public Capitolo() {}

    /**
     * Writes the six identifying fields through the realm setters. numeroQuiz,
     * numeroQuizCompletati, percentualeCompletamento and numeroErrori stay 0 until their own
     * setters are called.
     */
    public Capitolo(int indiceCapitolo, String nomeCapitolo, String sottoCapitolo, String codiceFigura, int primoIndiceQuiz, int primoIndiceGruppo) {
        realmSet$indiceCapitolo(indiceCapitolo);
        realmSet$nomeCapitolo(nomeCapitolo);
        realmSet$sottoCapitolo(sottoCapitolo);
        realmSet$codiceFigura(codiceFigura);
        realmSet$primoIndiceQuiz(primoIndiceQuiz);
        realmSet$primoIndiceGruppo(primoIndiceGruppo);
    }

    public int getIndiceCapitolo() {
        return realmGet$indiceCapitolo();
    }

    /**
     * Each setter returns this, so updates chain, e.g. new
     * Capitolo().setNumeroQuiz(30).setNumeroErrori(2).
     */
    public Capitolo setIndiceCapitolo(int indiceCapitolo) {
        realmSet$indiceCapitolo(indiceCapitolo);
        return this;
    }

    public String getNomeCapitolo() {
        return realmGet$nomeCapitolo();
    }

    public Capitolo setNomeCapitolo(String nomeCapitolo) {
        realmSet$nomeCapitolo(nomeCapitolo);
        return this;
    }

    public String getSottoCapitolo() {
        return realmGet$sottoCapitolo();
    }

    public Capitolo setSottoCapitolo(String sottoCapitolo) {
        realmSet$sottoCapitolo(sottoCapitolo);
        return this;
    }

    public String getCodiceFigura() {
        return realmGet$codiceFigura();
    }

    public Capitolo setCodiceFigura(String codiceFigura) {
        realmSet$codiceFigura(codiceFigura);
        return this;
    }

    public int getPrimoIndiceQuiz() {
        return realmGet$primoIndiceQuiz();
    }

    public Capitolo setPrimoIndiceQuiz(int primoIndiceQuiz) {
        realmSet$primoIndiceQuiz(primoIndiceQuiz);
        return this;
    }

    public int getPrimoIndiceGruppo() {
        return realmGet$primoIndiceGruppo();
    }

    public Capitolo setPrimoIndiceGruppo(int primoIndiceGruppo) {
        realmSet$primoIndiceGruppo(primoIndiceGruppo);
        return this;
    }

    public int getNumeroQuiz() {
        return realmGet$numeroQuiz();
    }

    public Capitolo setNumeroQuiz(int numeroQuiz) {
        realmSet$numeroQuiz(numeroQuiz);
        return this;
    }

    /**
     * The completed count is stored as given; nothing here keeps it at or below numeroQuiz.
     */
    public int getNumeroQuizCompletati() {
        return realmGet$numeroQuizCompletati();
    }

    public Capitolo setNumeroQuizCompletati(int numeroQuizCompletati) {
        realmSet$numeroQuizCompletati(numeroQuizCompletati);
        return this;
    }

    /**
     * The percentage is stored exactly as passed in. Nothing in this class derives it from
     * numeroQuizCompletati and numeroQuiz or bounds its range, so 12 of 30 completed shows 40.0
     * only if 40.0 was set.
     */
    public double getPercentualeCompletamento() {
        return realmGet$percentualeCompletamento();
    }

    public Capitolo setPercentualeCompletamento(double percentualeCompletamento) {
        realmSet$percentualeCompletamento(percentualeCompletamento);
        return this;
    }

    public Capitolo setNumeroErrori(int numeroErrori) {
        realmSet$numeroErrori(numeroErrori);
        return this;
    }

    public int getNumeroErrori() {
        return realmGet$numeroErrori();
    }

    @Override
    public String toString() {
        // Reads every field through its realm getter, so a managed object prints its stored
        // values. Unset strings appear as null inside the quotes, e.g. nomeCapitolo='null'.
        return "Capitolo{" +
                "indiceCapitolo=" + realmGet$indiceCapitolo() +
                ", nomeCapitolo='" + realmGet$nomeCapitolo() + '\'' +
                ", sottoCapitolo='" + realmGet$sottoCapitolo() + '\'' +
                ", codiceFigura='" + realmGet$codiceFigura() + '\'' +
                ", primoIndiceQuiz=" + realmGet$primoIndiceQuiz() +
                ", primoIndiceGruppo=" + realmGet$primoIndiceGruppo() +
                ", numeroQuiz=" + realmGet$numeroQuiz() +
                ", numeroQuizCompletati=" + realmGet$numeroQuizCompletati() +
                ", percentualeCompletamento=" + realmGet$percentualeCompletamento() +
                ", numeroErrori=" + realmGet$numeroErrori() +
                '}';
    }

    /**
     * The realmGet$/realmSet$ pairs implement Realm's generated accessor interface. They must keep
     * their names and signatures.
     */
    @Override
    public String realmGet$nomeCapitolo() {
        return nomeCapitolo;
    }

    @Override
    public void realmSet$nomeCapitolo(String nomeCapitolo) {
        this.nomeCapitolo = nomeCapitolo;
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
    public String realmGet$sottoCapitolo() {
        return sottoCapitolo;
    }

    @Override
    public void realmSet$sottoCapitolo(String sottoCapitolo) {
        this.sottoCapitolo = sottoCapitolo;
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
    public int realmGet$primoIndiceQuiz() {
        return primoIndiceQuiz;
    }

    @Override
    public void realmSet$primoIndiceQuiz(int primoIndiceQuiz) {
        this.primoIndiceQuiz = primoIndiceQuiz;
    }

    @Override
    public int realmGet$primoIndiceGruppo() {
        return primoIndiceGruppo;
    }

    @Override
    public void realmSet$primoIndiceGruppo(int primoIndiceGruppo) {
        this.primoIndiceGruppo = primoIndiceGruppo;
    }

    @Override
    public int realmGet$numeroQuiz() {
        return numeroQuiz;
    }

    @Override
    public void realmSet$numeroQuiz(int numeroQuiz) {
        this.numeroQuiz = numeroQuiz;
    }

    @Override
    public int realmGet$numeroQuizCompletati() {
        return numeroQuizCompletati;
    }

    @Override
    public void realmSet$numeroQuizCompletati(int numeroQuizCompletati) {
        this.numeroQuizCompletati = numeroQuizCompletati;
    }

    @Override
    public double realmGet$percentualeCompletamento() {
        return percentualeCompletamento;
    }

    @Override
    public void realmSet$percentualeCompletamento(double percentualeCompletamento) {
        this.percentualeCompletamento = percentualeCompletamento;
    }

    @Override
    public int realmGet$numeroErrori() {
        return numeroErrori;
    }

    @Override
    public void realmSet$numeroErrori(int numeroErrori) {
        this.numeroErrori = numeroErrori;
    }
}
