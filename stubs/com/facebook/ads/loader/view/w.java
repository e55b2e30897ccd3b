// Stand-in for the Audience Network SDK internal NativeAdapterListener: a() error, b() impression, c() loaded, d() click.
package com.facebook.ads.loader.view;

public interface w {

    void a(o adapter, com.facebook.ads.internal.protocol.d_2 error);

    void b(o adapter);

    void c(o adapter);

    void d(o adapter);
}
