// Stand-in for Firebase's ValueEventListener.
package com.google.firebase.database;

public interface n {
    // onDataChange
    void a(b snapshot);

    // onCancelled
    void a(c error);
}
