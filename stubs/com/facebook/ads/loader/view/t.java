// Stand-in for the Audience Network SDK internal session type that the b0.a_2 callbacks receive.
package com.facebook.ads.loader.view;

public class t {
}
