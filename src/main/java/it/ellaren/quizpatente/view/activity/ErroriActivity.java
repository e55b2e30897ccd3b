/*
 * Hosts the error-review fragment in the content area, with the screen title set.
 */
package it.ellaren.quizpatente.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import it.ellaren.quizpatente.view.fragment.ErroriFragment;

/**
 * Review of errors: hosts ErroriFragment.
 */
public class ErroriActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Ripasso errori");
        // On recreation the fragment manager restores the existing fragment, so adding a new one
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new ErroriFragment()).commit();
        }
    }
}
