// Stand-in for Firebase's ValueEventListener.
package com.google.firebase.database;

public interface n {
    void a(b snapshot);

    void a(c error);
}
