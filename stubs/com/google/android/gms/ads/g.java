// Stand-in for Google Mobile Ads' InterstitialAd (an ad service): once loaded, showing it pops a plain "Ad" toast.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.Toast;

public class g {
    private final Context context;
    private String adUnitId;
    private boolean loaded;

    public g(Context context) {
        this.context = context;
    }

    // setAdUnitId
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // loadAd
    public void a(c_2 adRequest) {
        loaded = adUnitId != null;
    }

    // show
    public void a() {
        if (loaded) {
            Toast.makeText(context, "Ad", Toast.LENGTH_SHORT).show();
        }
    }
}
