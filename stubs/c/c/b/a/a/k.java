// Stand-in for the ad SDK's InterstitialAd: no ad ever loads, so its manager a has no ad service and e() shows nothing.
package c.c.b.a.a;

import android.content.Context;

import c.c.b.a.e.a.um2;

public class k {
    public final um2 a = new um2();
    public c_2 listener;

    public k(Context context) {
    }

    public void a(e request) {
        if (listener != null) {
            listener.s(new l());
        }
    }

    public void b(c_2 listener) {
        this.listener = listener;
    }

    public void c(String adUnitId) {
    }

    public void e() {
    }
}
