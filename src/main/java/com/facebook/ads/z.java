/*
 * Extends the x callbacks with two more callbacks, c() and f().
 */
package com.facebook.ads;

public interface z extends x {
    void c();

    void f();
}
