package com.talvitix.englishlearnwithchat;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

public class NotificationHelper {

    private static final String CHANNEL_ID = "englishChat";
    private static final int NOTIFICATION_ID = 100;

    private Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public void showNotificationMessage(String title, String message, String timestamp, Intent intent) {
        showNotificationMessage(title, message, timestamp, intent, null);
    }

    public void showNotificationMessage(String title, String message, String timestamp, Intent intent, String imageUrl) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Chat messages", NotificationManager.IMPORTANCE_DEFAULT));
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = new Notification.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(title)
            .setContentText(message)
            .setSubText(timestamp)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true);
        Bitmap picture = imageUrl == null ? null : downloadImage(imageUrl);
        if (picture != null) {
            builder.setStyle(new Notification.BigPictureStyle().bigPicture(picture).setSummaryText(message));
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    private static Bitmap downloadImage(String imageUrl) {
        try (InputStream in = new URL(imageUrl).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isAppInBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String packageName : process.pkgList) {
                    if (packageName.equals(context.getPackageName())) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
