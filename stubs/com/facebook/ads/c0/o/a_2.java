// Stand-in for the Audience Network SDK internal SDK set-up: nothing to set up.
package com.facebook.ads.c0.o;

import android.content.Context;

public class a_2 {

    public static void b(Context context) {
    }
}
