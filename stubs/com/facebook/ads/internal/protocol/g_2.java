// Stand-in for the Audience Network SDK internal native ad formats.
package com.facebook.ads.internal.protocol;

public enum g_2 {
    NATIVE_UNKNOWN
}
