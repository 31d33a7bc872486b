// Stand-in for appcompat's AlertController: the dialog's custom view (h) and the builder's params (b_2).
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    public View h;
    public int i;
    public boolean n;

    public static class b_2 {
        public final Context a;
        public int c;
        public CharSequence e, g, h, j;
        public DialogInterface.OnClickListener i, k;

        public b_2(Context context) {
            a = context;
        }
    }
}
