// Stand-in for the billing library's owned-purchases query: the stand-in holds no purchases.
package c.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class k implements Callable<Purchase.a_2> {
    public k(d client, String skuType) {
    }

    @Override
    public Purchase.a_2 call() {
        // Always an empty list, while the library queries the store.
        return new Purchase.a_2(t.l, new ArrayList<>());
    }
}
