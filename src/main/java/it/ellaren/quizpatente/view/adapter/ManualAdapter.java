/*
 * Lists the chapters of a manual in a RecyclerView, one card_manual card per Manuale in a
 * RealmList. Each card shows a numbered chapter heading, the chapter text and a sign image loaded
 * from the app assets by its figure code, with a placeholder asset when that image can't be
 * loaded. getManual gives callers the Manuale stored at a list position.
 */
package it.ellaren.quizpatente.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.RealmList;

import it.ellaren.quizpatente.R;
import it.ellaren.quizpatente.data.api.client.manual.models.Manuale;

import java.io.IOException;
import java.io.InputStream;

public class ManualAdapter extends RecyclerView.Adapter<ManualAdapter.ManualViewHolder> {

    private Context context;
    private RealmList<Manuale>manuals;

    public ManualAdapter(Context context, RealmList<Manuale> manuals) {
        this.context=context;
        this.manuals=manuals;

    }

    /**
     * Returns null if the asset can't be opened; the try-with-resources closes the stream in every
     * case.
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
     * Reads straight from the RealmList, so position must lie between 0 and getItemCount() - 1.
     */
    public Manuale getManual(int position)
    {
        return manuals.get(position);
    }




    @Override
    public void onBindViewHolder(ManualViewHolder holder, int position) {

        Manuale manual = manuals.get(position);
        holder.title.setText(manual.getTitolo());
        holder.chapter.setText(manual.getFigura());
        // These two calls replace the texts set just above. The heading becomes a 1-based chapter
        // number, so position 2 shows Capitolo 3, and the second line shows the chapter.
        holder.title.setText("Capitolo " + (position + 1));
        holder.chapter.setText(manual.getCapitolo());
        // The figure code sits between the fixed prefix and .PNG, so a code of 45 gives
        // segnali/p1145.PNG.
        String segImage="segnali/p11" + manual.getCodiceFigura() + ".PNG";
        Log.e("Errore Immagine",segImage+"non trovato");
        Bitmap b = loadBitmapFromAssets(context, segImage);
        // Both branches set an image, so a recycled card never keeps the sign of an earlier
        // chapter.
        if (b == null)
            holder.segnale.setImageBitmap(loadBitmapFromAssets(context,"white_placeholder.PNG"));
        else
            holder.segnale.setImageBitmap(b);

    }

    @Override
    public ManualViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_manual, parent,
                false);
        return new ManualViewHolder(v);
    }



    @Override
    public int getItemCount() {
        return manuals.size();
    }

    /**
     * Holds the title, chapter and sign views of one manual card, filled by ButterKnife.bind in
     * the constructor.
     */
    public class ManualViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.titolo)
        TextView title;
        @BindView(R.id.elemento)
        TextView chapter;
        @BindView(R.id.segnale)
        ImageView segnale;


        public ManualViewHolder(View v) {
            super(v);
            ButterKnife.bind(this,v);
        }



    }

}
