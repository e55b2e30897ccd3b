// Stand-in for the Audience Network SDK internal ad definition of a placement: no refresh interval given (0)
// and the banner view's settings (none: 0).
package com.facebook.ads.c0.n;

public class d_2 {

    public long d() {
        return 0;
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
