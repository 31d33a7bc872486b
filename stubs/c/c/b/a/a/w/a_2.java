// Stand-in for the ad SDK's logger.
package c.c.b.a.a.w;

import android.util.Log;

public class a_2 {
    public static void n2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
