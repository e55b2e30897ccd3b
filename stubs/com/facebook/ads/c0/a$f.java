// Stand-in for the Audience Network SDK internal ad action factory: no link of an ad leads to an action.
package com.facebook.ads.c0;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public class a$f {

    public static a$e a(Context context, com.facebook.ads.c0.t.c_2 tracker, String token, Uri uri,
            Map<String, String> params) {
        return null;
    }

    public static boolean c(String authority) {
        return false;
    }
}
