// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInClient: hands out
// the intent of the account picker, whose result GoogleSignIn.getSignedInAccountFromIntent reads.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
