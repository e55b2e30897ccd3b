/*
 * Stores a chapter name string paired with an integer value as a Realm object. The two-argument
 * constructor writes both through the realm setters; the no-argument one, which Realm uses, leaves
 * capitolo null and value 0.
 */
package it.ellaren.quizpatente.data.model;

import io.realm.RealmObject;
import io.realm.it_ellaren_quizpatente_data_model_ErroriCapitoloRealmProxyInterface;

public class ErroriCapitolo extends RealmObject implements it_ellaren_quizpatente_data_model_ErroriCapitoloRealmProxyInterface {
    public String capitolo;
    public int value;

    public ErroriCapitolo() {
    }

    public ErroriCapitolo(String capitolo, int value) {
        realmSet$capitolo(capitolo);
        realmSet$value(value);
    }

    @Override
    public String realmGet$capitolo() {
        return capitolo;
    }

    @Override
    public void realmSet$capitolo(String capitolo) {
        this.capitolo = capitolo;
    }

    @Override
    public int realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(int value) {
        this.value = value;
    }
}
