// Stand-in for Firebase Authentication (a sign-in service): the user is read from the Google ID token's claims.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.f.g;

import org.json.JSONObject;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private o currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public o a() {
        return currentUser;
    }

    public g<c> a(b credential) {
        try {
            // No signature check here; Firebase sends the credential to its server for
            // verification.
            String payload = credential.idToken.split("\\.")[1];
            JSONObject claims = new JSONObject(new String(Base64.decode(payload, Base64.URL_SAFE), "UTF-8"));
            currentUser = new o(claims.getString("sub"), claims.optString("name", null),
                claims.optString("email", null), claims.optString("phone_number", null));
            return new g<>(new c(), null);
        } catch (Exception e) {
            return new g<>(null, e);
        }
    }

    public void c() {
        currentUser = null;
    }
}
