// Stand-in for Firebase's Realtime Database (a server): one tree per process, in memory, of leaves and TreeMaps.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds the tree only in memory in this process; each update writes its entries, then reruns every
 * watcher, not just those under the path.
 */
public class g {
    private static final g DATABASE = new g();

    private Object root;
    private long lastKey;
    final Map<Object, Runnable> watchers = new LinkedHashMap<>();

    public static g a() {
        return DATABASE;
    }

    public e a(String path) {
        return new e(this, path, Integer.MAX_VALUE);
    }

    Object read(String path) {
        Object node = root;
        for (String key : path.split("/")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    String newKey() {
        // Keys here have no random part, unlike Firebase push IDs.
        lastKey = Math.max(lastKey + 1, System.currentTimeMillis());
        return String.format("-%019d", lastKey);
    }

    void watch(Object listener, Runnable watcher) {
        watchers.put(listener, watcher);
        watcher.run();
    }

    void update(String path, Map<String, Object> values) {
        for (Map.Entry<String, Object> value : values.entrySet()) {
            root = write(root, (path + "/" + value.getKey()).split("/"), 0, value.getValue());
        }
        for (Runnable watcher : new ArrayList<>(watchers.values())) {
            watcher.run();
        }
    }

    @SuppressWarnings("unchecked")
    private static Object write(Object node, String[] path, int depth, Object value) {
        if (depth == path.length) {
            return value instanceof Map ? new TreeMap<>((Map<String, Object>) value) : value;
        }
        TreeMap<String, Object> children = node instanceof Map ? new TreeMap<>((Map<String, Object>) node) : new TreeMap<>();
        Object child = write(children.get(path[depth]), path, depth + 1, value);
        if (child == null) {
            children.remove(path[depth]);
        } else {
            children.put(path[depth], child);
        }
        return children.isEmpty() ? null : children;
    }
}
