// Stand-in for androidx CoordinatorLayout: a FrameLayout whose children's params (f) may name a behaviour (app:layout_behavior), which is given its child.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new f(getContext(), attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child.getLayoutParams() instanceof f && ((f) child.getLayoutParams()).a != null) {
            ((f) child.getLayoutParams()).a.view = child;
        }
    }

    public static class f extends FrameLayout.LayoutParams {
        public c_2 a;

        public f(Context context, AttributeSet attrs) {
            super(context, attrs);
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("layout_behavior".equals(attrs.getAttributeName(i))) {
                    try {
                        a = (c_2) Class.forName(attrs.getAttributeValue(i)).getConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalArgumentException("Could not inflate Behavior subclass " + attrs.getAttributeValue(i), e);
                    }
                }
            }
        }
    }

    public abstract static class c_2 {
        public View view;
    }
}
