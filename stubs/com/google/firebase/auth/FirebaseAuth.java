// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuth: keeps, for this run, the accounts
// created through it (e-mail/password) or by a first Google sign-in, and no others. A sign-in succeeds only
// for a known e-mail with its password, or for a Google ID token that the GoogleSignIn stand-in issued.
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private final Map<String, FirebaseUser> emailUsers = new HashMap<>();
    private final Map<String, FirebaseUser> googleUsers = new HashMap<>();
    /**
     * Starts null on each run; real Firebase restores a persisted sign-in.
     */
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    /**
     * The app argument is ignored: there is one shared instance, whereas Firebase keeps one per
     * app.
     */
    public static FirebaseAuth getInstance(FirebaseApp app) {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        // Only empty or taken addresses fail here; real Firebase also rejects passwords shorter
        // than six characters.
        if (email.isEmpty() || password.isEmpty() || emailUsers.containsKey(email))
            return Tasks.forException(new Exception("The e-mail address is empty or already in use"));
        FirebaseUser user = new FirebaseUser(email, null, password);
        emailUsers.put(email, user);
        return signedIn(user);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = emailUsers.get(email);
        if (user == null || !user.password.equals(password))
            return Tasks.forException(new Exception("No such user, or a wrong password"));
        return signedIn(user);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        GoogleSignInAccount account = GoogleSignIn.accountForIdToken(credential.idToken);
        if (account == null) return Tasks.forException(new Exception("Invalid Google ID token"));
        FirebaseUser user = googleUsers.computeIfAbsent(account.getId(),
                id -> new FirebaseUser(account.getEmail(), account.getDisplayName(), null));
        return signedIn(user);
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(() -> user);
    }
}
