// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseUser: an account of the FirebaseAuth
// stand-in. Each getIdToken(true) issues a fresh token, unless a test has made the refresh fail.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseUser {
    private final String uid = UUID.randomUUID().toString();
    private final String email;
    private String displayName;
    private String idToken;
    final String password;

    /** Test-only: while set, getIdToken(true) fails, as when the network drops. */
    public static boolean refreshFailsForTests;

    FirebaseUser(String email, String displayName, String password) {
        this.email = email;
        this.displayName = displayName;
        this.password = password;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    /** Null: the stand-in's accounts have no profile photo. */
    public Uri getPhotoUrl() {
        return null;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (forceRefresh && refreshFailsForTests) return Tasks.forException(new Exception("Network error"));
        // Unlike Firebase, where an ID token expires after an hour, a cached token here never
        // expires; only forceRefresh renews it.
        if (forceRefresh || idToken == null) idToken = UUID.randomUUID().toString();
        return Tasks.forResult(new GetTokenResult(idToken));
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        displayName = request.displayName;
        return Tasks.forResult(null);
    }
}
