// Stand-in for the billing library's product-details query: details made from the requested product ids, given to the listener on the main thread.
package c.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class n implements Callable<Void> {
    public final d client;
    public final List<u> skus;
    public final i listener;

    public n(d client, String skuType, List<u> skus, Object unused, i listener) {
        this.client = client;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() {
        List<SkuDetails> details = new ArrayList<>();
        for (u sku : skus) {
            // Only the id is set, while the library gets each product's full details from the
            // store.
            details.add(new SkuDetails(sku.a));
        }
        client.main.post(() -> listener.a(t.l, details));
        return null;
    }
}
