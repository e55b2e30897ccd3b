/*
 * Wraps one shared Random with float and int helpers used to place and move snowflakes.
 */
package it.ellaren.quizpatente.view.effect.winter;

import java.util.Random;

class RandomHelper {

    /**
     * Static, so every helper instance draws from the same generator.
     */
    private static final Random random = new Random();

    /* ---- Float ----- */

    public float randomFloatBelow(float max) {
        return random.nextFloat() * max;
    }

    /**
     * Bound order does not matter: (4, 2) and (2, 4) both give a value from 2 up to but not
     * including 4.
     */
    public float randomFloatBetween(float min, float max) {
        float a = Math.min(min, max);
        float b = Math.max(min, max);

        return a + randomFloatBelow(b - a);
    }

    /* ---- Int ----- */

    public int randomIntBelow(int max) {
        return random.nextInt(max);
    }

}
