// Stand-in for the Audience Network SDK internal ad WebView of a banner: a plain WebView.
package com.facebook.ads.internal.view.c;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.Map;

public class a_2 extends WebView {

    public a_2(Context context, WeakReference<c_2> client, int flags) {
        super(context);
    }

    public void d(int width, int height) {
    }

    public Object getViewabilityChecker() {
        return null;
    }

    public static class c_2 {
    }

    public abstract static class d_2 extends c_2 {
        public abstract void a();

        public abstract void b();

        public abstract void d(String url, Map<String, String> params);
    }
}
