// Stand-in for the Audience Network SDK internal impression data: adds its parameters to an impression.
package com.facebook.ads.c0.x;

import java.util.Map;

public interface a_2 {

    void k(Map<String, String> params);
}
