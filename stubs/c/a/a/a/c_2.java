// Stand-in for the billing library's BillingClient.
package c.a.a.a;

import android.app.Activity;

public abstract class c_2 {
    public abstract g a(Activity activity, f params);
}
