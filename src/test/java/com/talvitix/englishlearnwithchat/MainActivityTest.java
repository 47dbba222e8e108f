/*
 * Tests MainActivity's Google sign-in: a click on the sign-in button must start the GOOGLE_SIGN_IN
 * action, whose result is fed back with a chosen code and intent. A good result signs the user in
 * and leaves for ProfileActivity, while a cancelled one stays. The @Before here signs out after
 * the base class has signed u1 in, because JUnit 4 runs superclass @Before methods first.
 */
package com.talvitix.englishlearnwithchat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestBase {

    @Before
    public void signOut() {
        FirebaseAuth.getInstance().c();
    }

    private static MainActivity signIn(int resultCode, Intent result) {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.googleSignUp).performClick();
        Intent signInScreen = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signInScreen.getAction());
        shadowOf(activity).receiveResult(signInScreen, resultCode, result);
        return activity;
    }

    static void assertOpensProfile(Activity activity) {
        assertEquals(ProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void answeredSignInOpensProfile() {
        // The result carries the token as the extra "idToken", which is where the sign-in result
        // is read from.
        MainActivity activity = signIn(Activity.RESULT_OK, new Intent().putExtra("idToken", idToken("u1", "Ann")));
        assertEquals("u1", FirebaseAuth.getInstance().a().a());
        assertOpensProfile(activity);
    }

    @Test
    public void cancelledSignInStaysSignedOut() {
        MainActivity activity = signIn(Activity.RESULT_CANCELED, null);
        // A null result intent yields the cancelled exception, so no user is set.
        assertNull(FirebaseAuth.getInstance().a());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void signedInUserGoesStraightToProfile() {
        // This is the base class's two-argument signIn, which signs in directly without any
        // screen.
        signIn("u1", "Ann");
        assertOpensProfile(Robolectric.setupActivity(MainActivity.class));
    }
}
