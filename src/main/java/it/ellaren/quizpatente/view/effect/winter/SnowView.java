/*
 * Draws white snowflakes over the view and keeps them falling by asking for a redraw shortly after
 * each frame. Flakes are made when the view learns its size, and each draw moves every flake one
 * step before painting it.
 */
package it.ellaren.quizpatente.view.effect.winter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

public class SnowView extends View {

    private Snowflake[] snowflakes;
    /**
     * Kept in a field so the same runnable is posted every frame.
     */
    private Runnable invalidateRunnable = () -> invalidate();

    protected void createSnowflakes(int width, int height) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        // 150 flakes, all sharing one white fill paint.
        snowflakes = new Snowflake[150];

        for (int i = 0; i < snowflakes.length; i++) {
            snowflakes[i] = Snowflake.create(width, height, paint);
        }
    }

    public SnowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SnowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        for (Snowflake snowflake : snowflakes) {
            snowflake.draw(canvas);
        }

        // Schedules the next frame 5 ms later, turning drawing into a self-repeating loop.
        getHandler().postDelayed(invalidateRunnable, 5);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Flakes are rebuilt only when the size actually changes, spread over the new width and
        // height.
        if (w != oldw || h != oldh) {
            createSnowflakes(w, h);
        }
    }
}
