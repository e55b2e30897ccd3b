/*
 * One falling flake with a position, a fixed speed and size, and a heading angle that drifts a
 * little on every step. Each draw moves the flake and then paints it as a circle; a flake that
 * leaves the canvas is put back just above the top at a random column.
 */
package it.ellaren.quizpatente.view.effect.winter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

class Snowflake {
    private final RandomHelper random;

    private final Point position;
    private final Paint paint;
    private final float speed;

    private final float size;
    private float angle;

    Snowflake(RandomHelper random, Point position, float angle, float speed, float size, Paint paint) {
        this.random = random;
        this.position = position;
        this.angle = angle;
        this.speed = speed;
        this.size = size;
        this.paint = paint;
    }

    public static Snowflake create(int width, int height, Paint paint) {
        RandomHelper random = new RandomHelper();
        int x = random.randomIntBelow(width);
        int y = random.randomIntBelow(height);

        Point point = new Point(x,y);

        // Heading starts near straight down: pi/2 minus 0.05 plus up to 0.1, so about 1.52 to 1.62
        // radians; with y growing downward, sin is near 1 and cos near 0.
        float angle = random.randomFloatBelow(25.0f)/25.0f*0.1f + (float) Math.PI / 2f - 0.05f;
        float speed = random.randomFloatBetween(2.0f,4.0f);
        // Speed is 2 to 4 pixels per step and radius 2 to 10 pixels.
        float size = random.randomFloatBetween(2.0f,10.0f);

        return new Snowflake(random, point, angle, speed, size, paint);
    }

    private boolean isOnScreen(int width, int height) {
        int x = position.x, y = position.y;

        // Off screen when left of the edge by more than size+1, when the circle's right side
        // passes the width, when above the top by more than size+1, or once the circle's top
        // reaches the bottom edge.
        return !(x < -size - 1.0f || x + size > width || y < -size - 1.0f || y - size >= height);
    }

    private void move(int width, int height) {
        // One speed-long step along the heading; the int casts below drop the fraction, so a step
        // of 3.7 px from an integer y moves it only 3.
        double newX = position.x + speed * Math.cos(angle);
        double newY = position.y + speed * Math.sin(angle);

        float movement = random.randomFloatBetween(-25.0f,25.0f);
        // Drift is at most 25/10000 = 0.0025 radians either way per step, and since it is applied
        // after newX and newY it only affects the next step.
        angle += movement / 10000.0f;

        position.set((int) newX, (int) newY);

        if (!isOnScreen(width, height)) reset(width);

    }

    private void reset(int width) {
        position.x = random.randomIntBelow(width);
        // Restarts just above the top at -(size+1) truncated toward zero, e.g. size 4.5 gives y =
        // -5, which still counts as on screen; the angle is re-rolled but speed and size are kept.
        position.y = (int) (-size - 1.0f);

        angle = random.randomFloatBelow(25.0f)/25.0f*0.1f + (float) Math.PI / 2f - 0.05f;

    }

    public void draw(Canvas canvas) {
        // Moving before drawing means even the first frame shows each flake one step away from
        // where it was created.
        move(canvas.getWidth(), canvas.getHeight());
        canvas.drawCircle(position.x, position.y, size, paint);
    }
}
