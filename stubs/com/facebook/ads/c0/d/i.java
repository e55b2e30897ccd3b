// Stand-in for the Audience Network SDK internal rewarded-video controller: no rewarded video is ever served.
package com.facebook.ads.c0.d;

import com.facebook.ads.v;

public class i {

    public i(j adData) {
    }

    public void i() {
    }

    public void j() {
    }

    public void k(v ad, String adMarkup, boolean withProgressBar) {
    }

    public boolean l(v ad, int atTimeMillis) {
        return false;
    }

    public boolean m() {
        return false;
    }
}
