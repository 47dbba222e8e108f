// Stand-in for Play services' OnCompleteListener.
package com.google.android.gms.f;

public interface c<T> {
    void a(g<T> task);
}
