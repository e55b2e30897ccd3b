package it.ellaren.quizpatente.view.views.quizslider;

/**
 * Consulted on tab clicks. Returning false leaves the current page unchanged.
 */
public interface SelectionFilter {

    /**
     * Checks whether the tab at the given index may be selected
     *
     * @param index
     *            Target index
     */
    public boolean canSelect(int index);
}
