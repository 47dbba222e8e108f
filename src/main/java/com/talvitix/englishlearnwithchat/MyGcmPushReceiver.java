/*
 * Handles incoming push messages in a FirebaseMessagingService. When remoteMessage.b() is
 * non-null, its a() text is broadcast locally if the app is in the foreground. A non-empty
 * remoteMessage.a() has its toString() text parsed as JSON and passed to handleDataMessage, which
 * reads a nested data object, then either sends a local pushNotification broadcast in the
 * foreground or shows a tray notification through NotificationHelper, with an image variant when
 * an image URL is given. Parsing and field errors are caught and dropped.
 */
package com.talvitix.englishlearnwithchat;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.json.JSONObject;

public class MyGcmPushReceiver extends FirebaseMessagingService {

    /**
     * Replaced by a new NotificationHelper on every show call.
     */
    private NotificationHelper notifier;

    private void showNotification(Context context, String title, String message, String ts, Intent resultIntent) {
        notifier = new NotificationHelper(context);
        // NEW_TASK together with CLEAR_TASK makes MainActivity start on a fresh task, with any
        // earlier activities of that task cleared.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notifier.showNotificationMessage(title, message, ts, resultIntent);
    }

    private void showImageNotification(Context context, String title, String message, String ts, Intent resultIntent, String imageUrl) {
        notifier = new NotificationHelper(context);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notifier.showNotificationMessage(title, message, ts, resultIntent, imageUrl);
    }

    private void handleDataMessage(JSONObject json) {
        try {
            // Missing keys make these getters throw, and the catch at the end stops handling
            // silently; so title, message, image, timestamp and a data object are all required.
            JSONObject data = json.getJSONObject("data");
            String title = data.getString("title");
            String message = data.getString("message");
            // read only so that a message without these fields is rejected
            data.getBoolean("is_background");
            String imageUrl = data.getString("image");
            String timestamp = data.getString("timestamp");
            // The payload object, like is_background, is read only to require its presence.
            data.getJSONObject("payload");

            if (!NotificationHelper.isAppInBackground(getApplicationContext())) {
                // app is in foreground, broadcast the push message
                Intent pushNotification = new Intent("pushNotification");
                pushNotification.putExtra("message", message);
                LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
            } else {
                // app is in background, show the notification in notification tray
                Intent resultIntent = new Intent(getApplicationContext(), MainActivity.class);
                resultIntent.putExtra("message", message);

                // check for image attachment
                if (TextUtils.isEmpty(imageUrl)) {
                    showNotification(getApplicationContext(), title, message, timestamp, resultIntent);
                } else {
                    // image is present, show notification with image
                    showImageNotification(getApplicationContext(), title, message, timestamp, resultIntent, imageUrl);
                }
            }
        } catch (Exception e) {}
    }


    private void broadcastMessage(String messageBody) {
        // In the background this text is dropped, since nothing is shown for it.
        if (!NotificationHelper.isAppInBackground(getApplicationContext())) {
            // app is in foreground, broadcast the push message
            Intent pushNotification = new Intent("pushNotification");
            pushNotification.putExtra("message", messageBody);
            LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
        }
    }

    @Override
    public void a(com.google.firebase.messaging.d remoteMessage) {
        if (remoteMessage == null)
            return;
        if (remoteMessage.b() != null) {
            broadcastMessage(remoteMessage.b().a());
        }
        if (remoteMessage.a().size() > 0) {
            try {
                JSONObject json = new JSONObject(remoteMessage.a().toString());
                handleDataMessage(json);
            } catch (Exception e) {
            }
        }
    }
}
