// Stand-in for the Audience Network SDK internal viewability tracker of a banner: tracks nothing.
package com.facebook.ads.c0.b;

import android.content.Context;

public class s {

    public s(Context context, com.facebook.ads.c0.t.c_2 tracker, com.facebook.ads.internal.view.c.a_2 view,
            Object viewabilityChecker, i callback) {
    }

    public void a() {
    }

    public void d(r payload) {
    }

    public void f() {
    }
}
