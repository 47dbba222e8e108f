// Stand-in for Firebase's FirebaseUser.
package com.google.firebase.auth;

public class o {
    private final String uid, name, email, phone;

    o(String uid, String name, String email, String phone) {
        this.uid = uid;
        this.name = name;
        this.email = email;
        this.phone = phone;
    }

    public String a() {
        return uid;
    }

    public String g() {
        return name;
    }

    public String h() {
        return email;
    }

    public String i() {
        return phone;
    }
}
