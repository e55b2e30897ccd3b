/*
 * Callback interface with six notifications about a t session; one of them also carries a View and
 * one a c_2 error.
 */
package com.facebook.ads.b0;

import android.view.View;

import com.facebook.ads.loader.view.t;
import com.facebook.ads.c_2;

public interface a_2 {

    void a(t session);

    void d(t session, View view);

    void b(t session);

    void c(t session);

    void e(t session, c_2 error);

    void f(t session);
}
