/*
 * Binds LessonFragment's recycler field to the lesson_recycler view in a given layout, failing if
 * it is absent, and sets it back to null on unbind, which may run only once.
 */
package it.ellaren.quizpatente.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.ellaren.quizpatente.R;

public class LessonFragment_ViewBinding implements Unbinder {
  private LessonFragment target;

  @UiThread
  public LessonFragment_ViewBinding(LessonFragment target, View source) {
    this.target = target;

    target.recyclerLesson = Utils.findRequiredViewAsType(source, R.id.lesson_recycler, "field 'recyclerLesson'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerLesson = null;
  }
}
