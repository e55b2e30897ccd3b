/*
 * Banner adapter that renders an HTML payload in a view and reports to a b_2 listener. e() reads
 * the definition and payload from params, then either reports error 2006 or builds the view,
 * attaches an s tracker and starts loading the HTML. Inner class a receives the view's callbacks,
 * forwards them to s and handles URLs passed to d(). Inner class b forwards the tracker's i
 * callback to the listener as c().
 */
package com.facebook.ads.c0.b;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.facebook.ads.c0.a$e;
import com.facebook.ads.c0.a$f;
import com.facebook.ads.c0.a$h;
import com.facebook.ads.c0.n.d_2;
import com.facebook.ads.internal.protocol.f_2;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

public class k implements a_2 {

    static final String j = k.class.getSimpleName();

    Context i;
    b_2 e;
    private Map<String, Object> f_4;
    private com.facebook.ads.internal.view.c.a_2 c;
    s d;
    com.facebook.ads.c0.t.c_2 g;
    private com.facebook.ads.internal.view.c.a_2.c_2 b;
    private String h_4;

    @Override
    public String c() {
        return h_4;
    }

    @Override
    public final com.facebook.ads.internal.protocol.c_2 d() {
        return com.facebook.ads.internal.protocol.c_2.BANNER;
    }

    public void e(
            Context context,
            com.facebook.ads.c0.t.c_2 adEventTracker,
            f_2 response,
            b_2 listener,
            Map<String, Object> params) {
        this.i = context;
        this.g = adEventTracker;
        this.e = listener;
        this.f_4 = params;
        // params must map "definition" to a d_2 and "data" to a JSONObject; other types throw
        // ClassCastException, and a missing definition makes adDefinition.g() throw
        // NullPointerException.
        d_2 adDefinition = (d_2) this.f_4.get("definition");
        r payload = r.e((JSONObject) this.f_4.get("data"));
        h_4 = payload.c();
        // When a$h.b returns true, the load fails with code 2006 and no view is built.
        if (a$h.b(this.i, payload, this.g)) {
            this.e.a(this, com.facebook.ads.c_2.d(2006));
        } else {
            b = new a(payload);
            // c holds b only weakly, so the field b is what keeps that callback reachable until
            // onDestroy clears it.
            this.c = new com.facebook.ads.internal.view.c.a_2(context, new WeakReference<>(b), adDefinition.g());
            c.d(adDefinition.i(), adDefinition.j());
            d = new s(
                    this.i,
                    adEventTracker,
                    c,
                    c.getViewabilityChecker(),
                    new b());
            d.d(payload);
            c.loadDataWithBaseURL(
                    com.facebook.ads.internal.w.e.b_2.a(),
                    payload.h(),
                    "text/html",
                    "utf-8",
                    null);
            // The view is handed over right after loading starts, not after the page finishes.
            if (this.e != null) {
                this.e.d(this, c);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The null check makes repeated calls no-ops.
        if (c != null) {
            c.destroy();
            c = null;
            b = null;
        }
    }

    class b extends i {

        @Override
        public void a() {
            if (k.this.e != null) {
                k.this.e.c(k.this);
            }
        }
    }

    class a extends com.facebook.ads.internal.view.c.a_2.d_2 {

        final r a;

        a(r payload) {
            this.a = payload;
        }

        @Override
        public void a() {
            k.this.d.f();
        }

        @Override
        public void b() {
            if (k.this.d != null) {
                k.this.d.a();
            }
        }

        @Override
        public void d(String urlStr, Map<String, String> customParams) {
            // Only fbad URLs whose authority a$f.c accepts notify the listener; an http URL skips
            // that step but still goes to a$f.a for an action.
            Uri uri = Uri.parse(urlStr);
            if ("fbad".equals(uri.getScheme()) && a$f.c(uri.getAuthority())) {
                if (k.this.e != null) {
                    k.this.e.b(k.this);
                }
            }
            a$e action = a$f.a(k.this.i,
                    k.this.g,
                    a.c(),
                    uri,
                    customParams);
            if (action != null) {
                // Action failures are logged under tag j and are not rethrown to the view.
                try {
                    action.a();
                } catch (Exception e) {
                    Log.e(k.j, "Error executing action", e);
                }
            }
        }
    }
}
