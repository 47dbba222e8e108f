// Stand-in for Volley's VolleyError.
package com.a.a;

public class r extends Exception {

    public r(Throwable cause) {
        super(cause);
    }
}
