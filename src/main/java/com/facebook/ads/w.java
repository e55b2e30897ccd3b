/*
 * Extends the x callbacks with one extra callback, l().
 */
package com.facebook.ads;

public interface w extends x {

    void l();
}
