// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInOptions: what a
// sign-in asks for (an ID token, the e-mail address); the GoogleSignIn stand-in always gives both, so the
// options keep nothing.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    public static final class Builder {
        public Builder(GoogleSignInOptions options) {
        }

        public Builder requestIdToken(String serverClientId) {
            return this;
        }

        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
