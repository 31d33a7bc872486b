// Stand-in for androidx DialogFragment: the framework DialogFragment, with its tag, manager, dismissed and shown-by-me flags.
package androidx.fragment.app;

/**
 * Extends the framework DialogFragment, while the library's extends the androidx Fragment.
 */
public class DialogFragment extends android.app.DialogFragment {
    public String mTag;
    public FragmentManager mFragmentManager;
    public boolean mDismissed, mShownByMe;
}
