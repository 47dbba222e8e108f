package com.talvitix.englishlearnwithchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.g;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Before
    public void signIn() {
        Fixtures.clearDatabase();
        Fixtures.signIn("u1", "Ann");
        // the screens of earlier tests still listen to Update, and clearing it shows their dialogs again
        ShadowAlertDialog.reset();
    }

    private static Intent click(ProfileActivity activity, String buttonText) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, buttonText, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void setLatestVersion(long version) {
        g.a().a("ENGLISHCHAT").a("Update").a(Collections.<String, Object>singletonMap("version", version));
    }

    @Test
    public void welcomesUserAndStoresTheirRecord() {
        ProfileActivity activity = Robolectric.setupActivity(ProfileActivity.class);

        assertEquals("Welcome  Ann", activity.getActionBar().getTitle());
        assertEquals("Ann", Fixtures.read("Users", "u1", "name"));
        assertEquals("u1@mail.example", Fixtures.read("Users", "u1", "email"));
    }

    @Test
    public void roomPreviewShowsLatestMessageAndFollowsNewOnes() {
        Fixtures.addMessage("Beginner Chat Room", "u2", "Bob", "first");
        Fixtures.addMessage("Beginner Chat Room", "u2", "Bob", "second");
        ProfileActivity activity = Robolectric.setupActivity(ProfileActivity.class);
        TextView preview = activity.findViewById(R.id.roomBeginner);
        assertEquals("Bob : second", preview.getText().toString());

        Fixtures.addMessage("Beginner Chat Room", "u1", "Ann", "third");
        assertEquals("Ann : third", preview.getText().toString());
    }

    @Test
    public void newerVersionShowsUpdateDialogThatOpensStore() {
        setLatestVersion(2);
        ProfileActivity activity = Robolectric.setupActivity(ProfileActivity.class);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.talvitix.englishlearnwithchat",
            shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void currentVersionShowsNoDialog() {
        setLatestVersion(1);
        Robolectric.setupActivity(ProfileActivity.class);

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void subscribesToPushTopic() {
        Robolectric.setupActivity(ProfileActivity.class);

        assertTrue(com.google.firebase.messaging.a.a().isSubscribed("englishlernenchat"));
    }

    @Test
    public void flipperShowsTheThreeTips() {
        ProfileActivity activity = Robolectric.setupActivity(ProfileActivity.class);
        AdapterViewFlipper flipper = activity.findViewById(R.id.idAdapterViewFlipper);

        assertEquals(3, flipper.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            TextView tip = (TextView) flipper.getAdapter().getView(i, null, flipper);
            assertEquals(activity.getString(R.string.slid_show_1 + i), tip.getText().toString());
        }
    }

    @Test
    public void roomButtonsOpenTheirChat() {
        ProfileActivity activity = Robolectric.setupActivity(ProfileActivity.class);

        for (String room : new String[]{"Beginner Chat Room", "Intermediate Chat Room", "Advanced Chat Room"}) {
            Intent chat = click(activity, room);
            assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
            assertEquals(room, chat.getStringExtra("roomName"));
        }
    }

    @Test
    public void feedbackButtonsStartTheirIntents() {
        ProfileActivity activity = Robolectric.setupActivity(ProfileActivity.class);

        assertEquals("mailto:feedback@talvitix.example", click(activity, "Email").getDataString());
        Intent share = click(activity, "Share");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.talvitix.englishlearnwithchat"));
        assertTrue(click(activity, "Rate").getDataString().endsWith("id=com.talvitix.englishlearnwithchat"));
        assertEquals("https://talvitix.example", click(activity, "Site").getDataString());
        assertTrue(click(activity, "More apps").getDataString().contains("/store/apps/developer"));
    }

    @Test
    public void logoutSignsOutAndReturnsToSignIn() {
        ProfileActivity activity = Robolectric.setupActivity(ProfileActivity.class);
        shadowOf(activity).clickMenuItem(R.id.action_logout);

        assertNull(FirebaseAuth.getInstance().a());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannersLoadAndInterstitialShowsOnMoneyAndOnClose() {
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileActivity activity = controller.get();
        assertEquals("Ad", ((AdView) activity.findViewById(R.id.adViewHome)).getText().toString());

        click(activity, "Money");
        assertEquals("Ad", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        controller.destroy();
        assertEquals("Ad", ShadowToast.getTextOfLatestToast());

        FirebaseAuth.getInstance().c();
        MainActivity signIn = Robolectric.setupActivity(MainActivity.class);
        assertEquals("Ad", ((AdView) signIn.findViewById(R.id.adView)).getText().toString());
    }
}
