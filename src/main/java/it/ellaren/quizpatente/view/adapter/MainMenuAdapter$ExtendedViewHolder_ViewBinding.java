/*
 * Connects the image, title and statistics strip of an ExtendedViewHolder to the children of an
 * extended menu row, and clears them on unbind. imageMenu and title are the same ids the plain
 * menu holder uses, and gridStats belongs only to this holder. unbind drops its target, so a
 * second call throws.
 */
package it.ellaren.quizpatente.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.ellaren.quizpatente.R;

public class MainMenuAdapter$ExtendedViewHolder_ViewBinding implements Unbinder {
  private MainMenuAdapter.ExtendedViewHolder target;

  public MainMenuAdapter$ExtendedViewHolder_ViewBinding(MainMenuAdapter.ExtendedViewHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.imageMenu, "field 'iv'", ImageView.class);
    target.nome = Utils.findRequiredViewAsType(source, R.id.title, "field 'nome'", TextView.class);
    // The strip is looked up as a LinearLayout, and onBindViewHolder relies on that type to set
    // its weight sum and add cells.
    target.gridStats = Utils.findRequiredViewAsType(source, R.id.gridStats, "field 'gridStats'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainMenuAdapter.ExtendedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.nome = null;
    target.gridStats = null;
  }
}
