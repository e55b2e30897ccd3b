/*
 * Binds SmartFragment's four annotated view fields to views in its inflated layout and sets them
 * to null on unbind; ButterKnife.bind returns this object as the Unbinder.
 */
package it.ellaren.quizpatente.view.fragment.smart;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.ellaren.quizpatente.R;

public class SmartFragment_ViewBinding implements Unbinder {
  private SmartFragment target;

  public SmartFragment_ViewBinding(SmartFragment target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or its view has another type, so a layout that
    // lacks any of the four views fails at bind time.
    target.azzera = Utils.findRequiredViewAsType(source, R.id.azz_smart_quiz, "field 'azzera'", Button.class);
    target.inizia = Utils.findRequiredViewAsType(source, R.id.inizi_smart_quiz, "field 'inizia'", Button.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.archivio_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SmartFragment target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.azzera = null;
    target.inizia = null;
    target.linearLayout = null;
    target.recyclerView = null;
  }
}
