/*
 * Callback whose method a receives a result object. When that object's field a is 0, it clears the
 * unlock flag and queries owned in-app purchases, waiting at most 5 seconds. It sets the flag
 * again for any non-pending tip or unlock purchase and hands each matching purchase to the
 * activity. It then requests details for both product ids, delivered to a SkuDetailsListener.
 */
package app.settings;

import android.text.TextUtils;

import c.a.a.a.n;
import c.a.a.a.t;
import c.a.a.a.u;
import c.a.a.a.y;

import com.android.billingclient.api.Purchase;
import com.draritro.simplescreenfilter.AppSession;
import com.draritro.simplescreenfilter.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class RestoreUnlockListener implements c.a.a.a.e {
    public final MainActivity activity;

    public RestoreUnlockListener(MainActivity activity) {
        this.activity = activity;
    }

    public void a(c.a.a.a.g payload) {
        MainActivity activity = this.activity;
        // Any other code leaves preferences and the activity untouched.
        if (payload.a == 0) {
            // The flag is cleared first, so it ends true only if a qualifying purchase is found
            // below; for example, with only a pending unlock purchase it stays false.
            AppSession.preferences.edit()
                    .putBoolean("isappunlocked", false)
                    .commit();

            // query owned in-app purchases, waiting at most 5 seconds
            c.a.a.a.d client = (c.a.a.a.d) activity.billingClient;
            Purchase.a_2 result;
            // When client.b() is false, no query is made and the result carries t.m with a null
            // list.
            if (!client.b()) {
                result = new Purchase.a_2(t.m, null);
            } else if (TextUtils.isEmpty("inapp")) {
                c.c.b.a.e.e.a_2.f("BillingClient", "Please provide a valid SKU type.");
                result = new Purchase.a_2(t.g_2, null);
            } else {
                // The request is passed to client.d with 5000 ms, and get also waits at most 5000
                // ms. A timeout or cancellation becomes t.n and any other exception becomes t.k,
                // both with a null list.
                Future future = client.d(new c.a.a.a.k(client, "inapp"), 5000L, null);
                try {
                    result = (Purchase.a_2) future.get(5000L, TimeUnit.MILLISECONDS);
                } catch (TimeoutException | CancellationException e) {
                    result = new Purchase.a_2(t.n, null);
                } catch (Exception e) {
                    result = new Purchase.a_2(t.k, null);
                }
            }

            // Every failure path above yields a null list, so the loop below is skipped.
            List<Purchase> purchases = result.a;

            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    // Only the tip and unlock product ids count; any other purchase is skipped and
                    // never reaches handlePurchase.
                    if (!purchase.c
                            .optString("productId")
                            .equals("com.draritro.simplescreenfilter.tip")
                            && !purchase.c
                            .optString("productId")
                            .equals("com.draritro.simplescreenfilter.unlock")) {
                        continue;
                    }

                    // a pending purchase (purchaseState 4) has not been paid yet
                    if (purchase.c.optInt("purchaseState", 1) != 4) {
                        AppSession.preferences.edit()
                                .putBoolean("isappunlocked", true)
                                .commit();
                    }

                    // Called for pending purchases too, after the flag decision.
                    activity.handlePurchase(purchase);
                }
            }

            // request details of the unlock and tip products
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add("com.draritro.simplescreenfilter.unlock");
            skuList.add("com.draritro.simplescreenfilter.tip");
            ArrayList<String> skus = new ArrayList<>(skuList);
            SkuDetailsListener listener = new SkuDetailsListener(activity);
            c.a.a.a.d skuClient = (c.a.a.a.d) activity.billingClient;
            if (!skuClient.b()) {
                listener.a(t.m, null);
            } else if (TextUtils.isEmpty("inapp")) {
                c.c.b.a.e.e.a_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
                listener.a(t.g_2, null);
            } else {
                ArrayList skuParams = new ArrayList<>();
                // Each id becomes a u entry; an empty id throws IllegalArgumentException, which
                // the two fixed ids above never trigger.
                for (String sku : skus) {
                    if (TextUtils.isEmpty(sku)) {
                        throw new IllegalArgumentException("SKU must be set.");
                    }
                    skuParams.add(new u(sku, null));
                }
                // A null return from d is handled at once: listener.a is called with skuClient.f()
                // and a null list; the y wrapper around the listener is passed with the 30000 ms
                // value.
                if (skuClient.d(new n(skuClient, "inapp", skuParams, null, listener), 30000L, new y(listener)) == null) {
                    listener.a(skuClient.f(), null);
                }
            }

        }
    }
}
