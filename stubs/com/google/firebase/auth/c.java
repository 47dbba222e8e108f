// Stand-in for Firebase's AuthResult.
package com.google.firebase.auth;

public class c {
}
