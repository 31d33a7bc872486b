// Stand-in for appcompat's AlertDialog and its Builder: a framework AlertDialog; the custom view comes from its AlertController (not named mAlert,
// which Robolectric reads by name from the framework dialog).
package androidx.appcompat.app;

import android.content.Context;
import android.os.Bundle;

public class AlertDialog extends android.app.AlertDialog {
    public final AlertController alertController = new AlertController();

    public AlertDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (alertController.mView != null) {
            setView(alertController.mView);
        }
        super.onCreate(savedInstanceState);
    }

    public static class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            P = new AlertController.AlertParams(context);
        }

        /**
         * Carries over only the title, message, icon and the two buttons. Appcompat's create also
         * applies the custom view, list items, the cancelable flag and the listeners from P.
         */
        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(P.mContext);
            dialog.setTitle(P.mTitle);
            dialog.setMessage(P.mMessage);
            if (P.mIconId != 0) {
                dialog.setIcon(P.mIconId);
            }
            if (P.mPositiveButtonText != null) {
                dialog.setButton(BUTTON_POSITIVE, P.mPositiveButtonText, P.mPositiveButtonListener);
            }
            if (P.mNegativeButtonText != null) {
                dialog.setButton(BUTTON_NEGATIVE, P.mNegativeButtonText, P.mNegativeButtonListener);
            }
            return dialog;
        }
    }
}
