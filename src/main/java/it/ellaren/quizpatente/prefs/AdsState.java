/*
 * Holds the process-wide ads-removed flag that BillingManager writes.
 */
package it.ellaren.quizpatente.prefs;

public class AdsState {
    public static boolean adsRemoved = false;
}
