// Stand-in for Firebase's GoogleAuthProvider.
package com.google.firebase.auth;

public class t {

    public static b a(String idToken, String accessToken) {
        return new b(idToken);
    }
}
