// Stand-in for the Audience Network SDK's AdSettings: no test mode, no URL prefix.
package com.facebook.ads;

import android.content.Context;

public class f_2 {

    public static boolean e(Context context) {
        return false;
    }

    public static String d() {
        return null;
    }
}
