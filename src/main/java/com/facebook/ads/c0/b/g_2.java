package com.facebook.ads.c0.b;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles logging of impression events.
 * <p>
 * Note that this class is NOT thread safe.
 */
public abstract class g_2 {

    private final Context a;
    protected final i b;
    protected final com.facebook.ads.c0.x.a_2 c;
    private boolean d;

    public g_2(
            Context context,
            i impressionCallback,
            com.facebook.ads.c0.x.a_2 impressionData) {
        this.a = context;
        this.b = impressionCallback;
        this.c = impressionData;
    }

    /**
     * Logs the impression once.
     */
    public final void a() {
        if (d) {
            return;
        }
        if (b != null) {
            b.a();
        }

        HashMap<String, String> params = new HashMap<>();
        if (c != null) {
            c.k(params);
        }
        b(params);

        d = true;
        // The before callback runs first, so a listener sees the impression before it is marked
        // logged.
        com.facebook.ads.c0.w.b.c_2.b(a, "Impression logged");

        if (b != null) {
            b.b();
        }
    }

    /**
     * Adds implementation-specific parameters to the impression data.
     */
    protected abstract void b(Map<String, String> params);
}
