// Stand-in for the Audience Network SDK's NativeAdBase: the title, body and cover image of a loaded native ad.
package com.facebook.ads;

import com.facebook.ads.loader.view.o;

public abstract class q {

    final o adapter;

    q(o adapter) {
        this.adapter = adapter;
    }

    public static d_2 k() {
        return d_2.ALL;
    }

    public c_2 g() {
        return new c_2(adapter.A());
    }

    public String getAdHeadline() {
        return adapter.getTitle();
    }

    public String getAdBodyText() {
        return adapter.getBody();
    }

    public enum d_2 { ALL }

    public static class c_2 {
        private final o.e_2 image;

        c_2(o.e_2 image) {
            this.image = image;
        }

        public int a() {
            return image.c();
        }

        public int b() {
            return image.d();
        }
    }
}
