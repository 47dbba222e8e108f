// Stand-in for Firebase's DatabaseReference into the in-memory database (see g).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class e extends Query {

    e(g database, List<String> path) {
        super(database, path, Integer.MAX_VALUE);
    }

    // child
    public e a(String key) {
        List<String> childPath = new ArrayList<>(path);
        childPath.add(key);
        return new e(database, childPath);
    }

    // push: a child with a fresh key that sorts after every key made before it
    public e a() {
        return a(database.newKey());
    }

    // getKey
    public String c() {
        return path.get(path.size() - 1);
    }

    // updateChildren: a null value removes that child
    public void a(Map<String, Object> values) {
        database.update(path, values);
    }

    // limitToLast
    public Query a(int limit) {
        return new Query(database, path, limit);
    }
}
