// Stand-in for the Audience Network SDK internal rewarded video adapter that the factory j makes: a plain adapter that loads nothing.
package com.facebook.ads.c0.b;

public class q implements a_2 {

    @Override
    public String c() {
        return null;
    }

    @Override
    public com.facebook.ads.internal.protocol.c_2 d() {
        return com.facebook.ads.internal.protocol.c_2.REWARDED_VIDEO;
    }

    @Override
    public void onDestroy() {
    }
}
