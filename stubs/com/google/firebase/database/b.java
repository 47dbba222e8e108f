// Stand-in for Firebase's DataSnapshot: a node of the database (see g) as read.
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
            ((Map<?, ?>) value).values().forEach(child -> children.add(new b(child)));
        }
        return children;
    }

    public Object a() {
        return value;
    }

    public b a(String key) {
        return new b(value instanceof Map ? ((Map<?, ?>) value).get(key) : null);
    }

    public <T> T a(Class<T> type) {
        return type.cast(value);
    }
}
