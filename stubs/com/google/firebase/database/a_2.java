// Stand-in for Firebase's ChildEventListener.
package com.google.firebase.database;

public interface a_2 {
    void a(b snapshot, String previousChildName);

    void b(b snapshot, String previousChildName);

    void c(b snapshot, String previousChildName);

    void a(b snapshot);

    void a(c error);
}
