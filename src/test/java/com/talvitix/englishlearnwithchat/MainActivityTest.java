package com.talvitix.englishlearnwithchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void signOut() {
        FirebaseAuth.getInstance().c();
    }

    private ShadowActivity pressSignIn(MainActivity activity) {
        activity.findViewById(R.id.googleSignUp).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent signInScreen = shadow.getNextStartedActivity();
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signInScreen.getAction());
        return shadow;
    }

    @Test
    public void answeredSignInOpensProfile() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        pressSignIn(activity).receiveResult(new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN"), Activity.RESULT_OK,
            new Intent().putExtra("idToken", Fixtures.idToken("u1", "Ann")));

        assertEquals("u1", FirebaseAuth.getInstance().a().a());
        assertEquals(ProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelledSignInStaysSignedOut() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        pressSignIn(activity).receiveResult(new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN"), Activity.RESULT_CANCELED, null);

        assertNull(FirebaseAuth.getInstance().a());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void signedInUserGoesStraightToProfile() {
        Fixtures.signIn("u1", "Ann");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertEquals(ProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
