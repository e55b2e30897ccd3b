// Stand-in for the Audience Network SDK internal ad response: the placement it answers with.
package com.facebook.ads.c0.v;

import com.facebook.ads.c0.n.c_2;

public class f_2 {

    private final c_2 placement;

    public f_2(c_2 placement) {
        this.placement = placement;
    }

    public c_2 a() {
        return placement;
    }
}
