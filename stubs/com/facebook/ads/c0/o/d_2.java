// Stand-in for the Audience Network SDK internal device information of a request.
package com.facebook.ads.c0.o;

import android.content.Context;

public class d_2 {

    public d_2(Context context, boolean refresh) {
    }
}
