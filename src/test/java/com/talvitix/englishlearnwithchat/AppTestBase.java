/*
 * Shared Robolectric base. Before each test it sets four nodes under ENGLISHCHAT to null, so each
 * test starts empty, and then signs in u1/Ann. Static helpers build unsigned ID tokens, reach
 * child nodes under ENGLISHCHAT, add chat messages and read a node's value through a callback.
 */
package com.talvitix.englishlearnwithchat;

import android.util.Base64;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.t;
import com.google.firebase.database.b;
import com.google.firebase.database.c;
import com.google.firebase.database.e;
import com.google.firebase.database.g;
import com.google.firebase.database.n;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void signInToEmptyDatabase() {
        Map<String, Object> nodes = new HashMap<>();
        for (String node : new String[]{"Beginner Chat Room", "Advanced Chat Room", "Update", "Users"}) {
            nodes.put(node, null);
        }
        g.a().a("ENGLISHCHAT").a(nodes);
        signIn("u1", "Ann");
        // screens of earlier tests still listen to Update, and clearing it shows their dialogs again
        ShadowDialog.reset();
    }

    static String idToken(String uid, String name) {
        String claims = "{\"sub\":\"" + uid + "\",\"name\":\"" + name + "\",\"email\":\"" + uid + "@mail.example\"}";
        // URL_SAFE matches the flag FirebaseAuth decodes with, and NO_WRAP keeps out newlines; the
        // first part is fixed and the signature is empty, because only the second part is decoded.
        return "e30." + Base64.encodeToString(claims.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP) + ".";
    }

    static void signIn(String uid, String name) {
        FirebaseAuth.getInstance().a(t.a(idToken(uid, name), null));
    }

    static e ref(String child) {
        return g.a().a("ENGLISHCHAT").a(child);
    }

    static void addMessage(String room, String uid, String name, String msg) {
        // The fixed time 10:00 is what row texts such as "Bob m1 10:00" in ChatActivityTest
        // expect.
        ref(room).a().a(Map.<String, Object>of("dataandtime", "10:00", "msg", msg, "name", name, "uid", uid));
    }

    static Object read(e ref) {
        // The value is returned only if the listener runs before the call returns; otherwise, or
        // on error, the result is null.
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
