// Stand-in for Play services' GoogleSignIn (sign-in service): the account in the sign-in result.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.b;
import com.google.android.gms.f.g;

public class a {

    public static g<GoogleSignInAccount> a(Intent data) {
        String idToken = data == null ? null : data.getStringExtra("idToken");
        if (idToken == null) {
            return new g<>(null, new b("Sign-in cancelled"));
        }
        return new g<>(new GoogleSignInAccount(idToken), null);
    }
}
