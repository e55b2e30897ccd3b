// Stand-in for the Audience Network SDK internal rewarded-video adapter listener that a0 calls.
package com.facebook.ads.c0.b;

public interface z {

    void a();

    void b();

    void c(y adapter);

    void d(y adapter, com.facebook.ads.c_2 error);

    void f(y adapter);

    void g(y adapter);

    void h(y adapter);

    void i(y adapter);
}
