// Stand-in for Firebase Cloud Messaging's service (a push service): the push side calls a(d).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void a(d message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
