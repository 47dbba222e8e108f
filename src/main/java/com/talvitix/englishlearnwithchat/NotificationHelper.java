/*
 * Posts chat notifications through NotificationManager and tells whether the app's process is in
 * the foreground. A post registers the "chat" channel and builds an auto-cancelling notification
 * whose tap fires the given intent. When an image URL is given, it downloads and decodes the image
 * into a big-picture style, and any failure there leaves the plain notification. Every post uses
 * id 0, so each one replaces the one before.
 */
package com.talvitix.englishlearnwithchat;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;
import java.util.Objects;

public class NotificationHelper {

    private Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public void showNotificationMessage(String title, String message, String timestamp, Intent intent) {
        showNotificationMessage(title, message, timestamp, intent, null);
    }

    public void showNotificationMessage(String title, String message, String timestamp, Intent intent, String imageUrl) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Creating a channel that already exists does not reset its importance, so repeating this
        // on every post is allowed.
        manager.createNotificationChannel(new NotificationChannel("chat", "Chat", NotificationManager.IMPORTANCE_DEFAULT));
        Notification.Builder builder = new Notification.Builder(context, "chat")
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(title)
            .setContentText(message)
            .setSubText(timestamp)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        if (imageUrl != null) {
            // The picture is read on the calling thread, so on the main thread an http URL throws
            // NetworkOnMainThreadException, which the catch turns into the plain notification.
            try (InputStream image = new URL(imageUrl).openStream()) {
                // requireNonNull turns data that BitmapFactory cannot decode into an exception, so
                // it takes the same fallback.
                builder.setStyle(new Notification.BigPictureStyle().bigPicture(Objects.requireNonNull(BitmapFactory.decodeStream(image))));
            } catch (Exception e) {
                // no readable picture: the plain notification
            }
        }
        manager.notify(0, builder.build());
    }

    /**
     * Gives false only when a foreground process lists this package first; an empty list, or no
     * such process, gives true.
     */
    public static boolean isAppInBackground(Context context) {
        ActivityManager manager = context.getSystemService(ActivityManager.class);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                && process.pkgList[0].equals(context.getPackageName())) {
                return false;
            }
        }
        return true;
    }
}
