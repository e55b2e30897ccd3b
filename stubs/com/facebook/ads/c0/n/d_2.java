// Stand-in for the Audience Network SDK internal ad definition of a placement: refresh interval (0 = none given)
// and the banner view's settings (none: 0).
package com.facebook.ads.c0.n;

public class d_2 {

    private final long refreshMillis;

    public d_2(long refreshMillis) {
        this.refreshMillis = refreshMillis;
    }

    public long d() {
        return refreshMillis;
    }

    public int g() {
        return 0;
    }

    public int i() {
        return 0;
    }

    public int j() {
        return 0;
    }
}
