// Stand-in for androidx FragmentTransaction: collects its ops (r.a_2: command 1 adds the fragment).
package b.l.a;

import java.util.ArrayList;

public abstract class r {
    public final ArrayList<a_2> a = new ArrayList<>();

    public void b(a_2 op) {
        a.add(op);
    }

    public static final class a_2 {
        public final int a;
        public final c b;

        public a_2(int command, c fragment) {
            a = command;
            b = fragment;
        }
    }
}
