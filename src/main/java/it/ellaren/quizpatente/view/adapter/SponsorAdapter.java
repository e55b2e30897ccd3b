/*
 * Shows Sponsor items from ItemListAdapter's data as cards with a title, a description and a
 * thumbnail that Glide loads from the sponsor's image URL.
 */
package it.ellaren.quizpatente.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import it.ellaren.quizpatente.R;
import it.ellaren.quizpatente.data.model.Sponsor;
import it.ellaren.quizpatente.view.adapter.realm.ItemListAdapter;

public class SponsorAdapter extends ItemListAdapter<Sponsor> {

    private Context context;

    public SponsorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SponsorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_sponsor, viewGroup, false);
        return new SponsorViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // With no data attached yet the list reports zero rows instead of failing on null.
        return getData()!=null?getData().getCount():0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SponsorViewHolder sponsorViewHolder = (SponsorViewHolder) holder;
        // i is always below getData().getCount(), since that is what getItemCount reports.
        Sponsor sponsor = getItem(i);
        sponsorViewHolder.title.setText(sponsor.getTitle());
        sponsorViewHolder.description.setText(sponsor.getDescription());
        // Glide is tied to the adapter's context, so the request follows that context's lifecycle.
        // into() also replaces any load still pending for a recycled holder's thumbnail.
        Glide.with(this.context).load(sponsor.getImageUrl()).into(sponsorViewHolder.thumbnail);
    }

    public class SponsorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.thumbnail)
        ImageView thumbnail;
        @BindView(R.id.title)
        TextView title;

        public SponsorViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
