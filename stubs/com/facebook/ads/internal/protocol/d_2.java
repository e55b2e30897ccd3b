// Stand-in for the Audience Network SDK internal error of a request (no caller reads its details).
package com.facebook.ads.internal.protocol;

public class d_2 {

    public static d_2 b(a_2 type, String message) {
        return new d_2();
    }

    public static d_2 c(b_2 e) {
        return new d_2();
    }
}
