// Stand-in for Play services' Auth (sign-in service); the sign-in screen is outside the app.
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.common.api.f;

public final class a_2 {

    public static final Object e = "Auth.GOOGLE_SIGN_IN_API";

    public static final SignInApi h = new SignInApi();

    public static final class SignInApi {

        // its result carries the ID token as the extra "idToken"
        public Intent a(f client) {
            return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        }
    }
}
