// Stand-in for the billing library's SkuDetails: a is the product id.
package com.android.billingclient.api;

public class SkuDetails {
    public final String a;

    public SkuDetails(String productId) {
        // Stores the string as the id, while the library parses it as JSON.
        a = productId;
    }
}
