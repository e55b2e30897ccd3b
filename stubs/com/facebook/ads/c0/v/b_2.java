// Stand-in for the Audience Network SDK internal ad request: of its arguments the network reads the ad count.
package com.facebook.ads.c0.v;

import android.content.Context;

public class b_2 {

    final int count;

    public b_2(Context context, com.facebook.ads.c0.o.d_2 device, String placementId, com.facebook.ads.c0.w.b.l size,
            com.facebook.ads.internal.protocol.g_2 format, Object template, int count, boolean testMode,
            String urlPrefix, com.facebook.ads.internal.protocol.j config, String requestId, String uniqueId) {
        this.count = count;
    }
}
