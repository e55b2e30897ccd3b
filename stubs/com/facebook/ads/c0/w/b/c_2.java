// Stand-in for the Audience Network SDK internal debug logger.
package com.facebook.ads.c0.w.b;

import android.content.Context;
import android.util.Log;

public class c_2 {

    public static void a() {
    }

    public static void b(Context context, String message) {
        Log.d("AudienceNetwork", message);
    }
}
