/*
 * Turns feedback actions into implicit intents started from the held context: an email draft, a
 * plain-text share of the store page, and view intents for the store listing, a website and a
 * developer page. Each call starts its activity at once and returns nothing.
 */
package com.talvitix.englishlearnwithchat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class FeedbackDialogs {

    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.talvitix.englishlearnwithchat";

    private Context context;

    public FeedbackDialogs(Context context) {
        this.context = context;
    }

    public void sendEmail() {
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@talvitix.example")));
    }

    public void shareApp() {
        context.startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, STORE_PAGE));
    }

    public void rateApp() {
        openPage(STORE_PAGE);
    }

    public void goToSite() {
        openPage("https://talvitix.example");
    }

    public void openDeveloperPage() {
        openPage("https://play.google.com/store/apps/developer?id=Talvitix");
    }

    /**
     * If no installed app handles the intent, startActivity throws ActivityNotFoundException,
     * which none of these methods catch.
     */
    private void openPage(String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
