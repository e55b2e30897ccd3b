// Stand-in for the Audience Network SDK internal advertising-id lookup: there is none.
package com.facebook.ads.c0.s;

import android.content.Context;

public class a_2 {

    public static String g(Context context) {
        return null;
    }
}
