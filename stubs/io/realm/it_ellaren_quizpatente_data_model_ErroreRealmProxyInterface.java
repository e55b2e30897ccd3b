// Stand-in for the interface Realm's annotation processor generates for the model Errore:
// the field accessors that Errore implements.
package io.realm;

public interface it_ellaren_quizpatente_data_model_ErroreRealmProxyInterface {
    int realmGet$indice();
    void realmSet$indice(int indice);
    int realmGet$capitolo();
    void realmSet$capitolo(int capitolo);
    String realmGet$esito();
    void realmSet$esito(String esito);
    int realmGet$numeroVolte();
    void realmSet$numeroVolte(int numeroVolte);
}
