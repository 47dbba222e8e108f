package com.talvitix.englishlearnwithchat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class FeedbackDialogs {

    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.talvitix.englishlearnwithchat";
    private static final String DEVELOPER_PAGE = "https://play.google.com/store/apps/developer?id=Talvitix";
    private static final String SITE = "https://talvitix.example";
    private static final String FEEDBACK_ADDRESS = "feedback@talvitix.example";

    private Context context;

    public FeedbackDialogs(Context context) {
        this.context = context;
    }

    public void sendEmail() {
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + FEEDBACK_ADDRESS));
        email.putExtra(Intent.EXTRA_SUBJECT, "English Chat feedback");
        context.startActivity(email);
    }

    public void shareApp() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, STORE_PAGE);
        context.startActivity(share);
    }

    public void rateApp() {
        openPage(STORE_PAGE);
    }

    public void goToSite() {
        openPage(SITE);
    }

    public void openDeveloperPage() {
        openPage(DEVELOPER_PAGE);
    }

    private void openPage(String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
