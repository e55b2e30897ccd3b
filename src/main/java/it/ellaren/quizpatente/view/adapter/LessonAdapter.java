/*
 * Shows a mixed list in a RecyclerView. Argomento items become lesson rows with a title, content
 * and an optional sign image. Any other item is handled as a NativeExpressAdView and placed inside
 * an emptied lesson_list row. getItemViewType decides the type from each item's class, and the
 * casts in onCreateViewHolder and onBindViewHolder depend on that same 0/1 split. The Vector
 * passed in is shared with callers through getItems.
 */
package it.ellaren.quizpatente.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.NativeExpressAdView;

import it.ellaren.quizpatente.R;
import it.ellaren.quizpatente.data.api.client.manual.models.Argomento;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class LessonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private Vector<Object>items;

    public LessonAdapter(Context context, Vector<Object>items) {
        this.items=items;
        this.context=context;
    }

    /**
     * Returns null when the asset can't be opened; onBindViewHolder takes null to mean the sign
     * should be hidden.
     */
    private Bitmap loadBitmapFromAssets(Context context, String assetPath) {
        try (InputStream assetStream = context.getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(assetStream);
        } catch (IOException e) {
            //An error has occurred when reading the data assets folder
            return null;
        }
    }

    /**
     * Returns the live Vector rather than a copy, so items a caller inserts or removes change the
     * list, and the adapter has to be notified afterwards.
     */
    public Vector<Object> getItems()
    {
        return this.items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every item that isn't an Argomento must be a NativeExpressAdView, because type 1 binding
        // casts it to one.
        if(items.get(position) instanceof Argomento)
            return 0;
        else
            return 1;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type=getItemViewType(position);
        switch (type){
            case 0: {
                LessonViewHolder lessonViewHolder=(LessonViewHolder)holder;
                Argomento argomento=(Argomento)items.elementAt(position);
                lessonViewHolder.titolo.setText(argomento.titolo);
                lessonViewHolder.elemento.setText(argomento.contenuto);
                // Image values need at least 15 characters; shorter or null values hide the sign.
                if(argomento.image!=null && argomento.image.length()>=15) {
                    // Drops the first 11 characters and the last 4, and the middle is used as the
                    // figure code.
                    String fig = argomento.image.substring(11, argomento.image.length() - 4);
                    // With an 18-character image value, the kept middle is characters 11 to 13,
                    // three characters, so the path is segnali/p11 followed by those three
                    // characters and .PNG.
                    Bitmap bImage = loadBitmapFromAssets(context, "segnali/p11" + fig + ".PNG");
                    // A recycled holder may have hidden its sign, so a found image shows it again.
                    if (bImage == null)
                        lessonViewHolder.segnale.setVisibility(View.GONE);
                    else {
                        lessonViewHolder.segnale.setVisibility(View.VISIBLE);
                        lessonViewHolder.segnale.setImageBitmap(bImage);
                    }
                } else
                    lessonViewHolder.segnale.setVisibility(View.GONE);
                break;
            }
            case 1: {
                AdViewHolder adViewHolder = (AdViewHolder) holder;
                NativeExpressAdView adView  = (NativeExpressAdView)items.get(position);
                ViewGroup adCardView = (ViewGroup) adViewHolder.itemView;
                // Empties the reused card, so a holder recycled from another ad position shows
                // only this ad.
                adCardView.removeAllViews();
                // A view can have only one parent, so an ad view still attached to an earlier card
                // is detached first; otherwise addView would throw.
                if (adView.getParent() != null) {
                    ((ViewGroup)adView.getParent()).removeView(adView);
                }
                adCardView.addView(adView);
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both branches use lesson_list. The ad branch uses v1, and the lesson branch inflates its
        // own layoutView.
        View v1= LayoutInflater.from(parent.getContext()).inflate(R.layout.lesson_list,parent,
                false);
        // Type 1 gets an AdViewHolder on the same layout; binding empties it for the ad view.
        if(viewType==1) {
            return new AdViewHolder(v1);
        } else {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lesson_list, parent,false);
            return new LessonViewHolder(layoutView);
        }
    }

    /**
     * Holds the title, content and sign views of a lesson row, filled by ButterKnife.bind in the
     * constructor.
     */
    public class LessonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.titolo)
        TextView titolo;
        @BindView(R.id.elemento)
        TextView elemento;
        @BindView(R.id.segnale)
        ImageView segnale;

        LessonViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Has no fields of its own; its itemView is the card that binding empties and fills with an ad
     * view.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        protected AdViewHolder(View itemView) {
            super(itemView);
        }

    }


}
