// Stand-in for the support library's AlertDialog and its Builder, over the framework AlertDialog.
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

public class b extends AlertDialog {

    b(Context context) {
        super(context);
    }

    public Button a(int whichButton) {
        return getButton(whichButton);
    }

    public static class a {
        private final b dialog;

        public a(Context context) {
            dialog = new b(context);
        }

        public a b(View view) {
            dialog.setView(view);
            return this;
        }

        public a a(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public a a(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        public b b() {
            return dialog;
        }
    }
}
