// Stand-in for the Audience Network SDK internal exception of a request that cannot be built.
package com.facebook.ads.internal.protocol;

public class b_2 extends Exception {
}
