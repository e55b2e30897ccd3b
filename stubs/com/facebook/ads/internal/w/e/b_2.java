// Stand-in for the Audience Network SDK internal base URL of banner markup: none.
package com.facebook.ads.internal.w.e;

public class b_2 {

    public static String a() {
        return null;
    }
}
