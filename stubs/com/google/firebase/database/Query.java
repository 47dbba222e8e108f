// Stand-in for Firebase's Query: listeners on a node of the in-memory database (see g), told on the writing thread.
package com.google.firebase.database;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class Query {
    final g database;
    final List<String> path;
    private final int limit;

    Query(g database, List<String> path, int limit) {
        this.database = database;
        this.path = path;
        this.limit = limit;
    }

    // addValueEventListener: the node's snapshot now and after each change under it
    public void a(final n listener) {
        database.watch(new Runnable() {
            private Object seen = new Object();

            @Override
            public void run() {
                Object now = database.read(path);
                if (!Objects.equals(seen, now)) {
                    seen = now;
                    listener.a(new b(now));
                }
            }
        });
    }

    // addChildEventListener: the (last limit) children now, then those that come, change and go
    public void a(final a_2 listener) {
        database.watch(new Runnable() {
            private Map<String, Object> seen = new TreeMap<>();

            @Override
            public void run() {
                Map<String, Object> before = seen;
                seen = children();
                for (Map.Entry<String, Object> child : before.entrySet()) {
                    if (!seen.containsKey(child.getKey())) {
                        listener.a(new b(child.getValue()));
                    }
                }
                String previousKey = null;
                for (Map.Entry<String, Object> child : seen.entrySet()) {
                    if (!before.containsKey(child.getKey())) {
                        listener.a(new b(child.getValue()), previousKey);
                    } else if (!before.get(child.getKey()).equals(child.getValue())) {
                        listener.b(new b(child.getValue()), previousKey);
                    }
                    previousKey = child.getKey();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private TreeMap<String, Object> children() {
        Object node = database.read(path);
        TreeMap<String, Object> children = node instanceof Map ? new TreeMap<>((Map<String, Object>) node) : new TreeMap<String, Object>();
        while (children.size() > limit) {
            children.pollFirstEntry();
        }
        return children;
    }
}
