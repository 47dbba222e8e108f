// Stand-in for Firebase's AuthCredential.
package com.google.firebase.auth;

public class b {
    final String idToken;

    b(String idToken) {
        this.idToken = idToken;
    }
}
