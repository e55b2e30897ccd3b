/*
 * Mutable center and radius of one end of the indicator shape; only the center has setters, which
 * ViewPagerIndicator moves to follow the selected tab.
 */
package it.ellaren.quizpatente.view.views.quizslider;

public class IndicatorPoint {

    private float radius;
    private float x;
    private float y;

    public float getRadius() {
        return radius;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

}
