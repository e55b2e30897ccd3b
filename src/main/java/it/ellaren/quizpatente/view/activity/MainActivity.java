package it.ellaren.quizpatente.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import it.ellaren.quizpatente.R;
import it.ellaren.quizpatente.billing.BillingManager;
import it.ellaren.quizpatente.view.activity.profile.LoginActivity;
import it.ellaren.quizpatente.view.views.ReviewPrompter;

/**
 * Home screen: the menu (MenuFragment) with the sponsors (SponsorFragment) beside it, under the
 * snow effect; both fragments are declared in the layout. It also asks the store whether the ad
 * removal is bought, as every start reaches it.
 */
public class MainActivity extends AppCompatActivity {

    private BillingManager billingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Counts one launch; a recreated activity is the same launch.
        if (savedInstanceState == null) ReviewPrompter.checkAndPrompt(this);
        // Each instance sets up its own manager and disposes of it in onDestroy. No listener is
        // set here, unlike PurchaseActivity.
        billingManager = new BillingManager(this);
        billingManager.startSetup();
    }

    @Override
    protected void onDestroy() {
        billingManager.dispose();
        super.onDestroy();
    }

    /** "Accedi" opens the sign-in screen. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu.FIRST is the id that onOptionsItemSelected matches.
        menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, "Accedi");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item goes to the default handling.
        if (item.getItemId() != Menu.FIRST) return super.onOptionsItemSelected(item);
        startActivity(new Intent(this, LoginActivity.class));
        return true;
    }
}
