/*
 * Keeps a product details list on the activity when a reports code 0 with a non-empty list;
 * failures and empty results leave the existing skuDetailsList unchanged.
 */
package app.settings;

import com.android.billingclient.api.SkuDetails;
import com.draritro.simplescreenfilter.ui.MainActivity;

import java.util.List;

public class SkuDetailsListener implements c.a.a.a.i {
    public final MainActivity activity;

    public SkuDetailsListener(MainActivity activity) {
        this.activity = activity;
    }

    public void a(c.a.a.a.g result, List<SkuDetails> list) {
        if (result.a == 0
                && list != null
                && !list.isEmpty()) {
            activity.skuDetailsList = list;
        }
    }
}
