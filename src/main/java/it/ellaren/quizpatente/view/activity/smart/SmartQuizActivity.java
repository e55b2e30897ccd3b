/*
 * Shows the smart quiz in a one-page ViewPager under a toolbar whose up arrow closes the activity,
 * and opens an info dialog from the options menu. onCreate binds the views, installs the toolbar
 * as action bar and then fills the pager. loadAds has an empty body here.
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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.ellaren.quizpatente.R;
import it.ellaren.quizpatente.view.activity.BaseAdActivity;
import it.ellaren.quizpatente.view.adapter.FragmentTabAdapter;
import it.ellaren.quizpatente.view.fragment.smart.SmartFragment;

public class SmartQuizActivity extends BaseAdActivity {

	@BindView(R.id.smartquiz_pager)
	ViewPager viewPager;
	@BindView(R.id.toolbar)
	Toolbar toolbar;

	/**
	 * The adapter holds a single SmartFragment page, so the pager has nothing to swipe to.
	 */
	private void setupViewPager(ViewPager viewPager) {
		FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
		adapter.addFragment(new SmartFragment(), "Smart Ministeriale");

		viewPager.setAdapter(adapter);

	}

	@Override
	public void loadAds() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_smartquiz);
		setTitle("Smart Quiz");
		// Must come before setSupportActionBar and setupViewPager, since toolbar and viewPager
		// stay null until binding runs.
		ButterKnife.bind(this);

		setSupportActionBar(toolbar);

		// getSupportActionBar is non-null here because the toolbar was just installed. The
		// navigation listener handles the up arrow with finish(), closing this activity instead of
		// navigating to a parent.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(v -> finish());
		setupViewPager(viewPager);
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
		// The info item opens a cancelable dialog with no title bar, built from dialog_info. Only
		// its two text views are filled, and its yes button just dismisses it. Returning true
		// consumes the click; any other item falls through to the superclass.
		if (id == R.id.info) {
			final Dialog infoDialog = new Dialog(this);
			infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			infoDialog.setCancelable(true);
			infoDialog.setContentView(R.layout.dialog_info);

			TextView title = infoDialog.findViewById(R.id.text_dialog);
			title.setText("Informazioni sullo Smart Quiz Per argomento");
			TextView message = infoDialog.findViewById(R.id.message_layout);
			message.setText("Lo smart quiz consiste in una serie di test in cui tutte le domande sono diverse. Completando lo Smart Quiz hai affrontato tutte le possibili domande che potresti incontrare all'esame.");
			Button yesButton = infoDialog.findViewById(R.id.button_yes);
			yesButton.setOnClickListener(v -> infoDialog.dismiss());
			infoDialog.show();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}


	@Override
	protected void onStop() {
		super.onStop();
	}

}
