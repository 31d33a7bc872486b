// Stand-in for the billing library's PurchasesUpdatedListener.
package c.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface h {
    void a(g result, List<Purchase> purchases);
}
