// Stand-in for Firebase's ChildEventListener.
package com.google.firebase.database;

public interface a_2 {
    // onChildAdded
    void a(b snapshot, String previousChildName);

    // onChildChanged
    void b(b snapshot, String previousChildName);

    // onChildMoved
    void c(b snapshot, String previousChildName);

    // onChildRemoved
    void a(b snapshot);

    // onCancelled
    void a(c error);
}
