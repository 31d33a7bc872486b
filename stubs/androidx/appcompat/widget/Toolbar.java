// Stand-in for appcompat's Toolbar: the framework Toolbar, which also serves as the drawer toggle's delegate (b, a).
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean b() {
        return getVisibility() == VISIBLE;
    }

    public void a(Drawable upIndicator, int contentDescription) {
        setNavigationIcon(upIndicator);
        setNavigationContentDescription(contentDescription);
    }
}
