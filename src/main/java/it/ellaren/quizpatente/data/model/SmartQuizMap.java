/*
 * Describes one chapter-keyed entry inside SmartQuizArgs: the chapter index, a list of integer
 * question entries, a completed count, a completion percentage held as a double, two starting
 * indices and an error count. Every field is public, and each also has a realmGet$/realmSet$ pair
 * that reads or writes it directly, with no checks or conversions.
 */
package it.ellaren.quizpatente.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class SmartQuizMap extends RealmObject {
    public int indiceCapitolo;
    public RealmList<Integer> questions;
    public int numeroQuizCompletati;
    public double percentualeCompletamento;
    public int primoIndiceQuiz;
    public int primoIndiceGruppo;
    public int numeroErrori;

    public SmartQuizMap() {
        // The list starts empty, so questions can be appended at once; the numeric fields start at
        // 0.
        this.questions = new RealmList<>();
    }

    public int realmGet$indiceCapitolo() {
        return indiceCapitolo;
    }

    public int realmGet$numeroErrori() {
        return numeroErrori;
    }

    public int realmGet$numeroQuizCompletati() {
        return numeroQuizCompletati;
    }

    public double realmGet$percentualeCompletamento() {
        return percentualeCompletamento;
    }

    public int realmGet$primoIndiceGruppo() {
        return primoIndiceGruppo;
    }

    public int realmGet$primoIndiceQuiz() {
        return primoIndiceQuiz;
    }

    public RealmList<Integer> realmGet$questions() {
        return questions;
    }

    public void realmSet$indiceCapitolo(int indiceCapitolo) {
        this.indiceCapitolo = indiceCapitolo;
    }

    public void realmSet$numeroErrori(int numeroErrori) {
        this.numeroErrori = numeroErrori;
    }

    public void realmSet$numeroQuizCompletati(int numeroQuizCompletati) {
        this.numeroQuizCompletati = numeroQuizCompletati;
    }

    public void realmSet$percentualeCompletamento(double percentualeCompletamento) {
        this.percentualeCompletamento = percentualeCompletamento;
    }

    public void realmSet$primoIndiceGruppo(int primoIndiceGruppo) {
        this.primoIndiceGruppo = primoIndiceGruppo;
    }

    public void realmSet$primoIndiceQuiz(int primoIndiceQuiz) {
        this.primoIndiceQuiz = primoIndiceQuiz;
    }

    /**
     * Stores the given list reference rather than copying its entries.
     */
    public void realmSet$questions(RealmList<Integer> questions) {
        this.questions = questions;
    }
}
