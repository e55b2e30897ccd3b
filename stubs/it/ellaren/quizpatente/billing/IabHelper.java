// Stand-in for the in-app billing helper (Google Play billing service) that BillingManager calls:
// the service cannot be had here, so this store answers unpaid. Setup succeeds, the inventory
// holds only the purchases in ownedForTests (which only a test's own call fills), and a purchase
// flow ends unpaid.
package it.ellaren.quizpatente.billing;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class IabHelper {

    /** Purchases the store holds for this user, by SKU; only tests put anything here. */
    public static final Map<String, Purchase> ownedForTests = new HashMap<>();

    public interface SetupFinishedListener {
        void onSetupFinished(IabResult result);
    }

    public interface QueryInventoryListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface PurchaseFinishedListener {
        void onPurchaseFinished(IabResult result, Purchase purchase);
    }

    public static class IabAsyncInProgressException extends Exception {
    }

    public IabHelper(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable) {
    }

    /**
     * Setup and the inventory query call back before returning here, while the real helper answers
     * later on the main thread.
     */
    public void startSetup(SetupFinishedListener listener) {
        listener.onSetupFinished(new IabResult(0, "Setup successful"));
    }

    public void queryInventoryAsync(QueryInventoryListener listener) throws IabAsyncInProgressException {
        listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful"), new Inventory(new HashMap<>(ownedForTests)));
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseFinishedListener listener, String payload) throws IabAsyncInProgressException {
        listener.onPurchaseFinished(new IabResult(-1005, "Purchase not completed: no payment made for " + sku), null);
    }

    public void dispose() throws IabAsyncInProgressException {
    }
}
