// Stand-in for the interface Realm's annotation processor generates for the model Gruppo:
// the field accessors that Gruppo implements.
package io.realm;

public interface it_ellaren_quizpatente_data_model_GruppoRealmProxyInterface {
    int realmGet$indiceGruppo();
    void realmSet$indiceGruppo(int indiceGruppo);
    String realmGet$codiceGruppo();
    void realmSet$codiceGruppo(String codiceGruppo);
    String realmGet$codiceFigura();
    void realmSet$codiceFigura(String codiceFigura);
    int realmGet$indiceCapitolo();
    void realmSet$indiceCapitolo(int indiceCapitolo);
    int realmGet$primoIndiceGruppo();
    void realmSet$primoIndiceGruppo(int primoIndiceGruppo);
}
