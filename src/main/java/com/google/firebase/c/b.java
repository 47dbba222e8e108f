/*
 * Holds one token string, set in the constructor and read back through a(); equals, hashCode and
 * toString each pass only that field to ad helpers, so no other state takes part.
 */
package com.google.firebase.c;

import com.google.android.gms.common.internal.ad;

public class b {
    private String a;

    public b(String token) {
        this.a = token;
    }

    public String a() {
        return this.a;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof b)) {
            return false;
        }
        b otherToken = (b) other;
        return ad.a(this.a, otherToken.a);
    }

    @Override
    public int hashCode() {
        return ad.a(new Object[]{this.a});
    }

    @Override
    public String toString() {
        return ad.a(this).a("token", this.a).toString();
    }
}
