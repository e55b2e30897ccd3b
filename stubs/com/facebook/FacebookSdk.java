// Stand-in for the Facebook SDK's com.facebook.FacebookSdk: the app only initialises it (for the login
// CallbackManager); the stand-in talks to no server, so there is nothing to set up.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    /**
     * This does nothing here; the SDK's version sets up its state from the context.
     */
    public static void sdkInitialize(Context context) {
    }
}
