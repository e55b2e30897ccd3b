/*
 * Connects the title, chapter and sign views of a ManualViewHolder to the children of a manual
 * card, and clears them on unbind. The title and chapter fields take the ids titolo and elemento.
 * unbind drops its target, so a second call throws.
 */
package it.ellaren.quizpatente.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.ellaren.quizpatente.R;

public class ManualAdapter$ManualViewHolder_ViewBinding implements Unbinder {
  private ManualAdapter.ManualViewHolder target;

  public ManualAdapter$ManualViewHolder_ViewBinding(ManualAdapter.ManualViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.titolo, "field 'title'", TextView.class);
    target.chapter = Utils.findRequiredViewAsType(source, R.id.elemento, "field 'chapter'", TextView.class);
    target.segnale = Utils.findRequiredViewAsType(source, R.id.segnale, "field 'segnale'", ImageView.class);
  }

  @Override
  public void unbind() {
    ManualAdapter.ManualViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.chapter = null;
    target.segnale = null;
  }
}
