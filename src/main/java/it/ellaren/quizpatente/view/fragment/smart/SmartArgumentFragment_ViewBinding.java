/*
 * Binds SmartArgumentFragment's two annotated view fields to views in its inflated layout, and
 * clears them again on unbind.
 */
package it.ellaren.quizpatente.view.fragment.smart;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.ellaren.quizpatente.R;

public class SmartArgumentFragment_ViewBinding implements Unbinder {
  private SmartArgumentFragment target;

  public SmartArgumentFragment_ViewBinding(SmartArgumentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so the failure shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_arg, "field 'recyclerView'", RecyclerView.class);
    target.ripristina = Utils.findRequiredViewAsType(source, R.id.ripristina, "field 'ripristina'", Button.class);
  }

  @Override
  public void unbind() {
    SmartArgumentFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.ripristina = null;
  }
}
