// Stand-in for the interface Realm's annotation processor generates for the model Gruppo (GruppoRealmProxyInterface, kept
// under its R8 name f1): the field accessors that Gruppo implements.
package io.realm;

public interface f1 {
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
