// Stand-in for the support library's LocalBroadcastManager: broadcasts within the app's package.
package android.support.v4.a;

import android.content.Context;
import android.content.Intent;

public class d {
    private final Context context;

    private d(Context context) {
        this.context = context;
    }

    public static d a(Context context) {
        return new d(context.getApplicationContext());
    }

    public void a(Intent intent) {
        context.sendBroadcast(new Intent(intent).setPackage(context.getPackageName()));
    }
}
