/*
 * Connects ArchivioQuizFragment's three view fields to the views with matching ids in the inflated
 * layout, and unbind clears them again. Each lookup fails at bind time if the id is missing or the
 * view has another type, and the message names the field.
 */
package it.ellaren.quizpatente.view.fragment.statistics;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.ellaren.quizpatente.R;

public class ArchivioQuizFragment_ViewBinding implements Unbinder {
  private ArchivioQuizFragment target;

  public ArchivioQuizFragment_ViewBinding(ArchivioQuizFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.archivio_recycler, "field 'recyclerView'", RecyclerView.class);
    target.ripristina = Utils.findRequiredViewAsType(source, R.id.ripristina, "field 'ripristina'", Button.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArchivioQuizFragment target = this.target;
    // The first call sets target to null, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ripristina = null;
    target.linearLayout = null;
  }
}
