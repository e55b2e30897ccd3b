/*
 * Receives the rewarded video broadcasts for one placement and turns each into a call on the z
 * callback. a() builds a filter of eight actions, each made placement-specific by passing the id
 * to g(), and onReceive matches an incoming action against the same eight strings.
 */
package com.facebook.ads.c0.b;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.facebook.ads.internal.view.m$l$n;

/**
 * Dispatches rewarded video broadcast actions to the callback.
 */
public class a0 extends BroadcastReceiver {

    /**
     * Passed as the argument to most callbacks; the CLOSED and ACTIVITY_DESTROYED callbacks take
     * no arguments.
     */
    private y c;
    private z b;
    private String a;

    public a0(
            String placementId,
            y listenerTarget,
            z callback) {
        this.c = listenerTarget;
        this.b = callback;
        this.a = placementId;
    }

    /**
     * The caller registers this receiver with the returned filter, so only these eight
     * placement-specific actions reach onReceive.
     */
    public IntentFilter a() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(m$l$n.REWARDED_VIDEO_COMPLETE.g(a));
        intentFilter.addAction(m$l$n.REWARDED_VIDEO_ERROR.g(a));
        intentFilter.addAction(m$l$n.REWARDED_VIDEO_AD_CLICK.g(a));
        intentFilter.addAction(m$l$n.REWARDED_VIDEO_IMPRESSION.g(a));
        intentFilter.addAction(m$l$n.REWARDED_VIDEO_CLOSED.g(a));
        intentFilter.addAction(m$l$n.REWARD_SERVER_SUCCESS.g(a));
        intentFilter.addAction(m$l$n.REWARD_SERVER_FAILED.g(a));
        intentFilter.addAction(m$l$n.REWARDED_VIDEO_ACTIVITY_DESTROYED.g(a));
        return intentFilter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null action, or one matching none of the eight strings, falls through with no
        // callback.
        final String intentAction = intent.getAction();
        if (m$l$n.REWARDED_VIDEO_COMPLETE.g(a).equals(intentAction)) {
            b.i(c);
        } else if (m$l$n.REWARDED_VIDEO_ERROR.g(a).equals(intentAction)) {
            // Errors always report the fixed com.facebook.ads.c_2.c value; the intent's extras are
            // never read.
            b.d(c, com.facebook.ads.c_2.c);
        } else if (m$l$n.REWARDED_VIDEO_AD_CLICK.g(a).equals(intentAction)) {
            b.g(c);
        } else if (m$l$n.REWARDED_VIDEO_IMPRESSION.g(a).equals(intentAction)) {
            b.f(c);
        } else if (m$l$n.REWARDED_VIDEO_CLOSED.g(a).equals(intentAction)) {
            b.a();
        } else if (m$l$n.REWARD_SERVER_FAILED.g(a).equals(intentAction)) {
            b.h(c);
        } else if (m$l$n.REWARD_SERVER_SUCCESS.g(a).equals(intentAction)) {
            b.c(c);
        } else if (m$l$n.REWARDED_VIDEO_ACTIVITY_DESTROYED.g(a).equals(intentAction)) {
            b.b();
        }
    }
}
