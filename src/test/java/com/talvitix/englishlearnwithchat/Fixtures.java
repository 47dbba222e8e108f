package com.talvitix.englishlearnwithchat;

import android.util.Base64;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.t;
import com.google.firebase.database.b;
import com.google.firebase.database.c;
import com.google.firebase.database.e;
import com.google.firebase.database.g;
import com.google.firebase.database.n;

import java.util.HashMap;
import java.util.Map;

/** What the tests share: the Google ID token a sign-in answers with, and the database under ENGLISHCHAT. */
final class Fixtures {

    static String idToken(String uid, String name) {
        String claims = "{\"sub\":\"" + uid + "\",\"name\":\"" + name + "\",\"email\":\"" + uid + "@mail.example\"}";
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return Base64.encodeToString("{\"alg\":\"none\"}".getBytes(), flags) + "."
            + Base64.encodeToString(claims.getBytes(), flags) + ".";
    }

    static void signIn(String uid, String name) {
        FirebaseAuth.getInstance().a(t.a(idToken(uid, name), null));
    }

    static void clearDatabase() {
        Map<String, Object> nodes = new HashMap<>();
        for (String node : new String[]{"Beginner Chat Room", "Intermediate Chat Room", "Advanced Chat Room", "Update", "Users"}) {
            nodes.put(node, null);
        }
        g.a().a("ENGLISHCHAT").a(nodes);
    }

    static void addMessage(String room, String uid, String name, String msg) {
        Map<String, Object> message = new HashMap<>();
        message.put("dataandtime", "16-12-2026  10:00:00");
        message.put("msg", msg);
        message.put("name", name);
        message.put("uid", uid);
        g.a().a("ENGLISHCHAT").a(room).a().a(message);
    }

    static Object read(String... path) {
        e ref = g.a().a("ENGLISHCHAT");
        for (String key : path) {
            ref = ref.a(key);
        }
        final Object[] value = new Object[1];
        ref.a(new n() {
            @Override
            public void a(b snapshot) {
                value[0] = snapshot.a();
            }

            @Override
            public void a(c error) {
            }
        });
        return value[0];
    }
}
