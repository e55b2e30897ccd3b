// Stand-in for the Audience Network SDK internal rewarded-video adapter that a0's broadcasts are about.
package com.facebook.ads.c0.b;

public class y {
}
