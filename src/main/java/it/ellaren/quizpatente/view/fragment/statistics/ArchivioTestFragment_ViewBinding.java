/*
 * Assigns ArchivioTestFragment's recycler field from the view with id archivio_recycler, failing
 * at bind time if it is missing or not a RecyclerView, and unbind clears it.
 */
package it.ellaren.quizpatente.view.fragment.statistics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.ellaren.quizpatente.R;

public class ArchivioTestFragment_ViewBinding implements Unbinder {
  private ArchivioTestFragment target;

  public ArchivioTestFragment_ViewBinding(ArchivioTestFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.archivio_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ArchivioTestFragment target = this.target;
    // The first unbind nulls target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
