// Stand-in for Firebase's Realtime Database (a server): one tree per process, kept in memory.
// A node is a leaf (String, Long, Boolean) or a TreeMap of its children in key order; writes replace the maps
// along the written path, so a listener keeps what it saw last and compares.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class g {
    private static final g DATABASE = new g();

    private Object root;
    private long lastKey;
    private final List<Runnable> watchers = new ArrayList<>();

    // getInstance
    public static g a() {
        return DATABASE;
    }

    // getReference
    public e a(String path) {
        return new e(this, Collections.singletonList(path));
    }

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    synchronized String newKey() {
        lastKey = Math.max(lastKey + 1, System.currentTimeMillis());
        return String.format("-%019d", lastKey);
    }

    void watch(Runnable watcher) {
        synchronized (this) {
            watchers.add(watcher);
        }
        watcher.run();
    }

    void update(List<String> path, Map<String, Object> values) {
        List<Runnable> toTell;
        synchronized (this) {
            for (Map.Entry<String, Object> value : values.entrySet()) {
                List<String> childPath = new ArrayList<>(path);
                childPath.add(value.getKey());
                root = write(root, childPath, 0, value.getValue());
            }
            toTell = new ArrayList<>(watchers);
        }
        for (Runnable watcher : toTell) {
            watcher.run();
        }
    }

    @SuppressWarnings("unchecked")
    private static Object write(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) {
            if (!(value instanceof Map)) {
                return value;
            }
            Object tree = null;
            for (Map.Entry<String, Object> child : ((Map<String, Object>) value).entrySet()) {
                tree = write(tree, Collections.singletonList(child.getKey()), 0, child.getValue());
            }
            return tree;
        }
        TreeMap<String, Object> children = node instanceof Map ? new TreeMap<>((Map<String, Object>) node) : new TreeMap<String, Object>();
        String key = path.get(depth);
        Object child = write(children.get(key), path, depth + 1, value);
        if (child == null) {
            children.remove(key);
        } else {
            children.put(key, child);
        }
        return children.isEmpty() ? null : children;
    }
}
