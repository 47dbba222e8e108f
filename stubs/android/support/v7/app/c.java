// Stand-in for the support library's AppCompatActivity, built on the framework Activity.
package android.support.v7.app;

import android.app.Activity;
import android.widget.Toolbar;

public class c extends Activity {

    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public a h() {
        return new a(getActionBar());
    }
}
