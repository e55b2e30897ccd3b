// Stand-in for the Audience Network SDK internal ad event tracker: tracks nothing.
package com.facebook.ads.c0.t;

public class c_2 {
}
