/*
 * Contract for ad adapters: a string from c(), the ad type from d(), and teardown.
 */
package com.facebook.ads.c0.b;

public interface a_2 {

    String c();

    com.facebook.ads.internal.protocol.c_2 d();

    void onDestroy();
}
