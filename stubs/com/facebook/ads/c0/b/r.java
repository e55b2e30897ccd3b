// Stand-in for the Audience Network SDK internal banner payload: the ad's token and HTML markup from its data.
package com.facebook.ads.c0.b;

import org.json.JSONObject;

public class r {

    private final JSONObject data;

    private r(JSONObject data) {
        this.data = data;
    }

    public static r e(JSONObject data) {
        return new r(data);
    }

    public String c() {
        return data.optString("token", null);
    }

    public String h() {
        return data.optString("markup", null);
    }
}
