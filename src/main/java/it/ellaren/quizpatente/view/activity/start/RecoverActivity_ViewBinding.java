/*
 * Binds RecoverActivity's two buttons and info container to views found by id under the given
 * root, and nulls them on unbind. findRequiredViewAsType throws, naming the field, if a view is
 * missing or has a different type.
 */
package it.ellaren.quizpatente.view.activity.start;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.ellaren.quizpatente.R;

public class RecoverActivity_ViewBinding implements Unbinder {
	private RecoverActivity target;

	public RecoverActivity_ViewBinding(RecoverActivity target, View source) {
		this.target = target;

		target.recoverButton = Utils.findRequiredViewAsType(source, R.id.recover_button, "field 'recoverButton'", Button.class);
		target.skipButton = Utils.findRequiredViewAsType(source, R.id.skip_button, "field 'skipButton'", Button.class);
		target.infoContainer = Utils.findRequiredViewAsType(source, R.id.infoContainer, "field 'infoContainer'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		RecoverActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is nulled first, so a repeated unbind hits the check above and throws.
		this.target = null;

		target.recoverButton = null;
		target.skipButton = null;
		target.infoContainer = null;
	}
}
