/*
 * Ad listener whose callbacks, including onAdFailedToLoad, all do nothing; the MainActivity passed
 * to the constructor is not stored.
 */
package app.settings;

import com.draritro.simplescreenfilter.ui.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class NoOpCallbacks extends AdListener {
    public NoOpCallbacks(MainActivity ignored) {
    }

    @Override
    public void A() {}

    @Override
    public void m() {}

    @Override
    public void onAdFailedToLoad(LoadAdError error) {}

    @Override
    public void w() {}

    @Override
    public void g() {}

    @Override
    public void x() {}
}
