package it.ellaren.quizpatente.view.activity.start;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.ellaren.quizpatente.R;
import it.ellaren.quizpatente.prefs.WelcomePrefs;
import it.ellaren.quizpatente.view.activity.MainActivity;

/**
 * Consent screen; SplashActivity opens it when getGdpr() returns 0.
 */
public class PrivacySettingsActivity extends AppCompatActivity {

	@BindView(R.id.privacyText)
	TextView privacyText;
	@BindView(R.id.checkboxGDPR)
	CheckBox checkBoxGDPR;
	@BindView(R.id.checkboxAge)
	CheckBox checkBoxAge;
	@BindView(R.id.buttonNext)
	Button buttonNext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privacy);
		ButterKnife.bind(this);
		
		privacyText.setOnClickListener(v -> {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://www.iubenda.com/privacy-policy/POLICY_ID"));
			startActivity(browserIntent);
		});
		// Without both boxes ticked nothing is stored and the screen stays. Acceptance is stored
		// before leaving, so the next splash check goes straight to MainActivity; finish keeps
		// this screen off the back stack.
		buttonNext.setOnClickListener(v -> {
			if (!checkBoxGDPR.isChecked() || !checkBoxAge.isChecked()) return;
			WelcomePrefs.getInstance(this).setGdprAccepted();
			startActivity(new Intent(PrivacySettingsActivity.this, MainActivity.class));
			finish();
		});
	}
}
