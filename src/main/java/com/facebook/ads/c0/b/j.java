/*
 * Creates a new adapter on each call for the given ad type, or returns null for unlisted types.
 */
package com.facebook.ads.c0.b;

public class j {

    /**
     * When non-null, it is returned for every type in place of a new adapter.
     */
    private static a_2 a_5;

    public a_2 a(com.facebook.ads.internal.protocol.c_2 adType) {
        if (a_5 != null) {
            return a_5;
        }
        switch (adType) {
            case INTERSTITIAL:
                return new m();
            case BANNER:
                return new k();
            case NATIVE:
                return new o();
            case NATIVE_BANNER:
                return new p();
            case INSTREAM:
              return new l();
            case REWARDED_VIDEO:
                return new q();
            default:
                return null;
        }
    }
}
