/*
 * Binds SmartQuizActivity's viewPager and toolbar fields to views found by id under the given
 * root, and nulls them on unbind. findRequiredViewAsType throws, naming the field, if a view is
 * missing or has another type.
 */
package it.ellaren.quizpatente.view.activity.smart;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.ellaren.quizpatente.R;

public class SmartQuizActivity_ViewBinding implements Unbinder {
	private SmartQuizActivity target;

	public SmartQuizActivity_ViewBinding(SmartQuizActivity target, View source) {
		this.target = target;

		target.viewPager = Utils.findRequiredViewAsType(source, R.id.smartquiz_pager, "field 'viewPager'", ViewPager.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
	}

	@Override
	public void unbind() {
		SmartQuizActivity target = this.target;
		// target is nulled on the first call, so a second unbind throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.viewPager = null;
		target.toolbar = null;
	}
}
