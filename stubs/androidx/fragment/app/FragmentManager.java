// Stand-in for androidx FragmentManager: hands on to the framework FragmentManager.
package androidx.fragment.app;

public class FragmentManager {
    public final android.app.FragmentManager framework;

    public FragmentManager(android.app.FragmentManager framework) {
        this.framework = framework;
    }
}
