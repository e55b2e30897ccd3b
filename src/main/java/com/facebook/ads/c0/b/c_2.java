/*
 * Listener methods taking an m ad; b adds reward data and a flag, c adds an error.
 */
package com.facebook.ads.c0.b;

public interface c_2 {

    void a();

    void b(m ad, String rewardData, boolean set);

    void c(m ad, com.facebook.ads.c_2 adError);

    void d(m ad);

    void e(m ad);

    void f(m ad);

    void g(m ad);
}
