// Stand-in for the Audience Network SDK internal rewarded-video events: g() gives an event's broadcast action for a
// placement.
package com.facebook.ads.internal.view;

public enum m$l$n {
    REWARDED_VIDEO_COMPLETE, REWARDED_VIDEO_ERROR, REWARDED_VIDEO_AD_CLICK, REWARDED_VIDEO_IMPRESSION,
    REWARDED_VIDEO_CLOSED, REWARD_SERVER_SUCCESS, REWARD_SERVER_FAILED, REWARDED_VIDEO_ACTIVITY_DESTROYED;

    public String g(String placementId) {
        return "com.facebook.ads.rewarded_video." + name() + ":" + placementId;
    }
}
