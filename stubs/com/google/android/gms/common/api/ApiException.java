// Stand-in for Google Play services' com.google.android.gms.common.api.ApiException: the checked failure
// of the Google sign-in stand-in (no account chosen, or an account unknown to it).
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
