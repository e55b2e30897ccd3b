/*
 * Connects the three view fields of an ErroreViewHolder to the children of its row view, and
 * clears them again on unbind. The constructor does the lookup once. unbind works only once: it
 * drops its target, so a second call finds null and throws.
 */
package it.ellaren.quizpatente.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.ellaren.quizpatente.R;

public class ErroreAdapter$ErroreViewHolder_ViewBinding implements Unbinder {
  private ErroreAdapter.ErroreViewHolder target;

  public ErroreAdapter$ErroreViewHolder_ViewBinding(ErroreAdapter.ErroreViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is absent or the view has
    // another type, so a row layout without these ids fails as soon as it is bound.
    target.titoloErr = Utils.findRequiredViewAsType(source, R.id.titoloErr, "field 'titoloErr'", TextView.class);
    target.resultQuesitoErr = Utils.findRequiredViewAsType(source, R.id.resultQuesitoErr, "field 'resultQuesitoErr'", TextView.class);
    target.segnaleErr = Utils.findRequiredViewAsType(source, R.id.segnaleErr, "field 'segnaleErr'", ImageView.class);
  }

  @Override
  public void unbind() {
    ErroreAdapter.ErroreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titoloErr = null;
    target.resultQuesitoErr = null;
    target.segnaleErr = null;
  }
}
