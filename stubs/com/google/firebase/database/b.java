// Stand-in for Firebase's DataSnapshot: a node of the in-memory database (see g) as it was when read.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class b {
    private final Object value;

    b(Object value) {
        this.value = value;
    }

    // getChildren, in key order
    public Iterable<b> d() {
        List<b> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object child : ((Map<?, ?>) value).values()) {
                children.add(new b(child));
            }
        }
        return children;
    }

    // getValue
    public Object a() {
        return value;
    }

    // child
    public b a(String key) {
        return new b(value instanceof Map ? ((Map<?, ?>) value).get(key) : null);
    }

    // getValue(Class)
    public <T> T a(Class<T> type) {
        return type.cast(value);
    }
}
