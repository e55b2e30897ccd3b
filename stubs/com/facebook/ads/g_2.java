// Stand-in for the Audience Network SDK's AdSize: a width and a height.
package com.facebook.ads;

public class g_2 {

    private final int width;
    private final int height;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int a() {
        return width;
    }

    public int b() {
        return height;
    }
}
