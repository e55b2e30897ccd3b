// Stand-in for the Audience Network SDK internal ad error types.
package com.facebook.ads.internal.protocol;

public enum a_2 {
    NO_FILL, INTERNAL_ERROR
}
