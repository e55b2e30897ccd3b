// Stand-in for the Audience Network SDK internal ad action (a() runs it).
package com.facebook.ads.c0;

public interface a$e {

    void a();
}
