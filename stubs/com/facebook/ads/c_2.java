// Stand-in for the Audience Network SDK's AdError: the error a listener is told of (no caller reads its details).
package com.facebook.ads;

public class c_2 {

    public static final c_2 c = new c_2();

    public static c_2 a(com.facebook.ads.internal.protocol.d_2 error) {
        return new c_2();
    }

    public static c_2 d(int code) {
        return new c_2();
    }
}
