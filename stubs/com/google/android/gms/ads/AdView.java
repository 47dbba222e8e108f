// Stand-in for Google Mobile Ads' banner (an ad service): shows "Ad" once loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(c_2 adRequest) {
        setText("Ad");
    }
}
