// Stand-in for androidx ViewPager: shows its adapter's page at the current item; a horizontal swipe or setCurrentItem turns the page and tells the listeners.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    public PagerAdapter adapter;
    public int current;
    public float downX;
    public final List<OnPageChangeListener> listeners = new ArrayList<>();

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        current = 0;
        showPage();
    }

    public void showPage() {
        removeAllViews();
        adapter.instantiateItem(this, current);
    }

    public void setCurrentItem(int item) {
        // Out-of-range items are ignored here, where the library clamps them. Only onPageSelected
        // fires, never the scroll callbacks.
        if (item == current || item < 0 || item >= adapter.getCount()) {
            return;
        }
        current = item;
        showPage();
        for (OnPageChangeListener listener : listeners) {
            listener.onPageSelected(item);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Takes every touch, so page children get none, while the library intercepts only
        // horizontal drags.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float distance = event.getX() - downX;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (distance < -slop) {
                setCurrentItem(current + 1);
            } else if (distance > slop) {
                setCurrentItem(current - 1);
            }
        }
        return true;
    }
}
