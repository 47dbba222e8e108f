/*
 * Tests MyGcmPushReceiver with the app's process set to foreground or background. receive fakes
 * the single running process, hands the service a d built from a JSON "data" field plus an
 * optional notification body, and returns every notification posted. In front, messages are
 * broadcast locally as "pushNotification" instead of being notified. In the background, a data
 * message with its image becomes a notification with the picture, and one without the image field
 * posts nothing.
 */
package com.talvitix.englishlearnwithchat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.messaging.d;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyGcmPushReceiverTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    private List<Notification> receive(boolean inFront, String notificationBody, String dataFields) {
        // The first pkgList entry is the app package, which is what
        // NotificationHelper.isAppInBackground compares against.
        RunningAppProcessInfo process = new RunningAppProcessInfo(app.getPackageName(), 1, new String[]{app.getPackageName()});
        process.importance = inFront ? RunningAppProcessInfo.IMPORTANCE_FOREGROUND : RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(process));
        // dataFields goes inside the closing brace, so it must start with a comma, e.g.
        // ,"image":"" gives ..."payload":{},"image":""}.
        String data = "{\"title\":\"Ann\",\"message\":\"Hi\",\"is_background\":false,\"timestamp\":\"10:00\",\"payload\":{}" + dataFields + "}";
        Robolectric.setupService(MyGcmPushReceiver.class).a(new d(Collections.singletonMap("data", data), notificationBody));
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void inFrontNotificationAndDataMessagesAreBroadcast() {
        List<Intent> broadcasts = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("pushNotification"));
        assertTrue(receive(true, "Hello", ",\"image\":\"\"").isEmpty());
        // LocalBroadcastManager delivers through the main looper, so the broadcasts arrive only
        // after idle.
        shadowOf(app.getMainLooper()).idle();
        // The first broadcast carries the notification body "Hello", and the second carries the
        // data message "Hi".
        assertEquals("pushNotification", broadcasts.get(0).getAction());
        assertEquals("Hello", broadcasts.get(0).getStringExtra("message"));
        assertEquals("Hi", broadcasts.get(1).getStringExtra("message"));
    }

    @Test
    public void inBackgroundDataMessageIsNotifiedWithItsPicture() {
        // A file: URI, relative to the working directory, so openStream reads it without network.
        String image = new File("src/main/res/drawable/rectangle.png").toURI().toString();
        Notification notification = receive(false, null, ",\"image\":\"" + image + "\"").get(0);
        assertEquals("Ann: Hi", notification.extras.getString(Notification.EXTRA_TITLE) + ": " + notification.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
    }

    @Test
    public void dataMessageMissingAFieldIsDropped() {
        assertTrue(receive(false, null, "").isEmpty());
    }
}
