// Stand-in for the billing library's broadcast manager: its receiver b, registered in context a.
package c.a.a.a;

import android.content.Context;

public class w {
    public final Context a;
    public final x b;

    public w(Context context, h listener) {
        a = context;
        b = new x(this, listener);
    }
}
