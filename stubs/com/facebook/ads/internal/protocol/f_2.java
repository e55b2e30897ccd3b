// Stand-in for the Audience Network SDK internal server response that a banner adapter receives.
package com.facebook.ads.internal.protocol;

public class f_2 {
}
