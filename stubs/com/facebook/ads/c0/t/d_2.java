// Stand-in for the Audience Network SDK internal event tracker factory.
package com.facebook.ads.c0.t;

import android.content.Context;

public class d_2 {

    public static c_2 c(Context context) {
        return new c_2();
    }
}
