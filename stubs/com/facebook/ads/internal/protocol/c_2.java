// Stand-in for the Audience Network SDK internal ad placement types.
package com.facebook.ads.internal.protocol;

public enum c_2 {
    NATIVE, BANNER, INTERSTITIAL, NATIVE_BANNER, INSTREAM, REWARDED_VIDEO
}
