/*
 * Shows the smart quiz by topic as two tabbed pages: a SmartArgumentFragment and an archive of
 * completed smart quizzes. onCreate binds the views and installs the toolbar as action bar, with
 * an up arrow that finishes the activity. It then fills the pager and links the TabLayout to it.
 * The options menu shows an info dialog. loadAds has an empty body here.
 */
package it.ellaren.quizpatente.view.activity.smart;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import it.ellaren.quizpatente.R;
import it.ellaren.quizpatente.view.activity.BaseAdActivity;
import it.ellaren.quizpatente.view.adapter.FragmentTabAdapter;
import it.ellaren.quizpatente.view.fragment.smart.SmartArgumentFragment;
import it.ellaren.quizpatente.view.fragment.statistics.ArchivioQuizFragment;

public class SmartQuizArgomentoActivity extends BaseAdActivity {

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.smartquiz_pager)
	ViewPager viewPager;
	@BindView(R.id.smart_tabs)
	TabLayout tabLayout;

	/**
	 * Page order follows the addFragment calls: index 0 is the topic list, index 1 the archive.
	 */
	private void setupViewPager(ViewPager viewPager) {

		Fragment smartQuiz = new SmartArgumentFragment();

		Bundle bundle = new Bundle();
		// The archive fragment gets its type through arguments under the key "tipologia", set
		// before it is handed to the adapter.
		bundle.putInt("tipologia", 2);
		Fragment archivio = new ArchivioQuizFragment();
		archivio.setArguments(bundle);

		FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
		adapter.addFragment(smartQuiz, "Per Argomento");
		adapter.addFragment(archivio, "Smart Quiz Svolti");

		viewPager.setAdapter(adapter);
	}

	@Override
	public void loadAds() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_smart_argomento);
		setTitle("Quiz Per Argomento");
		// Binding has to precede every use of toolbar, viewPager and tabLayout below, which are
		// null until then.
		ButterKnife.bind(this);
		setSupportActionBar(toolbar);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(v -> finish());

		setupViewPager(viewPager);
		// Runs after setupViewPager, so the tabs are built from the adapter already installed on
		// the pager.
		tabLayout.setupWithViewPager(viewPager);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_smart, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// Same dialog as in SmartQuizActivity, with its title text identical to that screen's and
		// a longer message. The yes button only dismisses it, and cancelable lets Back or an
		// outside tap close it too.
		if (id == R.id.info) {
			final Dialog infoDialog = new Dialog(this);
			infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			infoDialog.setCancelable(true);
			infoDialog.setContentView(R.layout.dialog_info);

			((TextView) infoDialog.findViewById(R.id.text_dialog)).setText("Informazioni sullo Smart Quiz Per argomento");
			((TextView) infoDialog.findViewById(R.id.message_layout)).setText("Come per lo smart quiz, lo smart quiz per argomento consiste in una serie di test raggruppati per capitolo in cui tutte le domande sono diverse. Completando lo Smart Quiz per argomento hai affrontato tutte le possibili domande che potresti incontrare all'esame.");

			Button yesButton = infoDialog.findViewById(R.id.button_yes);
			yesButton.setOnClickListener(v -> infoDialog.dismiss());
			infoDialog.show();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

}
