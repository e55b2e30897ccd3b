package it.ellaren.quizpatente.billing;

/**
 * Notified of the ad-removal state; BillingManager discards the returned boolean.
 */
public interface AdsStatusListener {
    /**
     * Called after a successful inventory query and after a successful
     * ad-removal purchase.
     *
     * @param removed whether the ads have been removed
     */
    boolean onAdsStatusChanged(boolean removed);
}
