/*
 * Button that remembers where the last touch went down, as a fraction of its own width and height,
 * and how long it was held, so callers can read both after a press. Both constructors register the
 * button as its own touch listener, and it never consumes the events.
 */
package it.ellaren.quizpatente.view.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

public class AnswerButton extends AppCompatButton implements View.OnTouchListener {

    private float relativeX;
    private float relativeY;
    private long pressTime;

    public AnswerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTouch();
    }

    public AnswerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupTouch();
    }

    private void setupTouch(){
        setOnTouchListener(this);
    }

    public float getRelativeX() {
        return relativeX;
    }

    public float getRelativeY() {
        return relativeY;
    }

    /**
     * Holds the hold duration only after a release; between down and up it holds the raw down
     * timestamp truncated to int.
     */
    public int getTimePressed() {
        return (int) pressTime;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressTime = System.currentTimeMillis();
                // Example: a touch at x=150 on a 300-px-wide button gives 0.5 here.
                relativeX = event.getX() / view.getWidth();
                relativeY = event.getY() / view.getHeight();
                break;
            case MotionEvent.ACTION_UP:
                pressTime = System.currentTimeMillis() - pressTime;
                break;
        }
        // Returning false leaves the event to the button's normal handling, so its click listeners
        // still fire.
        return false;
    }
}
