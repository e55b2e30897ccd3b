// Stand-in for the Audience Network SDK internal native adapter that the factory j makes: reads one ad's data
// (title, body, cover image) from the network's answer and tells the listener it has loaded.
package com.facebook.ads.c0.b;

import android.content.Context;

import com.facebook.ads.loader.view.w;
import com.facebook.ads.q;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class o extends com.facebook.ads.loader.view.o {

    @Override
    public void k(Context context, w listener, com.facebook.ads.c0.t.c_2 tracker, Map<String, Object> extras,
            q.d_2 mediaCache) {
        JSONObject data = (JSONObject) extras.get("data");
        try {
            title = data.getString("title");
            body = data.getString("body");
            JSONObject image = data.getJSONObject("image");
            cover = new e_2(image.getString("url"), image.getInt("width"), image.getInt("height"));
        } catch (JSONException e) {
            listener.a(this, com.facebook.ads.internal.protocol.d_2.b(
                    com.facebook.ads.internal.protocol.a_2.INTERNAL_ERROR, e.getMessage()));
            return;
        }
        listener.c(this);
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public void onDestroy() {
    }
}
