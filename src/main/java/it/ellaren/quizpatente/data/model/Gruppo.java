/*
 * Holds one question group as a Realm object: its position, a group code, a figure code, a chapter
 * index and a first-group index. Every getter and setter goes through the matching
 * realmGet$/realmSet$ accessor, and the setters return this for chaining. The five-argument
 * constructor fills every field. The no-argument one, which Realm uses, leaves the ints at 0 and
 * the strings null.
 */
package it.ellaren.quizpatente.data.model;

import io.realm.RealmObject;
import io.realm.it_ellaren_quizpatente_data_model_GruppoRealmProxyInterface;

public class Gruppo extends RealmObject implements it_ellaren_quizpatente_data_model_GruppoRealmProxyInterface {
    /**
     * Outside the accessor bodies, these fields are read and written only through
     * realmGet$/realmSet$. For an object managed by Realm, the generated proxy overrides those
     * methods, so using the fields directly would skip the stored values.
     */
    public int indiceGruppo;
    public String codiceGruppo;
    public String codiceFigura;
    public int indiceCapitolo;
    public int primoIndiceGruppo;

    public Gruppo() {}

    /**
     * Writes all five fields through the realm setters, so a managed proxy would receive each
     * value as well.
     */
    public Gruppo(int indiceGruppo, String codiceGruppo, String codiceFigura, int indiceCapitolo, int primoIndiceGruppo) {
        realmSet$indiceGruppo(indiceGruppo);
        realmSet$codiceGruppo(codiceGruppo);
        realmSet$codiceFigura(codiceFigura);
        realmSet$indiceCapitolo(indiceCapitolo);
        realmSet$primoIndiceGruppo(primoIndiceGruppo);
    }

    public int getIndiceGruppo() {
        return realmGet$indiceGruppo();
    }

    /**
     * Returns this so updates can be chained, e.g. g.setIndiceGruppo(3).setIndiceCapitolo(1).
     */
    public Gruppo setIndiceGruppo(int indiceGruppo) {
        realmSet$indiceGruppo(indiceGruppo);
        return this;
    }

    public String getCodiceGruppo() {
        return realmGet$codiceGruppo();
    }

    public Gruppo setCodiceGruppo(String codiceGruppo) {
        realmSet$codiceGruppo(codiceGruppo);
        return this;
    }

    public String getCodiceFigura() {
        return realmGet$codiceFigura();
    }

    public Gruppo setCodiceFigura(String codiceFigura) {
        realmSet$codiceFigura(codiceFigura);
        return this;
    }

    public int getIndiceCapitolo() {
        return realmGet$indiceCapitolo();
    }

    public Gruppo setIndiceCapitolo(int indiceCapitolo) {
        realmSet$indiceCapitolo(indiceCapitolo);
        return this;
    }

    public int getPrimoIndiceGruppo() {
        return realmGet$primoIndiceGruppo();
    }

    public Gruppo setPrimoIndiceGruppo(int primoIndiceGruppo) {
        realmSet$primoIndiceGruppo(primoIndiceGruppo);
        return this;
    }

    @Override
    public String toString() {
        // Uses the realm getters so a managed object prints its stored values; unset codes print
        // as null inside the quotes.
        return "Gruppo{" +
                "indiceGruppo=" + realmGet$indiceGruppo() +
                ", codiceGruppo='" + realmGet$codiceGruppo() + '\'' +
                ", codiceFigura='" + realmGet$codiceFigura() + '\'' +
                ", indiceCapitolo=" + realmGet$indiceCapitolo() +
                ", primoIndiceGruppo=" + realmGet$primoIndiceGruppo() +
                '}';
    }

    /**
     * The realmGet$/realmSet$ pairs implement Realm's generated accessor interface. Their names
     * and signatures must stay as they are.
     */
    @Override
    public int realmGet$indiceGruppo() {
        return indiceGruppo;
    }

    @Override
    public void realmSet$indiceGruppo(int indiceGruppo) {
        this.indiceGruppo = indiceGruppo;
    }

    @Override
    public String realmGet$codiceGruppo() {
        return codiceGruppo;
    }

    @Override
    public void realmSet$codiceGruppo(String codiceGruppo) {
        this.codiceGruppo = codiceGruppo;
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
    public int realmGet$indiceCapitolo() {
        return indiceCapitolo;
    }

    @Override
    public void realmSet$indiceCapitolo(int indiceCapitolo) {
        this.indiceCapitolo = indiceCapitolo;
    }

    @Override
    public int realmGet$primoIndiceGruppo() {
        return primoIndiceGruppo;
    }

    @Override
    public void realmSet$primoIndiceGruppo(int primoIndiceGruppo) {
        this.primoIndiceGruppo = primoIndiceGruppo;
    }

}
