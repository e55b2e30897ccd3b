/*
 * Manages the in-app purchase of the "rimozione_pubblicita" item through IabHelper and publishes
 * whether ads are removed. startSetup creates the helper and, once asynchronous setup succeeds,
 * queries the inventory. queryListener then writes the static AdsState.adsRemoved flag and informs
 * the registered AdsStatusListener. launchPurchaseFlow starts a purchase that ends in
 * purchaseListener, which checks the result and the payload before notifying the listener. dispose
 * releases the helper and sets it to null, and each callback returns early when it finds helper
 * null.
 */
package it.ellaren.quizpatente.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.util.Log;

import it.ellaren.quizpatente.prefs.AdsState;

public class BillingManager {
    /**
     * Created by startSetup and set to null by dispose; launchPurchaseFlow dereferences it, so
     * startSetup must have run first.
     */
    IabHelper helper;
    AdsStatusListener listener;
    /**
     * Passed to IabHelper as the key it verifies purchase signatures with.
     */
    String publicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    Activity activity;
    /**
     * Set to true by markAdsRemoved; nothing else in this class writes it.
     */
    Boolean purchased = false;
    /**
     * Sent with every purchase flow and compared by verifyPurchase, so a purchase carrying any
     * other payload is rejected.
     */
    String payload = "ANY_PAYLOAD_STRING";
    IabHelper.QueryInventoryListener queryListener = (result, inv) -> {
        Log.d("QUIZ APP PURCHASE", "Query inventory finished.");

        // Have we been disposed of in the meantime? If so, quit.
        if (helper == null) return;

        // Is it a failure?
        if (result.isFailure()) {
            // On a failed query AdsState is left as it was and the listener is not called.
            return;
        }

        Log.d("QUIZ APP PURCHASE", "Query inventory was successful.");


        Purchase adRemovalPurchase = inv.getPurchase("rimozione_pubblicita");

        // True only when the inventory holds the item and its payload matches; a missing purchase
        // sets the shared flag back to false.
        AdsState.adsRemoved = adRemovalPurchase != null && verifyPurchase(adRemovalPurchase);
        markAdsRemoved();
        if (listener != null)
            listener.onAdsStatusChanged(AdsState.adsRemoved);
        Log.d("QUIZ APP PURCHASE", "User has " + (AdsState.adsRemoved ? "REMOVED ADS" : "NOT REMOVED ADS"));
        Log.d("QUIZ APP PURCHASE", "Initial inventory query finished; enabling main UI.");
    };
    IabHelper.PurchaseFinishedListener purchaseListener = (IabResult result, Purchase purchase) -> {
        Log.d("QUIZ APP PURCHASE", "Purchase finished: " + result + ", purchase: " + purchase);

        // if we were disposed of in the meantime, quit.
        if (helper == null) return;

        if (result.isFailure()) {
            showError("Error purchasing: " + result);
            return;
        }

        // Reached only for a successful result; a null purchase also fails this check.
        if (!verifyPurchase(purchase)) {
            showError("Error purchasing. Authenticity verification failed.");
            return;
        }

        Log.d("QUIZ APP PURCHASE", "Purchase successful.");

        // Only the ad-removal item notifies the listener, which receives the current value of the
        // shared AdsState flag.
        if (purchase.getSku().equals("rimozione_pubblicita")) {
            markAdsRemoved();
            if (listener != null)
                listener.onAdsStatusChanged(AdsState.adsRemoved);
        }
    };

    public BillingManager(Activity activity) {
        this.activity = activity;
    }


    /**
     * Returns true if any of three fixed package names is installed, stopping at the first match.
     */
    private boolean isLuckyPatcherInstalled() {
        if (isPackageInstalled("com.dimonvideo.luckypatcher")) {
            return true;
        }
        if (isPackageInstalled("com.chelpus.luckypatcher")) {
            return true;
        }
        if (isPackageInstalled("com.android.vending.billing.InAppBillingService.LACK")) {
            return true;
        }
        return false;
    }

    /**
     * getApplicationInfo throws when the package is absent, and the catch turns that into false.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = activity.getPackageManager();
        try {
            return pm.getApplicationInfo(packagename, 0) != null;
        } catch (Exception e) {
            return false;
        }
    }

    private void markAdsRemoved() {
        purchased = true;
    }

    /**
     * Posts the dialog to the UI thread, so purchase callbacks can call it from any thread.
     */
    void showAlert(final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder bld = new AlertDialog.Builder(activity);
                bld.setMessage(message);
                bld.setNeutralButton("OK", null);
                Log.d("QUIZ APP PURCHASE", "Showing alert dialog: " + message);
                bld.create().show();
            }
        });
    }

    /**
     * The message is prefixed again, so a failed purchase shows "Error: Error purchasing: "
     * followed by the result.
     */
    void showError(String message) {
        Log.e("QUIZ APP PURCHASE", "**** TrivialDrive Error: " + message);
        showAlert("Error: " + message);
    }

    public void startSetup() {
        // Create the helper, passing it our context and the public key to verify signatures with
        Log.d("QUIZ APP PURCHASE", "Creating IAB helper.");
        helper = new IabHelper(activity, publicKey);

        // Debug logging stays off
        helper.enableDebugLogging(false);

        // Start setup; the listener is called once setup completes.
        Log.d("QUIZ APP PURCHASE", "Starting setup.");
        // Setup completes asynchronously; the inventory query starts only from this callback and
        // only when setup succeeded.
        helper.startSetup(result -> {
            Log.d("QUIZ APP PURCHASE", "Setup finished.");

            if (!result.isSuccess()) {
                // Setup failed.
                return;
            }

            // Have we been disposed of in the meantime? If so, quit.
            if (helper == null) return;

            // IAB is fully set up. Now, let's get an inventory of stuff we own.

            Log.d("QUIZ APP PURCHASE", "Setup successful. Querying inventory.");
            try {
                // Throws if another asynchronous helper operation is running; the exception is
                // only printed and AdsState stays unchanged.
                helper.queryInventoryAsync(queryListener);
            } catch (IabHelper.IabAsyncInProgressException e) {
                e.printStackTrace();
            }
        });
        // Runs right after setup is requested, without waiting for its result; pressing OK on this
        // dialog finishes the activity.
        if (isLuckyPatcherInstalled()) {
            AlertDialog.Builder bld = new AlertDialog.Builder(activity);
            bld.setMessage("È stata rivelata una modifica al package dell'applicazione da parte di Lucky Patcher, non puoi continuare a utilizzare l'applicazione");
            bld.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int arg1) {
                    activity.finish();
                }

            });
            Log.d("QUIZ APP PURCHASE", "Showing alert dialog: " + "È stata rivelata una modifica al package dell'applicazione da parte di Lucky Patcher, non puoi continuare a utilizzare l'applicazione");
            bld.create().show();
        }
    }

    /**
     * Does nothing when the helper is already null; afterwards any pending callback sees null and
     * returns.
     */
    public void dispose() {
        Log.d("QUIZ APP PURCHASE", "Destroying helper.");
        if (helper != null) {
            try {
                helper.dispose();
            } catch (IabHelper.IabAsyncInProgressException e) {
                e.printStackTrace();
            }
            helper = null;
        }
    }


    public void launchPurchaseFlow() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The purchase result comes back under request code 10111, and the payload
                    // sent here is the one verifyPurchase expects.
                    helper.launchPurchaseFlow(activity, "rimozione_pubblicita", 10111, purchaseListener, payload);
                } catch (IabHelper.IabAsyncInProgressException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setListener(AdsStatusListener listener) {
        this.listener = listener;
    }


    // A purchase is accepted only if it carries the payload sent with the purchase flow.
    boolean verifyPurchase(Purchase purchase) {
        if (purchase == null) {
            return false;
        }
        // For example, a purchase whose developer payload equals the payload field returns true,
        // while a null or different developer payload returns false because equals is called on
        // the field.
        String developerPayload = purchase.getDeveloperPayload();
        return payload.equals(developerPayload);
    }
}
