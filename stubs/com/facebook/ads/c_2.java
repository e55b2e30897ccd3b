// Stand-in for the Audience Network SDK's AdError: an error code and message.
package com.facebook.ads;

public class c_2 {

    public static final c_2 c = new c_2(2001, "Internal Error");

    private final int code;
    private final String message;

    public c_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static c_2 a(com.facebook.ads.internal.protocol.d_2 error) {
        return new c_2(error.type.code, error.message);
    }

    public static c_2 d(int code) {
        return new c_2(code, null);
    }
}
