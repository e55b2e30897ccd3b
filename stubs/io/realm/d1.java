// Stand-in for the interface Realm's annotation processor generates for the model ErroriCapitolo (ErroriCapitoloRealmProxyInterface, kept
// under its R8 name d1): the field accessors that ErroriCapitolo implements.
package io.realm;

public interface d1 {
    String realmGet$capitolo();
    void realmSet$capitolo(String capitolo);
    int realmGet$value();
    void realmSet$value(int value);
}
