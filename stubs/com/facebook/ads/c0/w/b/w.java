// Stand-in for the Audience Network SDK internal Runnable that holds its owner weakly: a() is null once it is gone.
package com.facebook.ads.c0.w.b;

import java.lang.ref.WeakReference;

public abstract class w<T> implements Runnable {

    private final WeakReference<T> referent;

    public w(T referent) {
        this.referent = new WeakReference<>(referent);
    }

    public T a() {
        return referent.get();
    }
}
