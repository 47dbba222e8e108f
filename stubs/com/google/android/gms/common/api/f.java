// Stand-in for Play services' GoogleApiClient (sign-in service).
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.b_2;

public class f {

    public interface c {
        void a(b_2 connectionResult);
    }

    public static class a {

        public a(Context context) {
        }

        public a a(Activity activity, c listener) {
            return this;
        }

        public a a(Object api, GoogleSignInOptions options) {
            return this;
        }

        /**
         * Builder arguments are dropped, so the failure listener is never called, unlike Play
         * services.
         */
        public f b() {
            return new f();
        }
    }
}
