// Stand-in for appcompat's ActionBar: hands on to the framework action bar.
package b.b.c;

import android.app.ActionBar;

public class a {
    public final ActionBar bar;

    public a(ActionBar bar) {
        this.bar = bar;
    }

    public void m(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
