/*
 * Binds ManualFragment's recycler field to the manual_recycler view in a given layout, failing if
 * it is absent, and clears the field again on unbind.
 */
package it.ellaren.quizpatente.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.ellaren.quizpatente.R;

public class ManualFragment_ViewBinding implements Unbinder {
  private ManualFragment target;

  @UiThread
  public ManualFragment_ViewBinding(ManualFragment target, View source) {
    this.target = target;

    target.recyclerManual = Utils.findRequiredViewAsType(source, R.id.manual_recycler, "field 'recyclerManual'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManualFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerManual = null;
  }
}
