// Stand-in for AdMob's NativeExpressAdView: a plain view that, once an ad is loaded, shows a placeholder ad label.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeExpressAdView extends FrameLayout {

    public NativeExpressAdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest request) {
        TextView label = new TextView(getContext());
        label.setText("Annuncio");
        removeAllViews();
        addView(label);
    }
}
