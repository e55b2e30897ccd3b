package it.ellaren.quizpatente.view.activity.manual;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import it.ellaren.quizpatente.R;
import it.ellaren.quizpatente.view.fragment.ManualFragment;

/**
 * The chapters of the manual (ManualFragment).
 */
public class ManualActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new ManualFragment()).commit();
    }
}
