/*
 * Sign-in screen. onStart skips straight to ProfileActivity when firebaseAuth.a() is non-null;
 * otherwise the button launches the sign-in intent built from googleApiClient under RC_SIGN_IN.
 * onActivityResult takes the returned account, firebaseAuthWithGoogle turns it into a credential
 * for firebaseAuth, and a successful result opens the profile. onCreate builds firebaseAuth and
 * googleApiClient, which those later steps use, and also loads the bottom banner ad.
 */
package com.talvitix.englishlearnwithchat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.auth.api.a_2;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.f;
import com.google.android.gms.common.b_2;
import com.google.android.gms.f.g;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.t;

public class MainActivity extends AppCompatActivity {

    //google sign in
    private static final int RC_SIGN_IN = 1;
    //Google api client
    private f googleApiClient;
    //FirebaseAuth
    private FirebaseAuth firebaseAuth;
    //widgets
    private SignInButton signInButton;


    /**
     * Only the account's b() value goes into the credential, with null as the second argument; the
     * completion callback is tied to this activity and opens the profile only when task.b() is
     * true, otherwise the user stays here.
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount signInAccount) {
        com.google.firebase.auth.b credential = t.a(signInAccount.b(), null);
        firebaseAuth.a(credential).a(this, new com.google.android.gms.f.c<com.google.firebase.auth.c>() {
            @Override
            public void a(g<com.google.firebase.auth.c> task) {
                if (task.b()) {
                    openProfile();
                }
            }
        });
    }

    private void signIn() {
        Intent signInIntent = a_2.h.a(googleApiClient);
        // onActivityResult recognises the result only by this same request code.
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    private void openProfile(){
        startActivity(new Intent(this, ProfileActivity.class));
        // finish removes the sign-in screen, so Back from the profile does not return here.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            g<GoogleSignInAccount> task = com.google.android.gms.auth.api.signin.a.a(data);
            try {
                // If the b exception is thrown, the empty catch leaves the user on this screen
                // with nothing shown.
                GoogleSignInAccount account = task.a(com.google.android.gms.common.api.b.class);
                firebaseAuthWithGoogle(account);
            } catch (com.google.android.gms.common.api.b e) {
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbarMain);
        setSupportActionBar(toolbar);

        firebaseAuth = FirebaseAuth.getInstance();

        GoogleSignInOptions signInOptions = new GoogleSignInOptions.a(GoogleSignInOptions.f)
            .a(getString(R.string.default_web_client_id))
            .b()
            .d();

        googleApiClient = new f.a(getApplicationContext())
            .a(this, new f.c() {
                @Override
                public void a(b_2 connectionResult) {

                }
            })
            .a(a_2.e, signInOptions)
            .b();

        signInButton = findViewById(R.id.googleSignUp);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });

        //bottom ad
        AdView mAdView = findViewById(R.id.adView);
        c_2 adRequest = new c_2.a().a();
        mAdView.a(adRequest);

    }



    @Override
    protected void onStart() {
        // The check runs before super.onStart; ProfileActivity reads its user from the same
        // firebaseAuth.a() call, so only a non-null result may lead there.
        if(firebaseAuth.a() != null){
            openProfile();
        }
        super.onStart();
    }
}
