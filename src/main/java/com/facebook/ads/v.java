/*
 * Wraps one placement's ad. The constructor builds a j bound to the application context and to
 * this object, then an i around that j. Loading, showing, state checks and finalize cleanup all
 * delegate to i, and the x listener is stored on j. f() shows with -1 as the time argument.
 */
package com.facebook.ads;

import android.content.Context;

import com.facebook.ads.c0.d.i;
import com.facebook.ads.c0.d.j;

public class v implements a_2 {

    private final i c;
    private final j b;

    public v(Context context, String placementId) {
        b = new j(context.getApplicationContext(), placementId, this);
        c = new i(b);
    }

    private void a(String adMarkup, boolean withProgressBar) {
        c.k(this, adMarkup, withProgressBar);
    }

    public void b() {
        c.i();
    }

    public boolean c() {
        return c.m();
    }

    public void d(boolean withProgressBar) {
        a(null, withProgressBar);
    }

    public void e(final x listener) {
        b.e = listener;
    }

    public boolean f() {
        return g(-1);
    }

    public boolean g(int atTimeMS) {
        return c.l(this, atTimeMS);
    }

    @Override
    protected void finalize() {
        c.j();
    }
}
