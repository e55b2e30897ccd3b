// Stand-in for the Audience Network SDK's AdListener: b() is told when an ad has loaded.
package com.facebook.ads;

public interface d_2 {

    void b(a_2 ad);
}
