/*
 * Connects the title, content and sign views of a LessonViewHolder to the children of its row
 * view, and clears them on unbind. The lookups happen once, in the constructor. unbind drops its
 * target, so a second call throws.
 */
package it.ellaren.quizpatente.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.ellaren.quizpatente.R;

public class LessonAdapter$LessonViewHolder_ViewBinding implements Unbinder {
  private LessonAdapter.LessonViewHolder target;

  public LessonAdapter$LessonViewHolder_ViewBinding(LessonAdapter.LessonViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the field name in the
    // message.
    target.titolo = Utils.findRequiredViewAsType(source, R.id.titolo, "field 'titolo'", TextView.class);
    target.elemento = Utils.findRequiredViewAsType(source, R.id.elemento, "field 'elemento'", TextView.class);
    target.segnale = Utils.findRequiredViewAsType(source, R.id.segnale, "field 'segnale'", ImageView.class);
  }

  @Override
  public void unbind() {
    LessonAdapter.LessonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titolo = null;
    target.elemento = null;
    target.segnale = null;
  }
}
