// Stand-in for the Audience Network SDK internal ad error types, with their error codes.
package com.facebook.ads.internal.protocol;

public enum a_2 {
    NO_FILL(1001), INTERNAL_ERROR(2001);

    public final int code;

    a_2(int code) {
        this.code = code;
    }
}
