// Stand-in for Firebase's DatabaseReference and Query, on the database (see g); listeners run on the writing thread.
package com.google.firebase.database;

import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Each listener becomes a watcher that g reruns after every write, comparing a fresh read against
 * what it last saw.
 */
public class e {
    private final g database;
    private final String path;
    private final int limit;

    e(g database, String path, int limit) {
        this.database = database;
        this.path = path;
        this.limit = limit;
    }

    public e a(String key) {
        return new e(database, path + "/" + key, Integer.MAX_VALUE);
    }

    // push
    public e a() {
        return a(database.newKey());
    }

    public String c() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    // updateChildren: a null value removes that child
    public void a(Map<String, Object> values) {
        database.update(path, values);
    }

    public e a(int limit) {
        return new e(database, path, limit);
    }

    public n a(final n listener) {
        database.watch(listener, new Runnable() {
            private Object seen = new Object();

            @Override
            public void run() {
                // Reads the whole node and ignores limit, unlike a limited Firebase query, whose
                // value snapshot holds only the kept children.
                Object now = database.read(path);
                if (!Objects.equals(seen, now)) {
                    seen = now;
                    listener.a(new b(now));
                }
            }
        });
        return listener;
    }

    public a_2 a(final a_2 listener) {
        database.watch(listener, new Runnable() {
            private TreeMap<String, Object> seen = new TreeMap<>();

            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                TreeMap<String, Object> before = seen;
                Object node = database.read(path);
                seen = node instanceof Map ? new TreeMap<>((Map<String, Object>) node) : new TreeMap<>();
                while (seen.size() > limit) {
                    seen.pollFirstEntry();
                }
                for (Map.Entry<String, Object> child : before.entrySet()) {
                    if (!seen.containsKey(child.getKey())) {
                        listener.a(new b(child.getValue()));
                    }
                }
                for (Map.Entry<String, Object> child : seen.entrySet()) {
                    if (!before.containsKey(child.getKey())) {
                        // previousChildName is always null and c is never called, unlike Firebase,
                        // which passes the previous sibling's key and reports moves.
                        listener.a(new b(child.getValue()), null);
                    } else if (!before.get(child.getKey()).equals(child.getValue())) {
                        listener.b(new b(child.getValue()), null);
                    }
                }
            }
        });
        return listener;
    }

    // removeEventListener
    public void b(Object listener) {
        database.watchers.remove(listener);
    }
}
