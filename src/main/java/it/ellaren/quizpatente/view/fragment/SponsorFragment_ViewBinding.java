/*
 * Attaches SponsorFragment's list view and releases it. The constructor finds recyclerSponsor as a
 * required RecyclerView and assigns it to the fragment's field, and unbind sets that field back to
 * null. target is cleared on the first unbind, so a second call throws IllegalStateException.
 */
package it.ellaren.quizpatente.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.ellaren.quizpatente.R;

public class SponsorFragment_ViewBinding implements Unbinder {
    private SponsorFragment target;

    public SponsorFragment_ViewBinding(SponsorFragment target, View source) {
        this.target = target;
        target.recyclerSponsor = Utils.findRequiredViewAsType(source, R.id.recyclerSponsor, "field 'recyclerSponsor'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SponsorFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerSponsor = null;
    }
}
