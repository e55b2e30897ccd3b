/*
 * Groups the quiz data set into one Realm object: lists of chapters, groups and questions, plus a
 * quiz type and a manual list that only have realm accessors here. The array constructor copies
 * each input array into a fresh RealmList. The array getters copy back out into new arrays, while
 * the indexed getters and length methods read the list directly. Each set method replaces the
 * whole list with one built from the given array and returns this for chaining.
 */
package it.ellaren.quizpatente.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.it_ellaren_quizpatente_data_model_DatabaseRealmProxyInterface;

import it.ellaren.quizpatente.data.api.client.manual.models.Manuale;

public class Database extends RealmObject implements it_ellaren_quizpatente_data_model_DatabaseRealmProxyInterface {

    public QuizType quizType;
    public RealmList<Capitolo> capitoli;
    public RealmList<Gruppo> gruppi;
    public RealmList<Quiz> domande;
    public RealmList<Manuale> manuale;

    /**
     * Leaves all five fields null, so getCapitoli, getLengthDomande and the other list readers
     * throw NullPointerException until the lists are set.
     */
    public Database() {}

    /**
     * Copies elements in array order, so position i in each list holds element i of its array. A
     * null array throws NullPointerException, and quizType and manuale stay null.
     */
    public Database(Capitolo[] capitoli, Gruppo[] gruppi, Quiz[] domande) {
        realmSet$capitoli(new RealmList<>());
        for(int i = 0; i < capitoli.length; i++)
            realmGet$capitoli().add(capitoli[i]);
        realmSet$gruppi(new RealmList<>());
        for(int i = 0; i < gruppi.length; i++)
            realmGet$gruppi().add(gruppi[i]);
        realmSet$domande(new RealmList<>());
        for(int i = 0; i < domande.length; i++) {
            realmGet$domande().add(domande[i]);
        }
    }

    /**
     * Passing a zero-length array lets toArray allocate one of the list's exact size. The caller
     * receives a new array, so reordering it does not reorder the list.
     */
    public Capitolo[] getCapitoli() {
        return realmGet$capitoli().toArray(new Capitolo[0]);
    }

    /**
     * j is a zero-based position in the list, not a lookup by indiceCapitolo; a j outside
     * 0..size-1 throws IndexOutOfBoundsException.
     */
    public Capitolo getCapitolo(int j) {
        return realmGet$capitoli().get(j);
    }

    /**
     * Replaces the whole list with a new RealmList holding the array's elements in order.
     */
    public Database setCapitoli(Capitolo[] capitoli) {
        realmSet$capitoli(new RealmList<>(capitoli));
        return this;
    }

    public Gruppo[] getGruppi() {
        return realmGet$gruppi().toArray(new Gruppo[0]);
    }

    public Gruppo getGruppo(int j) {
        return realmGet$gruppi().get(j);
    }

    public Database setGruppi(Gruppo[] gruppi) {
        realmSet$gruppi(new RealmList<>(gruppi));
        return this;
    }

    public Quiz[] getDomande() {
        return realmGet$domande().toArray(new Quiz[0]);
    }

    public Quiz getDomanda(int j) {
        return realmGet$domande().get(j);
    }

    /**
     * Sizes are read from the live list, so they follow later additions or removals.
     */
    public int getLengthCapitoli() {
        return realmGet$capitoli().size();
    }

    public int getLengthDomande() {
        return realmGet$domande().size();
    }

    public Database setDomande(Quiz[] domande) {
        realmSet$domande(new RealmList<>(domande));
        return this;
    }

    @Override
    public String toString() {
        return "Database{" +
                "capitoli=" + realmGet$capitoli().toString() +
                ", gruppi=" + realmGet$gruppi().toString() +
                ", domande=" + realmGet$domande().toString() +
                '}';
    }

    @Override
    public RealmList<Quiz> realmGet$domande() {
        return domande;
    }

    @Override
    public void realmSet$domande(RealmList<Quiz> domande) {
        this.domande = domande;
    }

    @Override
    public RealmList<Gruppo> realmGet$gruppi() {
        return gruppi;
    }

    @Override
    public void realmSet$gruppi(RealmList<Gruppo> gruppi) {
        this.gruppi = gruppi;
    }

    @Override
    public RealmList<Capitolo> realmGet$capitoli() {
        return capitoli;
    }

    @Override
    public void realmSet$capitoli(RealmList<Capitolo> capitoli) {
        this.capitoli = capitoli;
    }

    public QuizType realmGet$quizType() {
        return quizType;
    }

    public void realmSet$quizType(QuizType quizType) {
        this.quizType = quizType;
    }

    public RealmList<Manuale> realmGet$manuale() {
        return manuale;
    }

    public void realmSet$manuale(RealmList<Manuale> manuale) {
        this.manuale = manuale;
    }
}
