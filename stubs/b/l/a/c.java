// Stand-in for androidx DialogFragment: the framework DialogFragment, with its tag x, manager r, dismissed d0 and shown-by-me e0.
package b.l.a;

import android.app.DialogFragment;
import android.os.Bundle;

public class c extends DialogFragment {
    public String x;
    public k r;
    public boolean d0, e0;

    public void U(Bundle args) {
        setArguments(args);
    }
}
