// Stand-in for the Audience Network SDK internal NativeAdapter: a native ad as its adapter loaded it (title, body,
// cover image; the stand-in's ads have no icon and no video).
package com.facebook.ads.loader.view;

import android.content.Context;

import com.facebook.ads.q;

import java.util.Map;

public abstract class o implements com.facebook.ads.c0.b.a_2 {

    protected String title;
    protected String body;
    protected e_2 cover;

    /** Loads the ad from extras ("data", "definition") and tells the listener. */
    public abstract void k(Context context, w listener, com.facebook.ads.c0.t.c_2 tracker, Map<String, Object> extras,
            q.d_2 mediaCache);

    @Override
    public final com.facebook.ads.internal.protocol.c_2 d() {
        return com.facebook.ads.internal.protocol.c_2.NATIVE;
    }

    public e_2 A() {
        return cover;
    }

    public e_2 B() {
        return null;
    }

    public String D() {
        return null;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    /** An image of the ad: b() its address, d() its width, c() its height. */
    public static class e_2 {
        private final String url;
        private final int width;
        private final int height;

        public e_2(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public String b() {
            return url;
        }

        public int c() {
            return height;
        }

        public int d() {
            return width;
        }
    }
}
