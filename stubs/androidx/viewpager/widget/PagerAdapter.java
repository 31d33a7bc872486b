// Stand-in for androidx PagerAdapter: getCount is the page count, instantiateItem adds a page's view to the pager.
package androidx.viewpager.widget;

import android.view.ViewGroup;

/**
 * Lacks the library's abstract isViewFromObject.
 */
public abstract class PagerAdapter {
    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup container, int position);
}
