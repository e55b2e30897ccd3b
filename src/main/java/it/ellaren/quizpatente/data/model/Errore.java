/*
 * Records one wrong answer as a Realm object keyed by indice, with a figure, the given answer
 * (esito), the question text and how many times it was missed. An instance is built either from
 * explicit values or from a QuizAnswer, in which case the miss count starts at 1. compareTo orders
 * errors by that count, highest first, so sorting a list puts the most frequent mistakes at the
 * front.
 */
package it.ellaren.quizpatente.data.model;

import io.realm.RealmObject;
import io.realm.it_ellaren_quizpatente_data_model_ErroreRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class Errore extends RealmObject implements Comparable<Errore>, it_ellaren_quizpatente_data_model_ErroreRealmProxyInterface {
    /**
     * As the Realm primary key, indice must be unique among stored Errore objects.
     */
    @PrimaryKey
    public int indice;
    public int capitolo;
    public String figura;
    public String esito;
    public String quesito;
    public int numeroVolte;

    /**
     * capitolo is not set here and stays 0. figura and quesito are written to the fields directly,
     * as this class has no realm accessor pair for them.
     */
    public Errore(int indice, String figura, String esito, String quesito, int numeroVolte) {
        realmSet$indice(indice);
        this.figura = figura;
        realmSet$esito(esito);
        this.quesito = quesito;
        realmSet$numeroVolte(numeroVolte);

    }

    public Errore(){}

    /**
     * Takes indice from answer.getScore() and esito from answer.getEsito(), and starts numeroVolte
     * at 1; figura, quesito and capitolo stay unset.
     */
    public Errore(QuizAnswer answer) {
        realmSet$indice(answer.getScore());
        realmSet$esito(answer.getEsito());
        realmSet$numeroVolte(1);
    }

    public int getIndice() {
        return realmGet$indice();
    }

    public Errore setIndice(int indice) {
        realmSet$indice(indice);
        return this;
    }

    public String getFigura() {
        return figura;
    }

    public Errore setFigura(String figura) {
        this.figura = figura;
        return this;
    }

    public String getEsito() {
        return realmGet$esito();
    }

    public Errore setEsito(String esito) {
        realmSet$esito(esito);
        return this;
    }

    public String getQuesito() {
        return quesito;
    }

    public Errore setQuesito(String quesito) {
        this.quesito = quesito;
        return this;
    }

    public int getNumeroVolte() {
        return realmGet$numeroVolte();
    }

    public void setNumeroVolte(int numeroVolte) {
        realmSet$numeroVolte(numeroVolte);
    }

    @Override
    public String toString() {
        return "Errore{" +
                "indice=" + realmGet$indice() +
                ", figura='" + figura + '\'' +
                ", esito='" + realmGet$esito() + '\'' +
                ", quesito='" + quesito + '\'' +
                ", numeroVolte=" + realmGet$numeroVolte() +
                '}';
    }

    @Override
    public int realmGet$indice() {
        return indice;
    }

    @Override
    public void realmSet$indice(int indice) {
        this.indice = indice;
    }

    @Override
    public int realmGet$capitolo() {
        return capitolo;
    }

    @Override
    public void realmSet$capitolo(int capitolo) {
        this.capitolo = capitolo;
    }

    @Override
    public String realmGet$esito() {
        return esito;
    }

    @Override
    public void realmSet$esito(String esito) {
        this.esito = esito;
    }

    @Override
    public int realmGet$numeroVolte() {
        return numeroVolte;
    }

    @Override
    public void realmSet$numeroVolte(int numeroVolte) {
        this.numeroVolte = numeroVolte;
    }

    @Override
    public int compareTo(Errore o) {
        // ordina in ordine decrescente per numero di volte
        if(realmGet$numeroVolte() < o.realmGet$numeroVolte())
            return 1;
        if(realmGet$numeroVolte() > o.realmGet$numeroVolte())
            return -1;
        return 0;
    }
}
