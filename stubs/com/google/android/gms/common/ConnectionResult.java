// Stand-in for Google Play services' com.google.android.gms.common.ConnectionResult: the type only, as
// LoginFragment's onConnectionFailed receives it.
package com.google.android.gms.common;

public class ConnectionResult {
}
