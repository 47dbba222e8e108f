// Stand-in for Volley's Response: its listener interfaces.
package com.a.a;

public class m {

    // ErrorListener
    public interface a {
        void a(r error);
    }

    // Listener
    public interface b<T> {
        void a(T response);
    }
}
