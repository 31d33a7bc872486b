// Stand-in for the ad SDK's InterstitialAd: no ad ever loads, so its manager a has no ad service and show() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

import c.c.b.a.e.a.um2;

public class InterstitialAd {
    public final um2 a = new um2();
    public AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
        if (listener != null) {
            // Every load fails at once, while the library requests an ad first.
            listener.onAdFailedToLoad(new LoadAdError());
        }
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void show() {
    }
}
