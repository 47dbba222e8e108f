// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (a push service).
package com.google.firebase.messaging;

import com.google.android.gms.f.g;

import java.util.HashSet;
import java.util.Set;

public class a {
    private static final a INSTANCE = new a();

    private final Set<String> topics = new HashSet<>();

    public static a a() {
        return INSTANCE;
    }

    public g<Void> a(String topic) {
        topics.add(topic);
        return new g<>(null, null);
    }

    // asked by the push side
    public boolean isSubscribed(String topic) {
        return topics.contains(topic);
    }
}
