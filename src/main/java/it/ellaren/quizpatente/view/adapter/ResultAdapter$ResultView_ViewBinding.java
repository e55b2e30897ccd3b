/*
 * Fills the four view fields of ResultAdapter.ResultView from the color, question, answer and
 * image ids in the row view, and nulls them in unbind(). The lookups are required ones that throw
 * on a missing id or a view of the wrong type. A second unbind() throws IllegalStateException
 * because the first call already cleared target.
 */
package it.ellaren.quizpatente.view.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.ellaren.quizpatente.R;

public class ResultAdapter$ResultView_ViewBinding implements Unbinder {
    private ResultAdapter.ResultView target;

    public ResultAdapter$ResultView_ViewBinding(ResultAdapter.ResultView resultView, View view) {
        this.target = resultView;
        // The quoted string is used only in the error message if the lookup fails.
        resultView.color = Utils.findRequiredViewAsType(view, R.id.color, "field 'color'", FrameLayout.class);
        resultView.question = Utils.findRequiredViewAsType(view, R.id.question, "field 'question'", TextView.class);
        resultView.answer = Utils.findRequiredViewAsType(view, R.id.answer, "field 'answer'", TextView.class);
        resultView.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        ResultAdapter.ResultView resultView = this.target;
        if (resultView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        resultView.color = null;
        resultView.question = null;
        resultView.answer = null;
        resultView.image = null;
    }
}
