// Stand-in for the Audience Network SDK internal ad configuration of a request: nothing to configure.
package com.facebook.ads.internal.protocol;

import android.content.Context;

public class j {

    public j(Context context, String a, String b, String c) throws b_2 {
    }
}
