// Stand-in for androidx DrawerLayout: a FrameLayout whose child laid out at the start or end is a drawer, hidden until opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerListener listener;

    public interface DrawerListener {
        void onDrawerOpened(View drawer);

        void onDrawerClosed(View drawer);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int gravity : new int[]{Gravity.START, Gravity.END}) {
            View drawer = drawer(gravity);
            if (drawer != null) {
                drawer.setVisibility(GONE);
            }
        }
    }

    public View drawer(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if (childGravity != LayoutParams.UNSPECIFIED_GRAVITY
                    && (Gravity.getAbsoluteGravity(childGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == side) {
                return child;
            }
        }
        return null;
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = drawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    public void openDrawer(int gravity) {
        View drawer = drawer(gravity);
        // Shown at once with no slide. A missing drawer gives a NullPointerException here, unlike
        // the library, which throws IllegalArgumentException and calls the listener only after the
        // animation settles.
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
        if (listener != null) {
            listener.onDrawerOpened(drawer);
        }
    }

    public void closeDrawer(int gravity) {
        View drawer = drawer(gravity);
        drawer.setVisibility(GONE);
        if (listener != null) {
            listener.onDrawerClosed(drawer);
        }
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }
}
