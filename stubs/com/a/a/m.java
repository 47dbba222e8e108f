// Stand-in for Volley's Response: its listener interfaces.
package com.a.a;

public class m {

    public interface a {
        void a(r error);
    }

    public interface b<T> {
        void a(T response);
    }
}
