// Stand-in for Volley's RequestQueue: sends on a background thread, answers on the main thread.
package com.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.a.a.r;

public class j {
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public static j a(Context context) {
        return new j();
    }

    public void a(i request) {
        new Thread(() -> {
            try {
                String response = request.send();
                mainThread.post(() -> request.listener.a(response));
            } catch (Exception e) {
                mainThread.post(() -> request.errorListener.a(new r(e)));
            }
        }).start();
    }
}
