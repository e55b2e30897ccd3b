// Stand-in for the interface Realm's annotation processor generates for the model ErroriCapitolo:
// the field accessors that ErroriCapitolo implements.
package io.realm;

public interface it_ellaren_quizpatente_data_model_ErroriCapitoloRealmProxyInterface {
    String realmGet$capitolo();
    void realmSet$capitolo(String capitolo);
    int realmGet$value();
    void realmSet$value(int value);
}
