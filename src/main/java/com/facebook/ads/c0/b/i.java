/*
 * g_2 calls a() before logging an impression and calls b(), a no-op by default, after it.
 */
package com.facebook.ads.c0.b;

public abstract class i {

    public abstract void a();

    public void b() { }
}
