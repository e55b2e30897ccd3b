/*
 * Loads native ads for one placement and keeps reloading them on a timer until j() is called. d()
 * builds a request from the constructor arguments and the optional unique id, then hands it to c;
 * the constructor registered this object with c, and a() and c() implement that listener. a()
 * stores the placement, turns its entries into o adapters via k(), and passes either the list or a
 * NO_FILL error to the b_2 listener. While refresh is on, both a() and c() post the c_2 runnable
 * on i, and that runnable calls d() again.
 */
package com.facebook.ads.c0;

import android.content.Context;
import android.os.Handler;

import com.facebook.ads.c0.b.j;
import com.facebook.ads.loader.view.o;
import com.facebook.ads.loader.view.w;
import com.facebook.ads.c0.t.d_2;
import com.facebook.ads.c0.v.f_2;
import com.facebook.ads.c0.w.b.l;
import com.facebook.ads.c0.w.b.p;
import com.facebook.ads.internal.protocol.g_2;
import com.facebook.ads.q;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class a_2 implements com.facebook.ads.c0.v.c_2.e_2 {
  static {
    com.facebook.ads.c0.w.b.c_2.a();
  }

  private final String b;
  private final g_2 e;
  private final com.facebook.ads.g_2 f;
  private final int g;
  private b_2 l;
  private com.facebook.ads.c0.n.c_2 m;
  private final com.facebook.ads.c0.v.c_2 c;

  /**
   * Unique id sent as the last request argument; it stays null unless f() is called before d().
   */
  private String n;
  private final j d;
  private final com.facebook.ads.c0.t.c_2 k;
  /**
   * Auto-refresh flag, true from construction; j() clears it so that a() and c() stop scheduling
   * reloads.
   */
  private boolean h;
  /**
   * Built with new Handler(), so it posts to the looper of the thread that constructed this
   * object.
   */
  private final Handler i;
  private final Runnable j;
  private final Context a;

  public a_2(
      Context context, String placementId, g_2 adFormat, com.facebook.ads.g_2 adSize, int adCount) {
    this.a = context;
    this.b = placementId;
    this.e = adFormat;
    this.f = adSize;
    this.g = adCount;
    this.c = new com.facebook.ads.c0.v.c_2(this.a);
    this.c.h(this);
    this.d = new j();
    h = true;
    i = new Handler();
    j = new c_2(this);
    k = d_2.c(this.a);
    com.facebook.ads.c0.o.a_2.b(this.a);
  }

  /**
   * Pulls entries from pm.f() until it returns null and loads each one into a new native adapter
   * obtained from d. An ad joins the list only when the adapter calls c on the w listener; the
   * other callbacks, including errors, drop it silently.
   */
  private List<o> k() {
    com.facebook.ads.c0.n.c_2 pm = m;
    com.facebook.ads.c0.n.a_2 e = pm.f();
    final List<o> ads = new ArrayList<>(pm.e());
    while (e != null) {
      final com.facebook.ads.c0.b.a_2 adapter = d.a(com.facebook.ads.internal.protocol.c_2.NATIVE);
      // Skips a null adapter and one whose own type is not NATIVE, such as j's static override of
      // another type.
      if (adapter != null && adapter.d() == com.facebook.ads.internal.protocol.c_2.NATIVE) {
        Map<String, Object> data = new HashMap<>();
        data.put("data", e.d());
        data.put("definition", pm.a());
        final o ad = (o) adapter;
        ad.k(
            a,
            new w() {
              @Override
              public void a(o loaded, com.facebook.ads.internal.protocol.d_2 error) {

              }

              @Override
              public void b(o loaded) {

              }

              @Override
              public void c(o loaded) {
                ads.add(ad);
              }

              @Override
              public void d(o loaded) {

              }
            },
            k,
            data,
            q.k());
      }
      e = pm.f();
    }
    return ads;
  }

  @Override
  public void a(f_2 response) {
    com.facebook.ads.c0.n.c_2 pm = response.a();
    if (pm == null) {
      throw new IllegalStateException("no placement in response");
    }
    if (h) {
      long refreshInterval = pm.a().d();
      // a zero interval falls back to 30 minutes
      if (refreshInterval == 0) refreshInterval = 30 * 60 * 1000;
      // Scheduled before the listener is told, so the reload stays pending even if the listener
      // throws.
      i.postDelayed(j, refreshInterval);
    }
    // Stored before k() runs because k() reads the placement from m.
    m = pm;
    List<o> ads = k();
    // Without a listener the ads are still loaded, but they are discarded.
    if (l != null) {
      if (ads.isEmpty()) {
        l.c(com.facebook.ads.internal.protocol.d_2.b(com.facebook.ads.internal.protocol.a_2.NO_FILL, ""));
        return;
      }
      l.d(ads);
    }
  }

  @Override
  public void c(com.facebook.ads.internal.protocol.d_2 error) {
    if (h) {
      // While refresh is on, errors retry after a fixed 30 minutes (1,800,000 ms).
      i.postDelayed(j, 30 * 60 * 1000);
    }
    if (l != null) {
      l.c(error);
    }
  }

  public void d() {
    com.facebook.ads.internal.protocol.j adConfigArgs;

    try {

      // A failure while building the config args goes through c(), so it also schedules the
      // 30-minute retry.
      adConfigArgs = new com.facebook.ads.internal.protocol.j(a, null, null, null);
    } catch (com.facebook.ads.internal.protocol.b_2 e) {
      c(com.facebook.ads.internal.protocol.d_2.c(e));
      return;
    }

    com.facebook.ads.c0.v.b_2 req =
        new com.facebook.ads.c0.v.b_2(
            a,
            new com.facebook.ads.c0.o.d_2(a, false),
            b,
            f != null ? new l(f.a(), f.b()) : null,
            e,
            null,
            g,
            com.facebook.ads.f_2.e(a),
            com.facebook.ads.f_2.d(),
            adConfigArgs,
            p.a(com.facebook.ads.c0.s.a_2.g(a)),
            n);

    c.f(req);
  }

  public void e(b_2 listener) {
    this.l = listener;
  }

  public void f(String uniqueId) {
    this.n = uniqueId;
  }

  public void h() {
  }

  /**
   * Clearing h blocks new posts from a() and c(), and removeCallbacks drops the post that is
   * already pending.
   */
  public void j() {
    h = false;
    i.removeCallbacks(j);
  }

  public interface b_2 {

    void d(List<o> ads);

    void c(com.facebook.ads.internal.protocol.d_2 adError);
  }

  /**
   * Reloads ads when connected, otherwise retries after 5 seconds.
   */
  private static final class c_2 extends com.facebook.ads.c0.w.b.w<a_2> {

    public c_2(a_2 referent) {
      super(referent);
    }

    /**
     * Returns early once a() yields null; when offline, it re-posts itself every 5 seconds without
     * checking h, until a connection lets d() run.
     */
    @Override
    public void run() {
      a_2 l = a();
      if (l == null) {
        return;
      }
      if (com.facebook.ads.c0.w.h.a_2.a(l.a)) {
        l.d();
      } else {
        l.i.postDelayed(l.j, 5 * 1000);
      }
    }
  }
}
