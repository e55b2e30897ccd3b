// Stand-in for the Audience Network SDK's MediaView: a plain grey area where a native ad's media goes.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This shows only a grey fill; the SDK's MediaView renders the ad's image or video.
        setBackgroundColor(Color.LTGRAY);
    }
}
