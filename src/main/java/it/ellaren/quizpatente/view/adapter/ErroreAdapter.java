/*
 * Shows a list of Errore records in a RecyclerView, one errore_row per record. onCreateViewHolder
 * inflates the row, and the holder's constructor binds its views through ButterKnife.
 * onBindViewHolder fills in the numbered question, the true/false verdict with the error count,
 * and a sign image read from the app assets, falling back to a placeholder asset. The list passed
 * to the constructor is kept by reference and read on every bind, so changes to it show only after
 * the adapter is notified.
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

import it.ellaren.quizpatente.R;
import it.ellaren.quizpatente.data.model.Errore;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ErroreAdapter extends RecyclerView.Adapter<ErroreAdapter.ErroreViewHolder> {

    private Context context;
    private List<Errore> errors;

    public ErroreAdapter(Context context,List<Errore> errors) {
        this.context=context;
        this.errors=errors;

    }


    /**
     * Opens the asset and decodes it, and returns null if the asset can't be opened; decodeStream
     * itself returns null for data it can't decode. The try-with-resources closes the stream in
     * both cases.
     */
    private Bitmap loadBitmapFromAssets(Context context, String assetPath) {
        try (InputStream assetStream = context.getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(assetStream);
        } catch (IOException e) {
            //An error has occurred when reading the data assets folder
            return null;
        }
    }



    @Override
    public void onBindViewHolder(ErroreViewHolder holder, int position) {
        Errore error = errors.get(position);
        // The verdict defaults to FALSO, and only an esito exactly equal to "V" turns it into
        // VERO, so any other value, lowercase "v" included, reads as false.
        String esito="FALSO";
        // Numbering is 1-based, so position 0 shows as "1. " followed by the question.
        holder.titoloErr.setText((position+1) + ". " + error.quesito);
        if(error.esito.equals("V"))
            esito=esito.replace("FALSO","VERO");
        holder.resultQuesitoErr.setText("Il quiz è "+esito+"!"+"\nNumero errori: "+error.numeroVolte);
        String fig=error.figura;
        // The figura value sits between the fixed prefix and the .PNG suffix, so a figura of 123
        // gives the path segnali/p11123.PNG.
        Bitmap b = loadBitmapFromAssets(context, "segnali/p11"+fig+".PNG");
        // Both branches set an image, so a recycled holder never keeps the sign of an earlier row.
        if (b != null)
            holder.segnaleErr.setImageBitmap(b);
        else
            holder.segnaleErr.setImageBitmap(loadBitmapFromAssets(context,"white_placeholder.PNG"));
    }

    @Override
    public ErroreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View v=LayoutInflater.from(parent.getContext()).inflate(R.layout.errore_row,parent,
                false);
        return new ErroreViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return errors.size();
    }

    /**
     * Holds the question, verdict and sign views of one errore_row, filled by ButterKnife.bind in
     * the constructor.
     */
    public class ErroreViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.titoloErr)
        TextView titoloErr;
        @BindView(R.id.resultQuesitoErr)
        TextView resultQuesitoErr;
        @BindView(R.id.segnaleErr)
        ImageView segnaleErr;

        public ErroreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


}
