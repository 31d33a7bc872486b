// Stand-in for the billing library's BillingFlowParams and its Builder f.a_2: a holds the products to buy.
package c.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class f {
    public ArrayList<SkuDetails> a;

    public static class a_2 {
        public ArrayList<SkuDetails> a;

        public a_2(Object unused) {
        }

        public f a() {
            f params = new f();
            params.a = a;
            return params;
        }
    }
}
