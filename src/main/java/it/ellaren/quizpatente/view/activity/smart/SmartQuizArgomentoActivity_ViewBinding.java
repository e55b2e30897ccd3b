/*
 * Binds SmartQuizArgomentoActivity's toolbar, viewPager and tabLayout fields to views found by id
 * under the given root, and nulls them on unbind. findRequiredViewAsType throws, naming the field
 * in its message, if a view is missing or has another type.
 */
package it.ellaren.quizpatente.view.activity.smart;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import it.ellaren.quizpatente.R;

public class SmartQuizArgomentoActivity_ViewBinding implements Unbinder {
	private SmartQuizArgomentoActivity target;

	public SmartQuizArgomentoActivity_ViewBinding(SmartQuizArgomentoActivity target, View source) {
		this.target = target;

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.smartquiz_pager, "field 'viewPager'", ViewPager.class);
		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tabs, "field 'tabLayout'", TabLayout.class);
	}

	@Override
	public void unbind() {
		SmartQuizArgomentoActivity target = this.target;
		// target is nulled on the first call, so a second unbind throws instead of clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.viewPager = null;
		target.tabLayout = null;
	}
}
