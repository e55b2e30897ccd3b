/*
 * Shows one quiz question in a fragment, with optional speech and image. newInstance packs the
 * question text and an image code into the arguments bundle, onCreate reads them back, and
 * onCreateView builds the view from them. Three default shared preferences shape the view: whether
 * a speak button is offered, the text size in sp, and a high-contrast palette. The image code
 * selects an asset under segnali/; if it cannot be loaded the image view is hidden, otherwise
 * tapping it opens ImageViewActivity. A TextToSpeech engine created in onCreateView is shut down
 * in onDestroyView.
 */
package it.ellaren.quizpatente.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import it.ellaren.quizpatente.R;
import it.ellaren.quizpatente.view.activity.test.ImageViewActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class AnswerFragment extends Fragment {

    // Store instance variables
    private String questionText, imageSource;
    private TextToSpeech tts;
    // newInstance constructor for creating fragment with arguments
    public static AnswerFragment newInstance(int page, String title, String imgUri) {
        AnswerFragment fragment = new AnswerFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", page);
        args.putString("someTitle", title);
        args.putString("imageSource", imgUri);
        fragment.setArguments(args);
        return fragment;
    }

    // Store instance variables based on arguments passed
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, so the fragment has to be created through
        // newInstance.
        questionText = getArguments().getString("someTitle");
        imageSource = getArguments().getString("imageSource");
    }

    // Inflate the view for the fragment based on layout XML
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.answer_fragment, container, false);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        boolean enableSpeak = sharedPreferences.getBoolean("txtToSpeech", false);
        // The size is stored as a string preference and parsed here: with no stored value it is
        // 18, and a non-numeric value makes parseInt throw NumberFormatException.
        int textSize = Integer.parseInt(sharedPreferences.getString("textSize", "18"));
        boolean highContrast = sharedPreferences.getBoolean("highContrast", false);

        Button speakButton = view.findViewById(R.id.speeckButton);
        if (enableSpeak) {
            // The language is set once onInit reports that the engine is ready.
            tts = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) tts.setLanguage(Locale.ITALY);
                }
            });
            // One button toggles speech: a tap while idle reads the whole question and discards
            // anything queued, and a tap during speech stops it.
            speakButton.setOnClickListener(view1 -> {
                if (!tts.isSpeaking()) {
                    tts.speak(questionText, TextToSpeech.QUEUE_FLUSH, null);
                } else {
                    tts.stop();
                }
            });
        } else {
            // With speech off no engine is created, so tts stays null and onDestroyView skips the
            // shutdown.
            speakButton.setVisibility(View.GONE);
        }
        TextView quizDesc = view.findViewById(R.id.quiz_quesito);
        // COMPLEX_UNIT_SP scales with the user's font-size setting, so the default 18 means 18 sp,
        // not 18 pixels.
        quizDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        quizDesc.setText(questionText);
        // With high contrast off, the layout's own colours are left unchanged.
        if (highContrast) {
            view.setBackgroundColor(view.getResources().getColor(R.color.backgroundDarkGray));
            quizDesc.setTextColor(view.getResources().getColor(android.R.color.white));
        }
        // The path is built by plain concatenation, so code 5 gives segnali/p115.PNG; an asset
        // that does not exist makes loadAssetBitmap return null.
        Bitmap bitmap = loadAssetBitmap(view.getContext(), "segnali/p11" + imageSource + ".PNG");
        ImageView imageView = view.findViewById(R.id.imageView);
        if (bitmap == null) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setImageBitmap(bitmap);
            imageView.setClickable(true);

            // The decoded bitmap travels in the intent as a Parcelable extra, together with the
            // question text.
            imageView.setOnClickListener(view1 -> startActivity(new Intent(view1.getContext(), ImageViewActivity.class)
                    .putExtra("quiz", questionText)
                    .putExtra("bit_image", bitmap)));
        }
        return view;
    }

    /** The speech engine made with this view is released with it. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (tts != null) tts.shutdown();
    }

    /**
     * Returns null instead of throwing when the asset cannot be opened; decodeStream also returns
     * null for data it cannot decode, and either way the caller hides the image.
     * try-with-resources closes the stream on both paths.
     */
    private Bitmap loadAssetBitmap(Context context, String path) {
        try (InputStream stream = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            return null;
        }
    }


}
