/*
 * Shows one card per chapter, pairing chapters.get(i) with chapterStats.get(i) by index. Each card
 * shows the chapter number, sub-chapter text, a progress bar, remaining and total quiz counts,
 * mistakes, completion percentage and an optional asset image. The two lists must be
 * index-aligned, and when their sizes differ the adapter shows no rows.
 */
package it.ellaren.quizpatente.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.ellaren.quizpatente.R;
import it.ellaren.quizpatente.data.model.Capitolo;
import it.ellaren.quizpatente.data.model.SmartQuizMap;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SmartArgumentCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private List<Capitolo> chapters;
    private ArrayList<SmartQuizMap> chapterStats;


    public SmartArgumentCardAdapter(Context context, List<Capitolo> chapters, List<SmartQuizMap> chapterStats) {
        this.context = context;
        this.chapters = chapters;
        // The stats are copied into a new list here, so later changes to the caller's list are not
        // seen. chapters, by contrast, is kept by reference.
        this.chapterStats = new ArrayList<>();
        this.chapterStats.addAll(chapterStats);
    }

    private Bitmap loadBitmap(Context context, String assetPath) {
        Bitmap bitmap;
        try (InputStream in = context.getAssets().open(assetPath)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        return bitmap;
    }

    @Override
    public int getItemCount() {
        // Returns 0 unless both lists have the same size, which keeps position valid for both
        // lists in onBindViewHolder. Example: 10 chapters with 9 stats entries give no rows.
        return chapters.size() == chapterStats.size() ? chapterStats.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolderArg viewHolder = (ViewHolderArg) holder;

        // Remaining is the chapter's quiz total minus the completed count, for example 30 - 12 =
        // 18.
        int remaining = chapters.get(position).realmGet$numeroQuiz() - chapterStats.get(position).realmGet$numeroQuizCompletati();

        // The cast truncates the percentage for the bar, so 66.7 becomes 66, while the stats text
        // below prints the full double.
        viewHolder.progressBar.setProgress((int) chapterStats.get(position).realmGet$percentualeCompletamento());

        viewHolder.nome.setText("Capitolo " + (position+1));
        String argStr = chapters.get(position).realmGet$sottoCapitolo();
        viewHolder.descrizione.setText("" + argStr);

        int quizN = chapters.get(position).realmGet$numeroQuiz();
        int mistakes = chapterStats.get(position).realmGet$numeroErrori();
        double argPercentage = chapterStats.get(position).realmGet$percentualeCompletamento();
        String statsResult = "Quiz da svolgere: " + remaining
                + "/" + quizN + "\n"
                + "Errori commessi: " + mistakes + "\n\n"
                + "Completatamento: " + argPercentage + "%";
        viewHolder.stat.setText(statsResult);
        // The asset path comes from the chapter's figure code. If the asset is missing or cannot
        // be decoded, the icon is hidden with GONE.
        Bitmap bitmap = loadBitmap(context, "segnali/p11" + chapters.get(position).realmGet$codiceFigura() + ".PNG");
        if (bitmap == null) {
            viewHolder.iv.setVisibility(View.GONE);
        } else {
            viewHolder.iv.setVisibility(View.VISIBLE);
            viewHolder.iv.setImageBitmap(bitmap);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context rather than the parent's. parent still
        // supplies layout params, with attachToRoot false.
        View view = LayoutInflater.from(context).inflate(R.layout.smart_argument_list, parent, false);
        return new ViewHolderArg(view);
    }

    class ViewHolderArg extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView iv;
        @BindView(R.id.firstLine)
        TextView nome;
        @BindView(R.id.secondLine)
        TextView descrizione;
        @BindView(R.id.progressBar2)
        ProgressBar progressBar;
        @BindView(R.id.stats)
        TextView stat;

        ViewHolderArg(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
