/*
 * Shows the question text from "quiz" and the Bitmap passed as the parcelable extra "bit_image";
 * the image arrives inside the intent and is not reloaded from assets.
 */
package it.ellaren.quizpatente.view.activity.test;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import it.ellaren.quizpatente.R;

/**
 * A question's sign image full screen ("bit_image"), under the question text ("quiz").
 */
public class ImageViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        ((TextView) findViewById(R.id.image_quiz_text)).setText(getIntent().getStringExtra("quiz"));
        ((ImageView) findViewById(R.id.full_image)).setImageBitmap(getIntent().getParcelableExtra("bit_image"));
    }
}
