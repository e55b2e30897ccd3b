package it.ellaren.quizpatente.data.api.client.manual.models;

/**
 * One lesson of the manual: argomento is the title of its chapter (Manuale), image the asset path
 * "segnali/p11&lt;code&gt;.PNG" of its sign, or null.
 */
public class Argomento {
    /**
     * Must equal the titolo of its Manuale exactly, or the lesson falls in no chapter.
     */
    public int id;
    public String argomento;
    public String titolo;
    public String contenuto;
    public String image;
}
