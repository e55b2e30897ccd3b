// Stand-in for the Audience Network SDK internal error of a request: its type and message.
package com.facebook.ads.internal.protocol;

public class d_2 {

    public final a_2 type;
    public final String message;

    private d_2(a_2 type, String message) {
        this.type = type;
        this.message = message;
    }

    public static d_2 b(a_2 type, String message) {
        return new d_2(type, message);
    }

    public static d_2 c(b_2 e) {
        return new d_2(a_2.INTERNAL_ERROR, e.getMessage());
    }
}
