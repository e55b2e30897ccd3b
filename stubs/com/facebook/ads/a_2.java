// Stand-in for the Audience Network SDK's Ad interface (the type v implements).
package com.facebook.ads;

public interface a_2 {
}
