/*
 * Binds QuizSelectionActivity's grid field to the gridview view under the given root and nulls it
 * on unbind. A missing view or one of another type makes binding throw.
 */
package it.ellaren.quizpatente.view.activity.start;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.ellaren.quizpatente.R;

public class QuizSelectionActivity_ViewBinding implements Unbinder {
	private QuizSelectionActivity target;

	public QuizSelectionActivity_ViewBinding(QuizSelectionActivity target, View source) {
		this.target = target;

		target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
	}

	@Override
	public void unbind() {
		QuizSelectionActivity target = this.target;
		// A second unbind throws because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.gridview = null;
	}
}
