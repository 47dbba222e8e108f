// Stand-in for Google Mobile Ads' InterstitialAd (an ad service): once loaded, shows an "Ad" toast.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.Toast;

public class g {
    private final Context context;
    private boolean loaded;

    public g(Context context) {
        this.context = context;
    }

    public void a(String adUnitId) {
    }

    public void a(c_2 adRequest) {
        loaded = true;
    }

    public void a() {
        if (loaded) {
            Toast.makeText(context, "Ad", Toast.LENGTH_SHORT).show();
        }
    }
}
