package it.ellaren.quizpatente.view.activity.start;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import it.ellaren.quizpatente.R;

/**
 * First-launch welcome screen; its button leads on to the choice of the licence type.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.start_button).setOnClickListener(v -> {
            startActivity(new Intent(StartActivity.this, QuizSelectionActivity.class));
            // Finished so that Back from the selection screen does not return here.
            finish();
        });
    }
}
