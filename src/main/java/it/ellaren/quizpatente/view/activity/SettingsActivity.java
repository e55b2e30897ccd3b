package it.ellaren.quizpatente.view.activity;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import androidx.appcompat.app.AppCompatActivity;

import it.ellaren.quizpatente.R;

/**
 * Preference screen for the default SharedPreferences the quiz pages read: text-to-speech, text
 * size, high contrast and the number of questions of a chapter test.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Impostazioni");
        if (savedInstanceState == null) {
            // PreferenceFragment is a platform fragment, so it goes through getFragmentManager,
            // not the support manager.
            getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
        }
    }

    public static class SettingsFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Keys in this resource must match those the quiz pages read, such as "highContrast"
            // in TestActivity.
            addPreferencesFromResource(R.xml.preferences);
        }
    }
}
