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

    // getButton
    public Button a(int whichButton) {
        return getButton(whichButton);
    }

    public static class a {
        private final Context context;
        private View view;
        private boolean cancelable = true;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;

        public a(Context context) {
            this.context = context;
        }

        // setView
        public a b(View view) {
            this.view = view;
            return this;
        }

        // setCancelable
        public a a(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        // setPositiveButton
        public a a(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        // create
        public b b() {
            b dialog = new b(context);
            dialog.setView(view);
            dialog.setCancelable(cancelable);
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            return dialog;
        }
    }
}
