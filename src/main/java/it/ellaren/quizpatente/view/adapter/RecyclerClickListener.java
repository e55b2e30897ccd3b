/*
 * Turns single taps on RecyclerView rows into ClickListener callbacks. A GestureDetector decides
 * whether a touch event completes a single tap. The intercept hook then reports the row under the
 * touch point together with its adapter position.
 */
package it.ellaren.quizpatente.view.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerClickListener implements RecyclerView.OnItemTouchListener {

    private ClickListener listener;
    GestureDetector gestureDetector;

    public RecyclerClickListener(Context context, ClickListener listener){
        this.listener = listener;

        // Because onSingleTapUp returns true, GestureDetector.onTouchEvent returns true on the
        // finger-up event of a tap, and that result is what onInterceptTouchEvent checks.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onSingleTapUp(MotionEvent e){
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // Because && short-circuits, the detector only sees events that land on a child while a
        // listener is set. Returning true then intercepts the gesture, so the RecyclerView does
        // not handle that event itself.
        if(child!=null && listener!=null && gestureDetector.onTouchEvent(e)){
            // getChildAdapterPosition can return RecyclerView.NO_POSITION when the row has no
            // current adapter position.
            listener.onItemClick(child, rv.getChildAdapterPosition(child));
            return true;
        }

        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    //Interfaccia per gestire il click su un elemento della lista
    public interface ClickListener{
        void onItemClick(View view, int position);
    }
}
