package it.ellaren.quizpatente.data.api.client.manual.models;

import io.realm.RealmObject;

/**
 * One chapter of the manual (schema "Manuale": titolo, figura). The chapter's lessons are the
 * Argomento entries whose argomento is this titolo; figura is the code of its sign image
 * (assets segnali/p11&lt;code&gt;.PNG), null when it has none.
 */
public class Manuale extends RealmObject {
    private String titolo;
    private String figura;

    public String getTitolo() {
        return titolo;
    }

    public String getFigura() {
        return figura;
    }

    /**
     * Same value as getTitolo and getArgomento, so all three change together with titolo.
     */
    public String getCapitolo() {
        return titolo;
    }

    public String getArgomento() {
        return titolo;
    }

    /**
     * Same value as getFigura; null when the chapter has no sign.
     */
    public String getCodiceFigura() {
        return figura;
    }
}
