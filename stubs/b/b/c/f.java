// Stand-in for appcompat's AlertDialog and its Builder f.a_2: a framework AlertDialog; the custom view comes from the AlertController d.
package b.b.c;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertController;

public class f extends android.app.AlertDialog {
    public final AlertController d = new AlertController();

    public f(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (d.h != null) {
            setView(d.h);
        }
        super.onCreate(savedInstanceState);
    }

    public static class a_2 {
        public final AlertController.b_2 a;

        public a_2(Context context) {
            a = new AlertController.b_2(context);
        }

        public f a() {
            f dialog = new f(a.a);
            dialog.setTitle(a.e);
            dialog.setMessage(a.g);
            if (a.c != 0) {
                dialog.setIcon(a.c);
            }
            if (a.h != null) {
                dialog.setButton(BUTTON_POSITIVE, a.h, a.i);
            }
            if (a.j != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.j, a.k);
            }
            return dialog;
        }
    }
}
