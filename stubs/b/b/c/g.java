// Stand-in for appcompat's AppCompatActivity: a framework Activity with the delegate o().
package b.b.c;

import android.app.Activity;

public class g extends Activity {
    public i delegate;

    public i o() {
        if (delegate == null) {
            delegate = new j(this, null, null, this);
        }
        return delegate;
    }
}
