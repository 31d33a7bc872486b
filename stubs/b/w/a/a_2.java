// Stand-in for androidx PagerAdapter: a() is the page count, instantiateItem adds a page's view to the pager.
package b.w.a;

import android.view.ViewGroup;

public abstract class a_2 {
    public abstract int a();

    public int getCount() {
        return a();
    }

    public abstract Object instantiateItem(ViewGroup container, int position);
}
