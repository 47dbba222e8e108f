// Stand-in for Play services' Task: done, with a result or an exception; listeners run at once.
package com.google.android.gms.f;

import android.app.Activity;

public class g<T> {
    private final T result;
    private final Exception exception;

    public g(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean b() {
        return exception == null;
    }

    public g<T> a(Activity activity, c<T> listener) {
        listener.a(this);
        return this;
    }

    public g<T> a(e<T> listener) {
        if (b()) {
            listener.a(result);
        }
        return this;
    }

    public <X extends Throwable> T a(Class<X> exceptionType) throws X {
        if (exceptionType.isInstance(exception)) {
            throw exceptionType.cast(exception);
        }
        return result;
    }
}
