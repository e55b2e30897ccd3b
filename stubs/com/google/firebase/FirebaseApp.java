// Stand-in for Firebase's com.google.firebase.FirebaseApp: the one default app, made by initializeApp.
package com.google.firebase;

import android.content.Context;

/**
 * The context is ignored; real Firebase reads the app's options from resources.
 */
public class FirebaseApp {
    private static FirebaseApp defaultApp;

    private FirebaseApp() {
    }

    public static FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) defaultApp = new FirebaseApp();
        return defaultApp;
    }

    public static FirebaseApp getInstance() {
        if (defaultApp == null) throw new IllegalStateException("Default FirebaseApp is not initialized");
        return defaultApp;
    }
}
