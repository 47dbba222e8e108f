// Stand-in for Play services' Task: a completed task holding a result or an exception; listeners run at once.
package com.google.android.gms.f;

import android.app.Activity;

public class g<T> {
    private final T result;
    private final Exception exception;

    public g(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    // isSuccessful
    public boolean b() {
        return exception == null;
    }

    // addOnCompleteListener
    public g<T> a(Activity activity, c<T> listener) {
        listener.a(this);
        return this;
    }

    // addOnSuccessListener
    public g<T> a(e<T> listener) {
        if (b()) {
            listener.a(result);
        }
        return this;
    }

    // getResult
    public <X extends Throwable> T a(Class<X> exceptionType) throws X {
        if (exceptionType.isInstance(exception)) {
            throw exceptionType.cast(exception);
        }
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }
}
