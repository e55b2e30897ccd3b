/*
 * Plain, non-Realm holder of a chapter name and an integer value. It is built directly or by
 * copying both values from an ErroriCapitolo through its realm getters.
 */
package it.ellaren.quizpatente.data.model;

public class ErroreCapitolo {
    public String capitolo;
    public int value;

    public ErroreCapitolo() {
    }

    public ErroreCapitolo(ErroriCapitolo errore) {
        this.capitolo = errore.realmGet$capitolo();
        this.value = errore.realmGet$value();
    }

    public ErroreCapitolo(String capitolo, int value) {
        this.capitolo = capitolo;
        this.value = value;
    }

}
