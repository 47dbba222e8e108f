// Stand-in for the support library's LocalBroadcastManager: broadcasts that stay inside the app's own package.
package android.support.v4.a;

import android.content.Context;
import android.content.Intent;

public class d {
    private final Context context;

    private d(Context context) {
        this.context = context;
    }

    // getInstance
    public static d a(Context context) {
        return new d(context.getApplicationContext());
    }

    // sendBroadcast
    public void a(Intent intent) {
        context.sendBroadcast(new Intent(intent).setPackage(context.getPackageName()));
    }
}
