/*
 * Picks the first real screen 500 ms after start from saved state. On later launches the checks
 * run in order: no app type leads to QuizSelectionActivity, a zero gdpr value to
 * PrivacySettingsActivity, a type still pending in "tipologiaApp" to RecoverActivity, and anything
 * else to MainActivity. On a first launch with a pending type it restores the data in place and
 * opens MainActivity; without one it opens StartActivity. Each branch of the delayed check
 * finishes the splash.
 */
package it.ellaren.quizpatente.view.activity.start;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import io.realm.Realm;
import io.realm.RealmList;

import it.ellaren.quizpatente.R;
import it.ellaren.quizpatente.prefs.WelcomePrefs;
import it.ellaren.quizpatente.data.realm.RealmManager;
import it.ellaren.quizpatente.quiz.engine.QuizEngine;
import it.ellaren.quizpatente.quiz.engine.QuizFileLoader;
import it.ellaren.quizpatente.data.model.QuizStats;
import it.ellaren.quizpatente.data.model.SmartQuiz;
import it.ellaren.quizpatente.data.model.SmartQuizArgs;
import it.ellaren.quizpatente.view.activity.MainActivity;

import java.util.HashMap;

public class SplashActivity extends AppCompatActivity {

	/**
	 * Request code compared in onActivityResult; only this code with RESULT_OK opens MainActivity
	 * and closes the splash.
	 */
	private int splashRequestCode = 5000;
	private ProgressBar progressBar;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (splashRequestCode == requestCode && resultCode == RESULT_OK) {
			data.getData().toString();
			startActivity(new Intent(SplashActivity.this, MainActivity.class));
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		progressBar = findViewById(R.id.progress);

		progressBar.animate();

		// Handler() with no looper posts to the current thread's looper, here the main one, so the
		// checks and the restore below run on the UI thread after 500 ms.
		new Handler().postDelayed(() -> {
			if (!WelcomePrefs.getInstance(SplashActivity.this).isFirstTimeLaunch()) {
				if (WelcomePrefs.getInstance(SplashActivity.this).getAppType() >= 0) {
					// Any nonzero gdpr value passes; 0 sends the user to the privacy screen first.
					if (WelcomePrefs.getInstance(SplashActivity.this).getGdpr() != 0) {
						// A saved type still in "tipologiaApp" means its data was never restored
						// (the first-launch restore did not finish): RecoverActivity restores it.
						startActivity(new Intent(SplashActivity.this, getSharedPreferences("tipologiaApp", MODE_PRIVATE).getInt("type", -1) != -1 ? RecoverActivity.class : MainActivity.class));
						finish();
					} else {
						startActivity(new Intent(SplashActivity.this, PrivacySettingsActivity.class));
						finish();
					}

				} else {
					startActivity(new Intent(SplashActivity.this, QuizSelectionActivity.class));
					finish();
				}
			} else {
				// First-launch branch: a type left in "tipologiaApp" means there is data to
				// restore before anything else.
				SharedPreferences sharedPref = getSharedPreferences("tipologiaApp", MODE_PRIVATE);
				int savedType = sharedPref.getInt("type", -1);
				// Example: a saved type 1 becomes the app type and its data is restored. The flags
				// are then flipped and the pending type reset to -1, so the next launch takes the
				// branch above with type 1 and goes to MainActivity.
				if (savedType != -1) {
					// Stored before the engine is built, because the engine reads the type back
					// from WelcomePrefs.
					WelcomePrefs.getInstance(SplashActivity.this).setAppType(savedType);
					Realm.init(SplashActivity.this);
					RealmManager.getInstance(SplashActivity.this);
					QuizEngine engine = new QuizEngine(WelcomePrefs.getInstance(this).getAppType(),
							RealmManager.peekInstance().getRealm());
					QuizFileLoader loader = new QuizFileLoader(this, engine);
					HashMap<String, Object> data = loader.loadAllData();

					engine.saveQuizzes(RealmManager.peekInstance().getRealm(), (RealmList) data.get("archivio"));
					engine.saveStatistics(RealmManager.peekInstance().getRealm(), (QuizStats) data.get("statistiche"));
					engine.saveSmartQuiz(RealmManager.peekInstance().getRealm(), (SmartQuiz) data.get("smartquiz"));
					engine.saveSmartQuizArgs(RealmManager.peekInstance().getRealm(),
							(SmartQuizArgs) data.get("smartquizargs"));
					engine.saveErrors(RealmManager.peekInstance().getRealm(),
							(RealmList) data.get("ripassoerrori"));

					// Both flags are written only after every save has returned, so a restore that
					// stops earlier leaves them unchanged and the next launch repeats this branch.
					WelcomePrefs.getInstance(SplashActivity.this).setFirstTimeLaunch(false);
					sharedPref = getSharedPreferences("tipologiaApp", MODE_PRIVATE);
					sharedPref.edit().putInt("type", -1).apply();
					startActivity(new Intent(SplashActivity.this, MainActivity.class));
					finish();
				} else {
					// No pending type: first launch stays true, and StartActivity takes over the
					// setup.
					WelcomePrefs.getInstance(SplashActivity.this).setFirstTimeLaunch(true);
					startActivity(new Intent(SplashActivity.this, StartActivity.class));
					finish();
				}
			}
		}, 500);
	}
}
