// Stand-in for Volley's newRequestQueue and RequestQueue: each request is sent on a background thread,
// and its listener is called on the main thread.
package com.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.a.a.r;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class j {
    private static final ExecutorService NETWORK = Executors.newSingleThreadExecutor();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    // newRequestQueue
    public static j a(Context context) {
        return new j();
    }

    // add
    public void a(final i request) {
        NETWORK.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final String response = request.send();
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            request.listener.a(response);
                        }
                    });
                } catch (final Exception e) {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            request.errorListener.a(new r(e));
                        }
                    });
                }
            }
        });
    }
}
