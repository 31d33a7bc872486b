// Stand-in for the billing library's logger.
package c.c.b.a.e.e;

import android.util.Log;

public class a_2 {
    public static void c(String tag, String message) {
        Log.i(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
