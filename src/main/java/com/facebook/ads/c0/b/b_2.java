/*
 * Callbacks through which adapter k reports its view, load errors and events.
 */
package com.facebook.ads.c0.b;

import android.view.View;

public interface b_2 {

    void a(k adapter, com.facebook.ads.c_2 error);

    void b(k adapter);

    void c(k adapter);

    void d(k adapter, View view);
}
