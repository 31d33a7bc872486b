// Stand-in for androidx FragmentManager: hands on to the framework FragmentManager a.
package b.l.a;

import android.app.FragmentManager;

public class k {
    public final FragmentManager a;

    public k(FragmentManager a) {
        this.a = a;
    }
}
