// Stand-in for the Audience Network SDK internal placement of a server answer: its definition and its ads, handed out
// one at a time by f() until none is left.
package com.facebook.ads.c0.n;

import java.util.List;

public class c_2 {

    private final d_2 definition;
    private final List<a_2> ads;
    private int next;

    public c_2(d_2 definition, List<a_2> ads) {
        this.definition = definition;
        this.ads = ads;
    }

    public d_2 a() {
        return definition;
    }

    public int e() {
        return ads.size();
    }

    public a_2 f() {
        return next < ads.size() ? ads.get(next++) : null;
    }
}
