// Stand-in for the Audience Network SDK internal ad WebView of a banner: a plain WebView holding its client weakly.
package com.facebook.ads.internal.view.c;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.Map;

public class a_2 extends WebView {

    private final WeakReference<c_2> client;

    public a_2(Context context, WeakReference<c_2> client, int flags) {
        super(context);
        this.client = client;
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
