/*
 * Robolectric tests of ProfileActivity as u1/Ann on emptied nodes. They cover the welcome title
 * and stored user record, the topic subscription, the live Beginner room preview, the update check
 * against Update, the tip flipper, the room, feedback and logout buttons, and the ads. click
 * presses the first view showing some text and returns the next started intent.
 */
package com.talvitix.englishlearnwithchat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

public class ProfileActivityTest extends AppTestBase {
    /**
     * Must equal FeedbackDialogs' store page, since the share and rate intents are compared
     * against it.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.talvitix.englishlearnwithchat";

    private static ProfileActivity open() {
        return Robolectric.setupActivity(ProfileActivity.class);
    }

    private static Intent click(ProfileActivity activity, String buttonText) {
        ArrayList<View> found = new ArrayList<>();
        // Matching is case-insensitive containment, and get(0) takes the first match in tree
        // order; no match throws IndexOutOfBoundsException.
        activity.getWindow().getDecorView().findViewsWithText(found, buttonText, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static void setLatestVersion(long version) {
        ref("Update").a(Map.<String, Object>of("version", version));
    }

    @Test
    public void welcomesUserStoresTheirRecordAndSubscribesToPushTopic() {
        // Two spaces sit between "Welcome" and the name.
        assertEquals("Welcome  Ann", open().getSupportActionBar().getTitle());
        // Keyed by uid, holding the email and name from the token claims.
        assertEquals("{email=u1@mail.example, name=Ann}", read(ref("Users").a("u1")).toString());
        assertTrue(com.google.firebase.messaging.a.a().isSubscribed("englishlernenchat"));
    }

    @Test
    public void roomPreviewShowsLatestMessageAndFollowsNewOnesUntilClosed() {
        addMessage("Beginner Chat Room", "u2", "Bob", "first");
        addMessage("Beginner Chat Room", "u2", "Bob", "second");
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        TextView preview = controller.get().findViewById(R.id.roomBeginner);
        // The preview shows "name : message" of the newest message only.
        assertEquals("Bob : second", text(preview));
        addMessage("Beginner Chat Room", "u1", "Ann", "third");
        assertEquals("Ann : third", text(preview));
        // After destroy the preview must stop following the room, so "fourth" never shows.
        controller.destroy();
        addMessage("Beginner Chat Room", "u2", "Bob", "fourth");
        assertEquals("Ann : third", text(preview));
    }

    @Test
    public void onlyANewerVersionShowsTheUpdateDialogThatOpensStore() {
        setLatestVersion(1);
        ProfileActivity activity = open();
        // Null here relies on ShadowDialog.reset in the base setup, which clears dialogs shown for
        // earlier tests.
        assertNull(ShadowDialog.getLatestDialog());
        setLatestVersion(2);
        // idle runs pending main-looper work, so the dialog triggered by the change exists before
        // it is looked up.
        shadowOf(activity.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void flipperShowsTheThreeTips() {
        ProfileActivity activity = open();
        AdapterViewFlipper flipper = activity.findViewById(R.id.idAdapterViewFlipper);
        assertEquals(3, flipper.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            // Relies on the three tip strings having consecutive resource ids, starting at
            // slid_show_1.
            assertEquals(activity.getString(R.string.slid_show_1 + i), text((TextView) flipper.getAdapter().getView(i, null, flipper)));
        }
    }

    @Test
    public void roomButtonsOpenTheirChatWithUpArrowBack() {
        ProfileActivity activity = open();
        for (String room : new String[]{"Beginner Chat Room", "Intermediate Chat Room", "Advanced Chat Room"}) {
            Intent intent = click(activity, room);
            assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
            ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
            assertEquals(room, chat.getSupportActionBar().getTitle());
            // The home click must be handled, and the up target must be ProfileActivity.
            assertTrue(shadowOf(chat).clickMenuItem(android.R.id.home));
            assertEquals(ProfileActivity.class.getName(), chat.getParentActivityIntent().getComponent().getClassName());
        }
    }

    @Test
    public void feedbackButtonsStartTheirIntents() {
        ProfileActivity activity = open();
        // Each text matches a FeedbackDialogs action: mail, share, rate, site and developer page.
        assertEquals(Intent.ACTION_SENDTO, click(activity, "Email").getAction());
        assertEquals(STORE_PAGE, click(activity, "Share").getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(STORE_PAGE, click(activity, "Rate").getDataString());
        assertEquals(Intent.ACTION_VIEW, click(activity, "Site").getAction());
        assertTrue(click(activity, "More apps").getDataString().contains("/store/apps/developer"));
    }

    @Test
    public void logoutSignsOutAndReturnsToSignIn() {
        ProfileActivity activity = open();
        shadowOf(activity).clickMenuItem(R.id.action_logout);
        assertNull(FirebaseAuth.getInstance().a());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannersLoadAndInterstitialShowsOnMoneyAndOnClose() {
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        // "Ad" is the text AdView sets once it is loaded.
        assertEquals("Ad", text(controller.get().findViewById(R.id.adViewHome)));
        click(controller.get(), "Money");
        controller.destroy();
        // One interstitial toast comes from the Money click and one from closing the screen.
        assertEquals(2, ShadowToast.shownToastCount());
        // Signed out, MainActivity stays open instead of going to the profile, so its banner can
        // be read.
        FirebaseAuth.getInstance().c();
        assertEquals("Ad", text(Robolectric.setupActivity(MainActivity.class).findViewById(R.id.adView)));
    }
}
