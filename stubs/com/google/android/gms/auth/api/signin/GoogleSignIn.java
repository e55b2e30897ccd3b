// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignIn. It knows only the
// Google accounts that the run itself registered (registerAccount, for tests); no account is built in. The
// account picker's result names the chosen account; a sign-in gives it a fresh ID token, which the
// Firebase Auth stand-in checks through accountForIdToken.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class GoogleSignIn {
    private static final String EXTRA_ACCOUNT = "googleSignInAccount";
    private static final Map<String, GoogleSignInAccount> accounts = new HashMap<>();
    private static final Map<String, GoogleSignInAccount> idTokens = new HashMap<>();

    /**
     * Test-only: registers a Google account with the stand-in and returns the result intent that the
     * account picker gives back when the user chooses it.
     */
    public static Intent registerAccount(String email, String displayName) {
        accounts.put(email, new GoogleSignInAccount(UUID.randomUUID().toString(), email, displayName, null));
        return new Intent().putExtra(EXTRA_ACCOUNT, email);
    }

    /**
     * The activity and options are ignored, while Play services would shape the sign-in by the
     * options.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount known = data == null ? null : accounts.get(data.getStringExtra(EXTRA_ACCOUNT));
        if (known == null) return Tasks.forException(new ApiException(new Status(12501, "sign-in cancelled")));
        GoogleSignInAccount account = new GoogleSignInAccount(known.getId(), known.getEmail(),
                known.getDisplayName(), UUID.randomUUID().toString());
        idTokens.put(account.getIdToken(), account);
        return Tasks.forResult(account);
    }

    /** The account that an ID token was issued to, or null for a token this stand-in never issued. */
    public static GoogleSignInAccount accountForIdToken(String idToken) {
        return idTokens.get(idToken);
    }
}
