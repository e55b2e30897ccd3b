// Stand-in for the Audience Network SDK internal request-parameter encoder: hands the value on as it is.
package com.facebook.ads.c0.w.b;

public class p {

    public static String a(String value) {
        return value;
    }
}
