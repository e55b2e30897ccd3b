/*
 * Connects ErroriFragment's three view fields to the views with matching ids in a given layout,
 * and sets them back to null on unbind. The constructor fails if any id is missing or of the wrong
 * type, and unbind may run only once.
 */
package it.ellaren.quizpatente.view.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.ellaren.quizpatente.R;

public class ErroriFragment_ViewBinding implements Unbinder {
  private ErroriFragment target;

  @UiThread
  public ErroriFragment_ViewBinding(ErroriFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.errori_recycler, "field 'recyclerView'", RecyclerView.class);
    target.esercitati = Utils.findRequiredViewAsType(source, R.id.esercitati, "field 'esercitati'", Button.class);
    target.resetErrori = Utils.findRequiredViewAsType(source, R.id.reset_errori, "field 'resetErrori'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErroriFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.esercitati = null;
    target.resetErrori = null;
  }
}
