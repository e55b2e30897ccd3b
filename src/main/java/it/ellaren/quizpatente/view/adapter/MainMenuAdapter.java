/*
 * Builds the main menu list. Each MainMenuItem becomes a card with a darkened image from the menu
 * assets and a title, and extended cards also get a row of animated statistic cells.
 * onCreateViewHolder picks the layout from an item's viewType, and onBindViewHolder switches on
 * that same value, so its casts hold only while the two agree. StatsCell is a small custom view
 * that counts its number up from zero each time setData is called.
 */
package it.ellaren.quizpatente.view.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.ellaren.quizpatente.R;
import it.ellaren.quizpatente.data.model.MainMenuItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * The view type of each row is the viewType value of its MainMenuItem: 0 is a simple card, 1 a card
 * with a statistics strip.
 */
public class MainMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference and read on every bind, so changes to this list show only after the
     * adapter is notified.
     */
    private final List<MainMenuItem> items;
    private final Context context;

    public MainMenuAdapter(Context context, List<MainMenuItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // View types other than 0 and 1 get the plain layout but bind no content at all.
        return items.get(position).viewType;

    }

    /**
     * Returns null if the asset can't be opened. onBindViewHolder uses the result straight away,
     * so every item's image must name an existing file under menu/ in assets.
     */
    private Bitmap loadBitmapFromAssets(Context context, String assetPath) {
        try (InputStream assetStream = context.getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(assetStream);
        } catch (IOException e) {

            //L'immagine in assets non è stata trovata
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Bitmap bImage = loadBitmapFromAssets(context, "menu/" + items.get(position).image);

        // The dimmed copy is a new bitmap of the same size; ARGB_4444 stores each pixel in two
        // bytes.
        final Bitmap dimmedBitmap = Bitmap.createBitmap(
                bImage.getWidth(), bImage.getHeight(),
                Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(dimmedBitmap);
        Paint p = new Paint();
        // The canvas is filled dark gray first, and the source is then drawn over it through a
        // paint with alpha 80 out of 255. About 31% of the image shows through, and the rest is
        // the gray fill.
        c.drawColor(Color.DKGRAY);
        p.setARGB(80, 130, 130, 130);
        c.drawBitmap(bImage, 0, 0, p);

        switch (items.get(position).viewType) {
            case 0: {
                MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
                menuViewHolder.getImage().setImageBitmap(dimmedBitmap);
                menuViewHolder.getName().setText(items.get(position).title);
                break;
            }
            case 1: {
                ExtendedViewHolder extendedViewHolder = (ExtendedViewHolder) holder;
                extendedViewHolder.getImage().setImageBitmap(dimmedBitmap);
                extendedViewHolder.getName().setText(items.get(position).title);
                LinearLayout layout = extendedViewHolder.getGridStats();
                // The weight sum counts every slot in stats, including null ones, so a strip
                // with trailing nulls leaves empty space.
                layout.setWeightSum(items.get(position).stats.length);
                // Removes the cells from an earlier bind first; because holders are reused, new
                // cells would otherwise be added after the old ones.
                layout.removeAllViews();
                // The loop stops at the first null stat; later entries are ignored.
                for (int i = 0; i < items.get(position).stats.length && items.get(position).stats[i] != null; i++) {
                    MainMenuAdapter.StatsCell cell = new MainMenuAdapter.StatsCell(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.weight = 1;
                    // Each stat is a title=value pair. "Errori=12" gives the title Errori and
                    // animates to 12. "Errori" or "Errori=" gives 0, because split drops the
                    // trailing empty part. A stat with two = signs also gets 0. A value that isn't
                    // an integer makes parseInt throw.
                    String[] text = items.get(position).stats[i].split("=");
                    cell.setLayoutParams(params);
                    cell.setStatsTitle(text[0]);
                    if (text.length == 2) {
                        cell.setData(Integer.parseInt(text[1]));
                    } else
                        cell.setData(0);
                    layout.addView(cell);

                }
                break;
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                // Inflates with the adapter's own context, and attachToRoot is false so that
                // RecyclerView attaches the row itself.
                View v = LayoutInflater.from(context).inflate(R.layout.menu_elem, parent,
                        false);
                return new MainMenuAdapter.MenuViewHolder(v);
            case 1:
                View v2 = LayoutInflater.from(context).inflate(R.layout.menu_extended_elem, parent,
                        false);
                return new MainMenuAdapter.ExtendedViewHolder(v2);

        }
        return new MainMenuAdapter.MenuViewHolder(LayoutInflater.from(context).inflate(R.layout.menu_elem, parent,
                false));

    }

    /**
     * A FrameLayout that inflates view_stats_cell into itself and keeps its two text views.
     * onBindViewHolder creates a new one for each stat on every bind.
     */
    public static class StatsCell extends FrameLayout {
        public TextView titleView;
        public TextView dataView;

        public StatsCell(Context context) {
            super(context);
            inflate(getContext(), R.layout.view_stats_cell, this);
            titleView = findViewById(R.id.titleDataText);
            dataView = findViewById(R.id.dataText);
        }

        /**
         * Makes a new animator on each call that runs from 0 to data over 600 ms and slows toward
         * the end. Each update writes the current animated value into dataView, so a data of 12
         * ends showing 12.
         */
        public void setData(int data) {
            ValueAnimator animator = new ValueAnimator();
            animator.setObjectValues(0, data);
            animator.setInterpolator(new androidx.interpolator.view.animation.LinearOutSlowInInterpolator());
            animator.addUpdateListener(animation -> dataView.setText(String.valueOf(animation.getAnimatedValue())));
            animator.setDuration(600);
            animator.start();
        }

        public void setStatsTitle(String title) {
            titleView.setText(title);
        }
    }

    /**
     * Holds the image and title of a plain menu card, filled by ButterKnife.bind in the
     * constructor and exposed through the getters.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageMenu)
        ImageView iv;
        @BindView(R.id.title)
        TextView nome;


        public MenuViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public ImageView getImage() {
            return iv;
        }

        public TextView getName() {
            return nome;
        }


    }

    /**
     * Holds the image, title and statistics strip of an extended card; the strip is emptied and
     * refilled with StatsCell views on every bind.
     */
    public class ExtendedViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageMenu)
        ImageView iv;
        @BindView(R.id.title)
        TextView nome;
        @BindView(R.id.gridStats)
        LinearLayout gridStats;

        public ExtendedViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public ImageView getImage() {
            return iv;
        }

        public TextView getName() {
            return nome;
        }

        public LinearLayout getGridStats() {
            return gridStats;
        }


    }


}
