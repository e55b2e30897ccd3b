/*
 * Restores saved quiz data for the current app type without waiting for input, then moves on to
 * MainActivity. onCreate loads everything through QuizFileLoader into a map, writes each entry
 * into Realm through the matching QuizEngine save method, resets the pending type and finishes.
 */
package it.ellaren.quizpatente.view.activity.start;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class RecoverActivity extends AppCompatActivity {

	@BindView(R.id.recover_button)
	Button recoverButton;
	@BindView(R.id.skip_button)
	Button skipButton;
	@BindView(R.id.infoContainer)
	LinearLayout infoContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recover);
		ButterKnife.bind(this);
		
		// Realm must be initialised before RealmManager is created and before peekInstance() is
		// called below.
		Realm.init(this);
		RealmManager.getInstance(RecoverActivity.this);
		QuizEngine engine = new QuizEngine(WelcomePrefs.getInstance(this).getAppType(), RealmManager.peekInstance().getRealm());
		QuizFileLoader loader = new QuizFileLoader(this, engine);
		// The map entries are cast below: "archivio" and "ripassoerrori" as RealmLists, the other
		// three as single objects. A value of another type throws ClassCastException, and a
		// missing key passes null straight to the save.
		HashMap<String, Object> data = loader.loadAllData();

		engine.saveQuizzes(RealmManager.peekInstance().getRealm(), (RealmList) data.get("archivio"));
		engine.saveStatistics(RealmManager.peekInstance().getRealm(), (QuizStats) data.get("statistiche"));
		engine.saveSmartQuiz(RealmManager.peekInstance().getRealm(), (SmartQuiz) data.get("smartquiz"));
		engine.saveSmartQuizArgs(RealmManager.peekInstance().getRealm(), (SmartQuizArgs) data.get("smartquizargs"));
		engine.saveErrors(RealmManager.peekInstance().getRealm(), (RealmList) data.get("ripassoerrori"));

		SharedPreferences sharedPref = getSharedPreferences("tipologiaApp", MODE_PRIVATE);
		// Setting -1 ends the pending state, so SplashActivity, which sends users here only while
		// this value differs from -1, goes to MainActivity next time.
		sharedPref.edit().putInt("type", -1).apply();
		startActivity(new Intent(RecoverActivity.this, MainActivity.class));
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
