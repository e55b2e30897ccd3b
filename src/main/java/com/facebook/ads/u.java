/*
 * Serializable holder of two strings: a() returns field c and b() returns field b.
 */
package com.facebook.ads;

import java.io.Serializable;

public class u implements Serializable {
    private String b;
    private String c;

    public String a() {
        return c;
    }

    public String b() {
        return b;
    }
}
