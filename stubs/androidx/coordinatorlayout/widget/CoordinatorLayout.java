// Stand-in for androidx CoordinatorLayout: a FrameLayout whose children's params (LayoutParams) may name a behaviour (app:layout_behavior), which is given its child.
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
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child.getLayoutParams() instanceof LayoutParams && ((LayoutParams) child.getLayoutParams()).mBehavior != null) {
            ((LayoutParams) child.getLayoutParams()).mBehavior.view = child;
        }
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public Behavior mBehavior;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("layout_behavior".equals(attrs.getAttributeName(i))) {
                    try {
                        // Uses the no-argument constructor and takes the name as written, while
                        // the library calls the (Context, AttributeSet) constructor and resolves a
                        // leading dot against the app package.
                        mBehavior = (Behavior) Class.forName(attrs.getAttributeValue(i)).getConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalArgumentException("Could not inflate Behavior subclass " + attrs.getAttributeValue(i), e);
                    }
                }
            }
        }
    }

    public abstract static class Behavior {
        public View view;
    }
}
