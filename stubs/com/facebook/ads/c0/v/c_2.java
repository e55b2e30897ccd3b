// Stand-in for the Audience Network SDK internal AdRequestController, i.e. the ad network: it answers each request on
// the main thread, as a server reply arrives, with the number of ads asked for, built from local placeholder data
// (title, body, a cover image with its width and height).
package com.facebook.ads.c0.v;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.c0.n.a_2;
import com.facebook.ads.c0.n.d_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class c_2 {

    private static final String PLACEHOLDER_AD = "{\"title\": \"Annuncio di prova\", \"body\": \"Testo dell'annuncio di prova.\","
            + " \"image\": {\"url\": \"white_placeholder.PNG\", \"width\": 1200, \"height\": 628}}";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private e_2 listener;

    public c_2(Context context) {
    }

    public void h(e_2 listener) {
        this.listener = listener;
    }

    public void f(b_2 request) {
        List<a_2> ads = new ArrayList<>();
        try {
            for (int n = 0; n < request.count; n++) {
                ads.add(new a_2(new JSONObject(PLACEHOLDER_AD)));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.post(() -> listener.a(new f_2(new com.facebook.ads.c0.n.c_2(new d_2(), ads))));
    }

    public interface e_2 {
        void a(f_2 response);

        void c(com.facebook.ads.internal.protocol.d_2 error);
    }
}
