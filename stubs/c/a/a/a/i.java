// Stand-in for the billing library's SkuDetailsResponseListener.
package c.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface i {
    void a(g result, List<SkuDetails> details);
}
