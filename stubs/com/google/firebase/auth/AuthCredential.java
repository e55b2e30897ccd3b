// Stand-in for Firebase Auth's com.google.firebase.auth.AuthCredential: a provider's proof of identity
// (here the Google ID token) that FirebaseAuth.signInWithCredential checks.
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
