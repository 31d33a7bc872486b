// Stand-in for androidx BackStackRecord: d(allowStateLoss) commits its ops through the framework FragmentManager of q.
package b.l.a;

import android.app.FragmentTransaction;

public class a_2 extends r {
    public final k q;

    public a_2(k manager) {
        q = manager;
    }

    public int d(boolean allowStateLoss) {
        FragmentTransaction transaction = q.a.beginTransaction();
        for (r.a_2 op : a) {
            if (op.a == 1) {
                transaction.add(op.b, op.b.x);
            }
        }
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
