// Stand-in for androidx FragmentTransaction: collects its ops (OP_ADD adds the fragment).
package androidx.fragment.app;

import java.util.ArrayList;

public abstract class FragmentTransaction {
    public static final int OP_ADD = 1;

    public final ArrayList<Op> mOps = new ArrayList<>();

    public void addOp(Op op) {
        mOps.add(op);
    }

    public static final class Op {
        public final int mCmd;
        public final DialogFragment mFragment;

        public Op(int cmd, DialogFragment fragment) {
            mCmd = cmd;
            mFragment = fragment;
        }
    }
}
