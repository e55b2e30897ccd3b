/*
 * Renders quiz results mixed with native ads in a RecyclerView. The shared items list holds
 * QuizAnswer rows, Google NativeExpressAdView objects and, for anything else, Facebook native ads.
 * getItemViewType maps each object to 0, 1 or 2. onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder dispatches on the same code to one bind method per kind. Answer
 * rows show an optional asset image, the numbered question, a verdict text and a green or red
 * strip.
 */
package it.ellaren.quizpatente.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.MediaView;
import com.facebook.ads.p;
import com.facebook.ads.q;
import com.google.android.gms.ads.NativeExpressAdView;

import it.ellaren.quizpatente.R;
import it.ellaren.quizpatente.data.model.QuizAnswer;
import it.ellaren.quizpatente.view.activity.test.ResultActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Customize Result adapter
 */
public class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Element classes decide the view type, so any object that is neither QuizAnswer nor
     * NativeExpressAdView goes through the Facebook ad cast in bindFacebookAd.
     */
    public List<Object> items;
    private Context context;

    /**
     * The activity is stored only as a Context and is used for assets, resources, colours and
     * display metrics.
     */
    public ResultAdapter(ResultActivity context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * A missing asset raises IOException and returns null. BitmapFactory also returns null for
     * data it cannot decode, so callers treat null as no image. try-with-resources closes the
     * stream on both paths.
     */
    private Bitmap loadBitmap(Context context, String assetPath) {
        Bitmap bitmap;
        try (InputStream in = context.getAssets().open(assetPath)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        return bitmap;
    }

    private void bindAdmobAd(RecyclerView.ViewHolder holder, int i) {
        AdmobViewHolder admobViewHolder = (AdmobViewHolder) holder;
        NativeExpressAdView nativeExpressAdView = (NativeExpressAdView) items.get(i);
        ViewGroup viewGroup = (ViewGroup) admobViewHolder.itemView;
        // Holders are recycled, so the previous ad view is removed first. The ad view is also
        // detached from any former parent, because a view can have only one parent and addView
        // would otherwise throw IllegalStateException.
        viewGroup.removeAllViews();
        if (nativeExpressAdView.getParent() != null) {
            ((ViewGroup) nativeExpressAdView.getParent()).removeView(nativeExpressAdView);
        }
        viewGroup.addView(nativeExpressAdView);
    }

    private void bindFacebookAd(RecyclerView.ViewHolder holder, int i) {
        q nativeAd = (p) items.get(i);
        FacebookViewHolderAd facebookViewHolderAd = (FacebookViewHolderAd) holder;
        facebookViewHolderAd.nativeAdTitle.setText(nativeAd.getAdHeadline());
        facebookViewHolderAd.nativeAdBody.setText(nativeAd.getAdBodyText());
        q.c_2 image = nativeAd.g();
        int imageWidth = image.b();
        int imageHeight = image.a();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The position parameter i is reused to hold the media width. This is the row's width, or
        // the screen width when the row is not yet laid out and getWidth() is still 0. The height
        // keeps the imageWidth to imageHeight ratio, capped at a third of the screen height.
        // Example: width 1080 with imageWidth 1200 and imageHeight 628 gives 1080/1200*628 =
        // 565.2, cast to 565. On a 1920-pixel-tall screen the cap is 640, so 565 is used.
        i = holder.itemView.getWidth() > 0 ? holder.itemView.getWidth() : displayMetrics.widthPixels;
        facebookViewHolderAd.nativeAdMedia.setLayoutParams(new LinearLayout.LayoutParams(i, Math.min((int) ((((double) i) / ((double) imageWidth)) * ((double) imageHeight)), displayMetrics.heightPixels / 3)));
    }

    /**
     * bind the result view element
     */
    private void bindResultView(RecyclerView.ViewHolder holder, int i) {
        ResultView resultView = (ResultView) holder;
        QuizAnswer quizAnswer = (QuizAnswer) items.get(i);
        // A null entry returns before any view of the holder is touched.
        if (quizAnswer == null) {
            return;
        }
        // retrieve the image and set
        Bitmap bitmap = loadBitmap(context, "segnali/p11" + quizAnswer.getComment() + ".PNG");
        if (bitmap != null) {
            resultView.image.setVisibility(View.VISIBLE);
            resultView.image.setImageBitmap(bitmap);
        } else {
            resultView.image.setVisibility(View.GONE);
        }
        // question and answer
        String question = String.valueOf(quizAnswer.getIndice() + 1) +
                ". " +
                quizAnswer.getQuesito();
        resultView.question.setText(question);
        // if the answer is correct
        if (quizAnswer.getEsito().equals(quizAnswer.getAnswer())) {
            resultView.answer.setTextColor(context.getResources().getColor(R.color.darkGreen));
            if (quizAnswer.getEsito().equals("V")) {
                resultView.answer.setText("Hai risposto vero");
            } else {
                resultView.answer.setText("Hai risposto falso");
            }
    /* == SE SBAGLIO ======================================================= */
        } else if (quizAnswer.getAnswer().isEmpty()) {
            resultView.answer.setTextColor(context.getResources().getColor(R.color.darkRed));
            if (quizAnswer.getEsito().equals("V")) {
                resultView.answer.setText("Non hai risposto, vero");
            } else {
                resultView.answer.setText("Non hai risposto, falso");
            }
        } else {
            resultView.answer.setTextColor(context.getResources().getColor(R.color.darkRed));
            // In the wrong-answer branch the wording starts from the given answer and then states
            // the opposite value.
            if (quizAnswer.getAnswer().equals("V")) {
                resultView.answer.setText("Hai risposto vero, invece era falso");
            } else {
                resultView.answer.setText("Hai risposto falso, invece era vero");
            }
        }

        // The strip repeats the same equality test, so unanswered and wrong rows both get dark
        // red.
        if (quizAnswer.getEsito().equals(quizAnswer.getAnswer())) {
            resultView.color.setBackgroundColor(context.getResources().getColor(R.color.darkGreen));
        } else {
            resultView.color.setBackgroundColor(context.getResources().getColor(R.color.darkRed));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Se è un oggetto Result ritorno 0,
     * se è un oggetto Admob ritorno 1
     * Altrimenti è Facebook e ritorno 2
     */
    @Override
    public int getItemViewType(int i) {
        // Codes are tested in order: QuizAnswer gives 0, NativeExpressAdView gives 1, and every
        // other object gives 2.
        return items.get(i) instanceof QuizAnswer ? 0 : items.get(i) instanceof NativeExpressAdView ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Dispatches on the codes returned by getItemViewType. Code 2 is checked explicitly, so
        // any other code binds nothing.
        int itemViewType = getItemViewType(i);
        if (itemViewType != 0) {
            if (itemViewType != 1) {
                if (itemViewType == 2) {
                    bindFacebookAd(holder, i);
                }
            } else {
                bindAdmobAd(holder, i);
            }
        } else {
            bindResultView(holder, i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Types 0, 1 and 2 cover every value this adapter's getItemViewType returns, so each of
        // them gets a layout and holder.
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType != 2) {
                    viewHolder = null;
                } else {
                    view = inflater.inflate(R.layout.result_facebook_ads, viewGroup, false);
                    viewHolder = new FacebookViewHolderAd(view);
                }
            } else {
                view = inflater.inflate(R.layout.result_admob_ads, viewGroup, false);
                viewHolder = new AdmobViewHolder(view);
            }
        } else {
            view = inflater.inflate(R.layout.result_quiz_container, viewGroup, false);
            viewHolder = new ResultView(view);
        }

        return viewHolder;
    }

    /**
     * Holder for answer rows. ButterKnife.bind fills the annotated fields through
     * ResultAdapter$ResultView_ViewBinding, which assigns them directly, so they must not be
     * private.
     */
    public class ResultView extends RecyclerView.ViewHolder {
        @BindView(R.id.answer)
        TextView answer;
        @BindView(R.id.color)
        FrameLayout color;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.question)
        TextView question;

        ResultView(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for Facebook ad rows. All six annotated ids must exist in result_facebook_ads with
     * the stated types, or the required lookups throw.
     */
    public class FacebookViewHolderAd extends RecyclerView.ViewHolder {
        @BindView(R.id.native_ad_body)
        TextView nativeAdBody;
        @BindView(R.id.native_ad_call_to_action)
        Button nativeAdCallToAction;
        @BindView(R.id.native_ad_icon)
        ImageView nativeAdIcon;
        @BindView(R.id.native_ad_media)
        MediaView nativeAdMedia;
        @BindView(R.id.native_ad_social_context)
        TextView nativeAdSocialContext;
        @BindView(R.id.native_ad_title)
        TextView nativeAdTitle;

        FacebookViewHolderAd(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for Google ad rows. It binds no fields, because bindAdmobAd replaces the row's
     * children with the ad view itself.
     */
    public class AdmobViewHolder extends RecyclerView.ViewHolder {
        AdmobViewHolder(View view) {
            super(view);
        }
    }
}
