package it.ellaren.quizpatente.data.model;

/**
 * Row of the main menu, plain in memory and not persisted; the stats array is kept by reference,
 * not copied.
 */
public class MainMenuItem {
    public String title;
    public String [] stats;
    public String image;
    /**
     * 1 shows stats as a "Title=number" strip; rows with 0 pass stats as null.
     */
    public int viewType;
    /**
     * Routing code for MenuFragment: -1 continues a saved quiz, 0 to 7 follow the menu rows.
     */
    public int action;

    public MainMenuItem(String title, String[] stats, String image, int viewType, int action) {
        this.title = title;
        this.stats = stats;
        this.image = image;
        this.viewType = viewType;
        this.action = action;
    }
}
