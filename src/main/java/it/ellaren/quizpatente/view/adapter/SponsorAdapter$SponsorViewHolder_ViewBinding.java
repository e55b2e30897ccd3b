/*
 * Sets the title, description and thumbnail fields of SponsorAdapter.SponsorViewHolder from the
 * ids of the same names in the card view, and nulls them again in unbind(). The lookups are
 * required ones that throw on a missing id or a wrong view type. unbind() throws
 * IllegalStateException if the bindings were already cleared.
 */
package it.ellaren.quizpatente.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.ellaren.quizpatente.R;

public class SponsorAdapter$SponsorViewHolder_ViewBinding implements Unbinder {
    private SponsorAdapter.SponsorViewHolder target;

    public SponsorAdapter$SponsorViewHolder_ViewBinding(SponsorAdapter.SponsorViewHolder sponsorViewHolder, View view) {
        this.target = sponsorViewHolder;
        sponsorViewHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        sponsorViewHolder.description = Utils.findRequiredViewAsType(view, R.id.description, "field 'description'", TextView.class);
        sponsorViewHolder.thumbnail = Utils.findRequiredViewAsType(view, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    }

    @Override
    public void unbind() {
        SponsorAdapter.SponsorViewHolder sponsorViewHolder = this.target;
        if (sponsorViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        sponsorViewHolder.title = null;
        sponsorViewHolder.description = null;
        sponsorViewHolder.thumbnail = null;
    }
}
