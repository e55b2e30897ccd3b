/*
 * Fills the title and text from the intent extras "titolo" and "elemento", and decodes the sign
 * from the asset path in "segnale" into the ImageView. A missing path and an asset that cannot be
 * opened both hide the image view with GONE, so the layout closes up its space.
 */
package it.ellaren.quizpatente.view.activity.manual;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import it.ellaren.quizpatente.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * One lesson: its title, its text and its sign (asset path in "segnale").
 */
public class DetailLessonActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_lesson);
        ((TextView) findViewById(R.id.titolo)).setText(getIntent().getStringExtra("titolo"));
        ((TextView) findViewById(R.id.elemento)).setText(getIntent().getStringExtra("elemento"));
        ImageView segnale = findViewById(R.id.segnale);
        String image = getIntent().getStringExtra("segnale");
        // A lesson without a sign shows none.
        if (image == null) segnale.setVisibility(View.GONE);
        else try (InputStream in = getAssets().open(image)) {
            // The stream is closed by try-with-resources after decoding; decodeStream returns null
            // for data it cannot decode, which leaves the view empty but visible.
            segnale.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // Opening throws IOException when no asset exists at this path.
            segnale.setVisibility(View.GONE);
        }
    }
}
