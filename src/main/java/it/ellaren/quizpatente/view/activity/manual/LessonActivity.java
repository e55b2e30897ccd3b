/*
 * Passes the chapter title from the "Argomento" extra to LessonFragment under the argument key
 * "category" and adds the fragment to the content area.
 */
package it.ellaren.quizpatente.view.activity.manual;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import it.ellaren.quizpatente.view.fragment.LessonFragment;

/**
 * The lessons of one chapter: LessonFragment keeps those whose argomento is the "Argomento" extra.
 */
public class LessonActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation: after recreation the restored fragment keeps its arguments,
        // and adding it again would stack a second list.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString("category", getIntent().getStringExtra("Argomento"));
            LessonFragment fragment = new LessonFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
