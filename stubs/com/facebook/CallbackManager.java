// Stand-in for the Facebook SDK's com.facebook.CallbackManager: routes activity results to the Facebook
// login callbacks registered with it; the app registers none, so no result is taken.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            // This always returns false and ignores its arguments; the SDK's manager returns true
            // for a result a registered callback handles.
            return (requestCode, resultCode, data) -> false;
        }
    }
}
