// Stand-in for androidx BackStackRecord: commitInternal commits its ops through the framework FragmentManager of mManager.
package androidx.fragment.app;

public class BackStackRecord extends FragmentTransaction {
    public final FragmentManager mManager;

    public BackStackRecord(FragmentManager manager) {
        mManager = manager;
    }

    public int commitInternal(boolean allowStateLoss) {
        android.app.FragmentTransaction transaction = mManager.framework.beginTransaction();
        // Only add ops are applied here, while the library applies every kind of op.
        for (Op op : mOps) {
            if (op.mCmd == OP_ADD) {
                transaction.add(op.mFragment, op.mFragment.mTag);
            }
        }
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
