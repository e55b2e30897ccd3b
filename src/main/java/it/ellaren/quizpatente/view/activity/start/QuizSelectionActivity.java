/*
 * Lets the user pick the quiz type from a grid of two entries. A pick stores its grid position as
 * the app type, wipes stored quiz data through a QuizEngine built for that type, clears the
 * first-launch flag and restarts SplashActivity with the choice. Back leads to MainActivity only
 * once some type is known.
 */
package it.ellaren.quizpatente.view.activity.start;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import io.realm.Realm;

import it.ellaren.quizpatente.R;
import it.ellaren.quizpatente.prefs.WelcomePrefs;
import it.ellaren.quizpatente.data.realm.RealmManager;
import it.ellaren.quizpatente.quiz.engine.QuizEngine;
import it.ellaren.quizpatente.data.model.QuizType;
import it.ellaren.quizpatente.view.activity.MainActivity;
import it.ellaren.quizpatente.view.adapter.QuizTypeAdapter;

public class QuizSelectionActivity extends AppCompatActivity {

	@BindView(R.id.gridview)
	GridView gridview;

	@Override
	public void onBackPressed() {
		SharedPreferences sharedPref = getSharedPreferences("tipologiaApp", MODE_PRIVATE);
		int savedType = sharedPref.getInt("type", -1);
		// A type counts as known from either store. Example: on a fresh install both reads give
		// -1, so the snackbar shows and the screen stays.
		if (savedType >= 0 || WelcomePrefs.getInstance(this).getAppType() != -1) {
			startActivity(new Intent(QuizSelectionActivity.this, MainActivity.class));
			finish();
		} else {
			Snackbar.make(getWindow().getDecorView(), "Devi prima selezionare il tipo di quiz", Snackbar.LENGTH_LONG)
					.show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quiz_type);

		ButterKnife.bind(this);
		// Realm and RealmManager have to be set up here, because the click handler reaches the
		// Realm through RealmManager.peekInstance().
		Realm.init(QuizSelectionActivity.this);
		RealmManager.getInstance(QuizSelectionActivity.this);

		// Grid positions 0 and 1 match the third constructor argument of each entry, but the
		// handler stores position, not that field.
		QuizType[] quizType = {new QuizType("AM", "am", 0), new QuizType("A/B", "ab", 1)};

		QuizTypeAdapter gridAdapter = new QuizTypeAdapter(QuizSelectionActivity.this, R.layout.quiz_type_row, quizType);
		gridview.setAdapter(gridAdapter);
		gridview.setOnItemClickListener((parent, v, position, id) -> {
			// setAppType must run first: the engine on the next line reads the type back from
			// WelcomePrefs.
			WelcomePrefs.getInstance(this).setAppType(position);
			QuizEngine engine = new QuizEngine(WelcomePrefs.getInstance(this).getAppType(), RealmManager.peekInstance().getRealm());
			engine.resetAllData(RealmManager.peekInstance().getRealm());

			// With the flag false, SplashActivity takes its later-launch branch, which sees the
			// new type at 0 or above.
			WelcomePrefs.getInstance(this).setFirstTimeLaunch(false);

			// CLEAR_TOP plus finish() leave this screen off the stack. The choice also travels as
			// an extra keyed by the package name.
			startActivity(new Intent(QuizSelectionActivity.this, SplashActivity.class)
					.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
					.putExtra(getPackageName()+".tipoQuiz", position));
			finish();
		});
	}
}
