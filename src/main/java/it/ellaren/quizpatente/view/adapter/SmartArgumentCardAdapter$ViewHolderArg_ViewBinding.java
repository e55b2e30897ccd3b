/*
 * Connects the five view fields of SmartArgumentCardAdapter.ViewHolderArg to the icon, firstLine,
 * secondLine, progressBar2 and stats ids, and releases them in unbind(). Each lookup is a required
 * one, so a row layout missing any of these ids, or holding another view type there, makes binding
 * throw with the field name in the message. unbind() nulls target first, so a second call throws
 * IllegalStateException.
 */
package it.ellaren.quizpatente.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.ellaren.quizpatente.R;

public class SmartArgumentCardAdapter$ViewHolderArg_ViewBinding implements Unbinder {
    private SmartArgumentCardAdapter.ViewHolderArg target;

    public SmartArgumentCardAdapter$ViewHolderArg_ViewBinding(SmartArgumentCardAdapter.ViewHolderArg viewHolderArg, View view) {
        this.target = viewHolderArg;
        viewHolderArg.iv = Utils.findRequiredViewAsType(view, R.id.icon, "field 'iv'", ImageView.class);
        viewHolderArg.nome = Utils.findRequiredViewAsType(view, R.id.firstLine, "field 'nome'", TextView.class);
        viewHolderArg.descrizione = Utils.findRequiredViewAsType(view, R.id.secondLine, "field 'descrizione'", TextView.class);
        viewHolderArg.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
        viewHolderArg.stat = Utils.findRequiredViewAsType(view, R.id.stats, "field 'stat'", TextView.class);
    }

    @Override
    public void unbind() {
        SmartArgumentCardAdapter.ViewHolderArg viewHolderArg = this.target;
        if (viewHolderArg == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolderArg.iv = null;
        viewHolderArg.nome = null;
        viewHolderArg.descrizione = null;
        viewHolderArg.progressBar = null;
        viewHolderArg.stat = null;
    }
}
