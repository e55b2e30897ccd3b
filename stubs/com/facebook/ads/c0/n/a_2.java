// Stand-in for the Audience Network SDK internal ad entry of a placement: the ad's data.
package com.facebook.ads.c0.n;

import org.json.JSONObject;

public class a_2 {

    private final JSONObject data;

    public a_2(JSONObject data) {
        this.data = data;
    }

    public JSONObject d() {
        return data;
    }
}
