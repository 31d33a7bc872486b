// Stand-in for appcompat's AppCompatActivity: a framework Activity with its delegate.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
    public AppCompatDelegate delegate;

    /**
     * Lifecycle calls and setContentView bypass this delegate, unlike appcompat.
     */
    public AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new AppCompatDelegateImpl(this, null, null, this);
        }
        return delegate;
    }
}
