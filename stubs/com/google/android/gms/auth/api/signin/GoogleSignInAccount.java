// Stand-in for Play services' GoogleSignInAccount (sign-in service).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String b() {
        return idToken;
    }
}
