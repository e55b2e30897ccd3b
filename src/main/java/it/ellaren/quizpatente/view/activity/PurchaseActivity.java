/*
 * Shows whether ads are removed and offers a buy button. The screen first reflects the cached
 * AdsState flag; BillingManager, registered as the listener, then reports changes through
 * onAdsStatusChanged. The button starts the store purchase flow, and the billing manager is
 * disposed together with the activity.
 */
package it.ellaren.quizpatente.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import it.ellaren.quizpatente.R;
import it.ellaren.quizpatente.billing.AdsStatusListener;
import it.ellaren.quizpatente.billing.BillingManager;
import it.ellaren.quizpatente.prefs.AdsState;

/**
 * Ad removal: shows whether the ads are removed and starts the purchase through BillingManager.
 */
public class PurchaseActivity extends AppCompatActivity implements AdsStatusListener {

    private BillingManager billingManager;
    private TextView status;
    private Button buy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        setTitle("Rimuovi pubblicità");
        status = findViewById(R.id.purchase_status);
        buy = findViewById(R.id.purchase_button);
        // Runs before billing setup, so the screen shows the last known state at once instead of
        // waiting for the store.
        onAdsStatusChanged(AdsState.adsRemoved);

        billingManager = new BillingManager(this);
        // Set before startSetup, so any status the manager reports once setup begins reaches this
        // screen.
        billingManager.setListener(this);
        billingManager.startSetup();
        buy.setOnClickListener(v -> billingManager.launchPurchaseFlow());
    }

    @Override
    public boolean onAdsStatusChanged(boolean removed) {
        status.setText(removed ? "Pubblicità rimossa. Grazie!" : "La pubblicità è attiva.");
        buy.setVisibility(removed ? View.GONE : View.VISIBLE);
        return removed;
    }

    @Override
    protected void onDestroy() {
        billingManager.dispose();
        super.onDestroy();
    }
}
