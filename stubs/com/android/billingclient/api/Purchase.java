// Stand-in for the billing library's Purchase: c is its JSON; Purchase.a_2 is a purchases query's result.
package com.android.billingclient.api;

import c.a.a.a.g;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Purchase {
    public final JSONObject c;

    /**
     * Takes no signature, while the library's constructor also takes one.
     */
    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }

    public static class a_2 {
        public final List<Purchase> a;
        public final g b;

        public a_2(g result, List<Purchase> purchases) {
            a = purchases;
            b = result;
        }
    }
}
