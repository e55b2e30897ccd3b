/*
 * Adds the chapter list fragment to the content area, with no layout of its own.
 */
package it.ellaren.quizpatente.view.activity.manual;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import it.ellaren.quizpatente.view.fragment.ManualFragment;

/**
 * The chapters of the manual (ManualFragment).
 */
public class ManualActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, where the fragment manager already restores the fragment.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ManualFragment()).commit();
    }
}
