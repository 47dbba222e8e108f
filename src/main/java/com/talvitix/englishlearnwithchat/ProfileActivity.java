/*
 * Home screen after sign-in. onCreate reads the user's name, email, phone and id from
 * firebaseAuth.a(), writes the first three under ENGLISHCHAT/Users/<id>, and registers listeners
 * on three room nodes whose callbacks put a "name : msg" line into each room's TextView. A fourth
 * listener on ENGLISHCHAT/Update compares a stored number with currentVersion and, when it is
 * higher, shows a dialog that leads to the store and closes the screen. Room clicks open
 * ChatActivity with the room's name, feedback clicks go to FeedbackDialogs, and onDestroy removes
 * the four stored listeners. onCreate also sets up the interstitial and banner ads and the slide
 * flipper.
 */
package com.talvitix.englishlearnwithchat;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.g;
import com.google.android.gms.ads.h;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.o;
import com.google.firebase.database.b;
import com.google.firebase.database.c;
import com.google.firebase.database.e;
import com.google.firebase.database.n;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ProfileActivity extends AppCompatActivity {

    //firebase var
    private FirebaseAuth firebaseAuth;
    /**
     * Read in onCreate and dereferenced right away, so a signed-in user is required.
     */
    private o currentUser;
    private com.google.firebase.database.g database;
    /**
     * All five sit under ENGLISHCHAT; the three room names here must equal the roomName strings
     * the click handlers send, since ChatActivity builds its path from that extra.
     */
    private e beginnerRef, intermediateRef, advancedRef, updateRef, usersRef;
    /**
     * Kept so onDestroy can remove each one; usersRef only receives a write and gets no listener.
     */
    private n beginnerListener, intermediateListener, advancedListener, updateListener;
    //User info vars
    private String userName, userEmail, userPhone, userId;
    private Context context;

    //TextView
    private TextView beginnerRoomText, intermediateRoomText, advancedRoomText;

    //dialog var
    private AlertDialog.Builder dialogBuilder;

    //check version App
    private String versionText;
    /**
     * latestVersion starts at 0, so the update check cannot pass until the Update node supplies a
     * number above currentVersion.
     */
    private int currentVersion = 1, latestVersion;

    //Ads
    private g interstitialAd;

    public void MoneyClicked(View view) {
        interstitialAd.a();
    }

    public void beginChatClicked(View view) {
        Intent begin = new Intent(ProfileActivity.this, ChatActivity.class);
        // This string becomes both ChatActivity's toolbar title and its child name under
        // ENGLISHCHAT.
        begin.putExtra("roomName", "Beginner Chat Room");
        startActivity(begin);
    }

    public void interChatClicked(View view) {
        Intent inter = new Intent(ProfileActivity.this, ChatActivity.class);
        inter.putExtra("roomName", "Intermediate Chat Room");
        startActivity(inter);
    }

    public void advancChatClicked(View view) {
        Intent adv = new Intent(ProfileActivity.this, ChatActivity.class);
        adv.putExtra("roomName", "Advanced Chat Room");
        startActivity(adv);
    }

    public void emailClicked(View view) {
        // Each click builds a fresh FeedbackDialogs on the activity context set in onCreate.
        FeedbackDialogs feedbackDialogs = new FeedbackDialogs(context);
        feedbackDialogs.sendEmail();
    }

    public void shareClicked(View view) {
        FeedbackDialogs feedbackDialogs = new FeedbackDialogs(context);
        feedbackDialogs.shareApp();
    }

    public void rateClicked(View view) {
        FeedbackDialogs feedbackDialogs = new FeedbackDialogs(context);
        feedbackDialogs.rateApp();
    }

    public void goToSite(View view) {
        FeedbackDialogs feedbackDialogs = new FeedbackDialogs(context);
        feedbackDialogs.goToSite();
    }

    public void playstoreClicked(View view) {
        FeedbackDialogs feedbackDialogs = new FeedbackDialogs(context);
        feedbackDialogs.openDeveloperPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        // context aliases this activity for the click handlers and for inflating the update
        // dialog.
        context = ProfileActivity.this;

        firebaseAuth = FirebaseAuth.getInstance();
        currentUser = firebaseAuth.a();

        userName = currentUser.g();
        userEmail = currentUser.h();
        userPhone = currentUser.i();
        userId = currentUser.a();

        Toolbar toolbar = findViewById(R.id.toolbarProfile);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Welcome  " + userName);

        beginnerRoomText = findViewById(R.id.roomBeginner);
        intermediateRoomText = findViewById(R.id.roomInter);
        advancedRoomText = findViewById(R.id.roomAdvance);

        //firebase
        database = com.google.firebase.database.g.a();
        beginnerRef = database.a("ENGLISHCHAT").a("Beginner Chat Room");
        intermediateRef = database.a("ENGLISHCHAT").a("Intermediate Chat Room");
        advancedRef = database.a("ENGLISHCHAT").a("Advanced Chat Room");
        updateRef = database.a("ENGLISHCHAT").a("Update");
        usersRef = database.a("ENGLISHCHAT").a("Users");

        beginnerListener = beginnerRef.a(new n() {
            @Override
            public void a(b dataSnapshot) {
                // Every child overwrites the same TextView, so only the last child in iteration
                // order remains: for children m1, m2, m3 the text ends as m3's name, " : " and
                // msg.
                Iterator dataIterator = dataSnapshot.d().iterator();
                while (dataIterator.hasNext()) {
                    b dataSnapshot1 = (b) dataIterator.next();
                    // Uses the same name and msg keys that ChatActivity writes for each message.
                    String name = dataSnapshot1.a("name").a(String.class);
                    String message = dataSnapshot1.a("msg").a(String.class);

                    beginnerRoomText.setText(name + " : " + message);
                }
            }

            @Override
            public void a(c databaseError) {

            }
        });


        // Same preview logic as the beginner listener, for the intermediate room.
        intermediateListener = intermediateRef.a(new n() {
            @Override
            public void a(b dataSnapshot) {
                Iterator dataIterator = dataSnapshot.d().iterator();
                while (dataIterator.hasNext()) {
                    b dataSnapshot1 = (b) dataIterator.next();
                    String name = dataSnapshot1.a("name").a(String.class);
                    String message = dataSnapshot1.a("msg").a(String.class);

                    intermediateRoomText.setText(name + " : " + message);
                }
            }

            @Override
            public void a(c databaseError) {

            }
        });


        // Same preview logic again, for the advanced room.
        advancedListener = advancedRef.a(new n() {
            @Override
            public void a(b dataSnapshot) {
                Iterator dataIterator = dataSnapshot.d().iterator();
                while (dataIterator.hasNext()) {
                    b dataSnapshot1 = (b) dataIterator.next();
                    String name = dataSnapshot1.a("name").a(String.class);
                    String message = dataSnapshot1.a("msg").a(String.class);

                    advancedRoomText.setText(name + " : " + message);
                }
            }

            @Override
            public void a(c databaseError) {

            }
        });


        e userRef = usersRef.a(userId);
        Map<String, Object> map = new HashMap<>();
        map.put("name", userName);
        map.put("email", userEmail);
        map.put("phone", userPhone);
        // Runs on every onCreate, so the profile entry is written again each time this screen
        // opens.
        userRef.a(map);


        // The callback chained here is empty, so nothing on this screen depends on the outcome.
        com.google.firebase.messaging.a.a().a("englishlernenchat")
            .a(new com.google.android.gms.f.e<Void>() {
                @Override
                public void a(Void aVoid) {

                }
            });


        updateListener = updateRef.a(new n() {
            @Override
            public void a(b dataSnapshot) {
                // Only the last child's value survives the loop; each value's text must parse as
                // an int, otherwise parseInt throws NumberFormatException inside the callback.
                // Example: a single child "3" gives latestVersion 3, which beats currentVersion 1
                // and shows the dialog.
                Iterator dataIterator = dataSnapshot.d().iterator();
                while (dataIterator.hasNext()) {
                    b dataSnapshot1 = (b) dataIterator.next();
                    versionText = dataSnapshot1.a().toString();
                    latestVersion = Integer.parseInt(versionText);
                }
                // Strictly greater, so an equal number shows nothing.
                if (latestVersion > currentVersion) {
                    View alertDialogView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_theme, null);
                    dialogBuilder = new AlertDialog.Builder(ProfileActivity.this);
                    dialogBuilder.setView(alertDialogView);
                    // The dialog cannot be cancelled, and because the real click handler is
                    // installed on the button in onShow, pressing Update does not close it; the
                    // handler opens the store and finishes the screen.
                    dialogBuilder.setCancelable(false);
                    dialogBuilder.setPositiveButton("Update ", null);

                    TextView titleTextView = alertDialogView.findViewById(R.id.titleTextView);
                    TextView messageTextView = alertDialogView.findViewById(R.id.messageTextView);
                    titleTextView.setText("Update : ");
                    messageTextView.setText("The new version of the program is available.\nPlease update the app");
                    final AlertDialog dialog = dialogBuilder.create();
                    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog1) {
                            // The button exists only once the dialog is shown, which is why the
                            // listener is attached here rather than on the builder.
                            Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                            button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(final View view) {

                                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.talvitix.englishlearnwithchat"));
                                    startActivity(goToMarket);
                                    finish();
                                }
                            });
                        }
                    });
                    dialog.getWindow().setBackgroundDrawableResource(R.drawable.rectangle);
                    dialog.show();
                }
            }

            @Override
            public void a(c databaseError) {

            }
        });


        //AdMob
        h.a(this, getString(R.string.tokenapp));
        // The interstitial is created and given its id string and request here; MoneyClicked and
        // onDestroy both call its a().
        interstitialAd = new g(this);
        interstitialAd.a(getString(R.string.idtablighinitilaze));
        interstitialAd.a(new c_2.a().a());

        //bottom ad
        AdView mAdView = findViewById(R.id.adViewHome);
        c_2 adRequest = new c_2.a().a();
        mAdView.a(adRequest);

        //Slid
        AdapterViewFlipper flipper = findViewById(R.id.idAdapterViewFlipper);

        // Exactly three slides; SlideAdapter reports the array length as its count.
        final String[] slides = new String[3];

        slides[0] = getString(R.string.slid_show_1);
        slides[1] = getString(R.string.slid_show_2);
        slides[2] = getString(R.string.slid_show_3);

        SlideAdapter slideAdapter = new SlideAdapter(this, slides);
        flipper.setAdapter(slideAdapter);
        flipper.setAutoStart(true);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        interstitialAd.a();
        // Each stored listener goes back to the ref it was registered on.
        beginnerRef.b(beginnerListener);
        intermediateRef.b(intermediateListener);
        advancedRef.b(advancedListener);
        updateRef.b(updateListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_logout) {
            // MainActivity.onStart sends the user straight back here whenever firebaseAuth.a() is
            // non-null, so this logout path relies on c() leaving it null.
            firebaseAuth.c();
            startActivity(new Intent(ProfileActivity.this, MainActivity.class));
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
