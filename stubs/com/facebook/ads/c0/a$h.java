// Stand-in for the Audience Network SDK internal check of a banner payload before it is shown: none is blocked.
package com.facebook.ads.c0;

import android.content.Context;

public class a$h {

    public static boolean b(Context context, com.facebook.ads.c0.b.r payload, com.facebook.ads.c0.t.c_2 tracker) {
        return false;
    }
}
