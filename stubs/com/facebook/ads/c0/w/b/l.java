// Stand-in for the Audience Network SDK internal ad size of a request.
package com.facebook.ads.c0.w.b;

public class l {

    public l(int width, int height) {
    }
}
