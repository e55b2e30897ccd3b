/*
 * Fills the color, titolo and risultato fields of ResultTestAdapter.QuizWrapperHolder from the
 * colorArc, titoloArc and resultArc ids, and nulls them in unbind(). The ids differ from the field
 * names, matching the holder's @BindView annotations. Each lookup is a required one that throws if
 * the id is missing or the view type differs.
 */
package it.ellaren.quizpatente.view.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.ellaren.quizpatente.R;

public class ResultTestAdapter$QuizWrapperHolder_ViewBinding implements Unbinder {
    private ResultTestAdapter.QuizWrapperHolder target;

    public ResultTestAdapter$QuizWrapperHolder_ViewBinding(ResultTestAdapter.QuizWrapperHolder quizWrapperHolder, View view) {
        this.target = quizWrapperHolder;
        quizWrapperHolder.color = Utils.findRequiredViewAsType(view, R.id.colorArc, "field 'color'", FrameLayout.class);
        quizWrapperHolder.titolo = Utils.findRequiredViewAsType(view, R.id.titoloArc, "field 'titolo'", TextView.class);
        quizWrapperHolder.risultato = Utils.findRequiredViewAsType(view, R.id.resultArc, "field 'risultato'", TextView.class);
    }

    @Override
    public void unbind() {
        ResultTestAdapter.QuizWrapperHolder quizWrapperHolder = this.target;
        // target is nulled on the first unbind(), so a later call ends here.
        if (quizWrapperHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        quizWrapperHolder.color = null;
        quizWrapperHolder.titolo = null;
        quizWrapperHolder.risultato = null;
    }
}
