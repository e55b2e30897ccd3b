/*
 * Connects the image and title views of a MenuViewHolder to a plain menu row, and clears them on
 * unbind. The lookup runs once, in the constructor. unbind drops its target, so calling it twice
 * throws.
 */
package it.ellaren.quizpatente.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.ellaren.quizpatente.R;

public class MainMenuAdapter$MenuViewHolder_ViewBinding implements Unbinder {
  private MainMenuAdapter.MenuViewHolder target;

  public MainMenuAdapter$MenuViewHolder_ViewBinding(MainMenuAdapter.MenuViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the field name in the
    // message.
    target.iv = Utils.findRequiredViewAsType(source, R.id.imageMenu, "field 'iv'", ImageView.class);
    target.nome = Utils.findRequiredViewAsType(source, R.id.title, "field 'nome'", TextView.class);
  }

  @Override
  public void unbind() {
    MainMenuAdapter.MenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.nome = null;
  }
}
