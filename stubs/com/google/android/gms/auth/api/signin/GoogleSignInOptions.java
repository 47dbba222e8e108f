// Stand-in for Play services' GoogleSignInOptions and its Builder (sign-in service).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    public static final GoogleSignInOptions f = new GoogleSignInOptions();

    public static class a {

        public a(GoogleSignInOptions options) {
        }

        public a a(String serverClientId) {
            return this;
        }

        public a b() {
            return this;
        }

        /**
         * Returns empty options; Play services' builder keeps what was requested.
         */
        public GoogleSignInOptions d() {
            return new GoogleSignInOptions();
        }
    }
}
