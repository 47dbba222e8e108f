// Stand-in for Play services' OnSuccessListener.
package com.google.android.gms.f;

public interface e<T> {
    void a(T result);
}
