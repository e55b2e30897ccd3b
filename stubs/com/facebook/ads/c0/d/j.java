// Stand-in for the Audience Network SDK internal rewarded-video ad data: its context, placement, ad and listener e.
package com.facebook.ads.c0.d;

import android.content.Context;

import com.facebook.ads.v;
import com.facebook.ads.x;

public class j {

    public x e;

    public j(Context context, String placementId, v ad) {
    }
}
