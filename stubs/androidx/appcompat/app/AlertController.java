// Stand-in for appcompat's AlertController: the dialog's custom view and the builder's params.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Unlike appcompat's class, this stub has no constructor logic and no window or dialog handling;
 * it only holds fields.
 */
public class AlertController {
    public View mView;
    public int mViewLayoutResId;
    public boolean mViewSpacingSpecified;

    public static class AlertParams {
        public final Context mContext;
        public int mIconId;
        public CharSequence mTitle, mMessage, mPositiveButtonText, mNegativeButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener, mNegativeButtonListener;

        public AlertParams(Context context) {
            mContext = context;
        }
    }
}
