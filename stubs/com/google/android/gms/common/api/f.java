// Stand-in for Play services' GoogleApiClient (sign-in service): it only carries the sign-in options.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.b_2;

public class f {

    // OnConnectionFailedListener
    public interface c {
        void a(b_2 connectionResult);
    }

    // Builder
    public static class a {

        public a(Context context) {
        }

        // enableAutoManage
        public a a(Activity activity, c listener) {
            return this;
        }

        // addApi
        public a a(Object api, GoogleSignInOptions options) {
            return this;
        }

        // build
        public f b() {
            return new f();
        }
    }
}
