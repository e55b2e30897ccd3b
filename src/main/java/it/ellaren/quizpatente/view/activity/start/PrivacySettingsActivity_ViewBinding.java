/*
 * Binds PrivacySettingsActivity's policy text, the two consent checkboxes and the next button to
 * views found by id under the given root. unbind nulls all four fields again.
 * findRequiredViewAsType throws, naming the field, when a view is missing or has a different type.
 */
package it.ellaren.quizpatente.view.activity.start;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.ellaren.quizpatente.R;

public class PrivacySettingsActivity_ViewBinding implements Unbinder {
	private PrivacySettingsActivity target;

	public PrivacySettingsActivity_ViewBinding(PrivacySettingsActivity target, View source) {
		this.target = target;

		target.privacyText = Utils.findRequiredViewAsType(source, R.id.privacyText, "field 'privacyText'", TextView.class);
		target.checkBoxGDPR = Utils.findRequiredViewAsType(source, R.id.checkboxGDPR, "field 'checkBoxGDPR'", CheckBox.class);
		target.checkBoxAge = Utils.findRequiredViewAsType(source, R.id.checkboxAge, "field 'checkBoxAge'", CheckBox.class);
		target.buttonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'buttonNext'", Button.class);
	}

	@Override
	public void unbind() {
		PrivacySettingsActivity target = this.target;
		// target is nulled on the first call, so a second unbind throws instead of clearing the
		// fields twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.privacyText = null;
		target.checkBoxGDPR = null;
		target.checkBoxAge = null;
		target.buttonNext = null;
	}
}
