package com.facebook.ads;

/**
 * Callbacks for v; the listener is stored through v.e().
 */
public interface x extends d_2 {

    @Override
    void b(a_2 ad);


    /**
     * Invoked when RewardedVideo has finished playing.
     */
    void onRewardedVideoCompleted();

    void g();
}
