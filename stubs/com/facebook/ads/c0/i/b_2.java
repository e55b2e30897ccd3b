// Stand-in for the Audience Network SDK internal media cache: the placeholder media are local, so there is nothing to
// fetch and c() reports them fetched.
package com.facebook.ads.c0.i;

import android.content.Context;

public class b_2 {

    public b_2(Context context) {
    }

    public void e(String url, int width, int height) {
    }

    public void d(String videoUrl) {
    }

    public void c(a_2 callback) {
        callback.a();
    }
}
