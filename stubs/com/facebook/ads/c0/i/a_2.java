// Stand-in for the Audience Network SDK internal media-cache callback: a() fetched, b() failed.
package com.facebook.ads.c0.i;

public interface a_2 {

    void a();

    void b();
}
