// Stand-in for the ad SDK's AdListener: callbacks that do nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void A() {
    }

    public void g() {
    }

    public void m() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void w() {
    }

    public void x() {
    }
}
