/*
 * Single-method contract: given a force-refresh flag, it returns a g of q.
 */
package com.google.firebase.c;

import com.google.android.gms.f.g;
import com.google.firebase.auth.q;

public interface a_2 {
    g<q> a(boolean forceRefresh);
}
