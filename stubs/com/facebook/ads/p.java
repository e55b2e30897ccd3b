// Stand-in for the Audience Network SDK's NativeAd: one ad of a NativeAdsManager pool, over the adapter that loaded it.
package com.facebook.ads;

import android.content.Context;

import com.facebook.ads.loader.view.o;

public class p extends q {

    public p(Context context, o adapter, Object tag) {
        super(adapter);
    }

    public p(p ad) {
        super(ad.adapter);
    }
}
