/*
 * Keeps a pool of native ads for one placement. h() replaces the request object and starts a load.
 * Once media for the returned ads has been fetched, or the fetch has failed, the pool is rebuilt
 * and the b_2 listener is told through a(). i() then hands ads out round-robin from that pool.
 * Load errors are converted with c_2.a and passed to the listener's b() instead.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.facebook.ads.loader.view.o;
import com.facebook.ads.internal.protocol.d_2;
import com.facebook.ads.internal.protocol.g_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class t {

    private static final String k;
    private b_2 f;
    private final Context a;
    private final String b;
    /**
     * Requested pool capacity, clamped so it is never negative, and passed to every request that
     * h() creates.
     */
    private final int c;
    private final List<p> d;
    private String g;
    private com.facebook.ads.c0.a_2 h;
    /**
     * Read cursor for i(). It starts at -1 and is reset to 0 whenever the pool is rebuilt; before
     * the first rebuild the pool is empty, so i() returns null without indexing.
     */
    private int e;
    private boolean j;
    private boolean i;

    static {
        k = t.class.getSimpleName();
    }

    public t(Context context, String placementId, int capacity) {
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }

        this.a = context;
        this.b = placementId;
        this.c = Math.max(capacity, 0);
        this.d = new ArrayList<>(capacity);
        this.e = -1;
        this.i = false;
        // Touching the cookie manager first sets up cookie handling, and below API 21 the sync
        // manager must also be created. A failure is only logged, so construction still succeeds.
        try {
            CookieManager.getInstance();
            if (Build.VERSION.SDK_INT < 21) {
                CookieSyncManager.createInstance(context);
            }
        } catch (Exception e) {
            Log.w(k, "Failed to initialize CookieManager.", e);

        }
    }

    public int f() {
        return this.d.size();
    }

    public void g() {
        this.h(q.d_2.ALL);
    }

    public void h(final q.d_2 filter) {
        // Any earlier request has h() called on it before the field is overwritten by the new one.
        if (this.h != null) {
            this.h.h();
        }

        this.h = new com.facebook.ads.c0.a_2(this.a, b, g_2.NATIVE_UNKNOWN, null, this.c);
        if (this.i) {
            this.h.j();
        }

        this.h.f(this.g);
        // The listener is registered before d() starts the request at the end of this method.
        this.h.e(new com.facebook.ads.c0.a_2.b_2() {
            @Override
            public void c(d_2 error) {
                if (t.this.f != null) {
                    t.this.f.b(c_2.a(error));
                }

            }

            @Override
            public void d(final List<o> nativeAds) {
                com.facebook.ads.c0.i.b_2 loader = new com.facebook.ads.c0.i.b_2(t.this.a);
                Iterator<o> iterator = nativeAds.iterator();

                // Walks every returned ad. The do-while skips media queuing unless the filter is
                // ALL, so with any other filter nothing is queued and the loop goes straight to
                // the completion callback.
                while (true) {
                    while (true) {
                        o ad;
                        do {
                            if (!iterator.hasNext()) {
                                // Once the media has been fetched (or failed to), the pool is refilled
                                loader.c(new com.facebook.ads.c0.i.a_2() {
                                    // Success and failure both end here: the pool is replaced with
                                    // one p per returned ad, the cursor resets to 0 and the
                                    // listener's a() fires. A media failure therefore still yields
                                    // a usable pool.
                                    private void c() {
                                        t.this.j = true;
                                        t.this.d.clear();
                                        t.this.e = 0;
                                        Iterator<o> iterator = nativeAds.iterator();

                                        while (iterator.hasNext()) {
                                            o ad = iterator.next();
                                            t.this.d.add(new p(t.this.a, ad, null));
                                        }

                                        if (t.this.f != null) {
                                            t.this.f.a();
                                        }

                                    }

                                    @Override
                                    public void a() {
                                        this.c();
                                    }

                                    @Override
                                    public void b() {
                                        this.c();
                                    }
                                });
                                return;
                            }

                            ad = iterator.next();
                        } while (!filter.equals(q.d_2.ALL));

                        // Queues the A() and B() images, each with its three values, then queues
                        // the D() string when it is non-empty.
                        if (ad.A() != null) {
                            loader.e(ad.A().b(), ad.A().d(), ad.A().c());
                        }

                        if (ad.B() != null) {
                            loader.e(ad.B().b(), ad.B().d(), ad.B().c());
                        }

                        if (!TextUtils.isEmpty(ad.D())) {
                            loader.d(ad.D());
                        }
                    }
                }
            }
        });
        this.h.d();
    }

    /**
     * With three pooled ads, cursor values 0, 1 and 2 return those ads directly. Cursor 3 maps to
     * 3 % 3 = 0 and returns a new p built from the first ad, and the cycle continues.
     */
    public p i() {
        if (this.d.size() == 0) {
            return null;
        } else {
            int index = this.e++;
            p ad = this.d.get(index % this.d.size());
            // Once every pooled ad has been handed out, copies are returned
            return index >= this.d.size() ? new p(ad) : ad;
        }
    }

    /**
     * The listener may be null; both callback paths check for that before use.
     */
    public void j(b_2 listener) {
        this.f = listener;
    }

    public interface b_2 {
        void a();

        void b(c_2 error);
    }
}
