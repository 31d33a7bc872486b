// Stand-in for material's BottomSheetBehavior: setState shows its sheet expanded or hides it.
package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BottomSheetBehavior extends CoordinatorLayout.Behavior {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    public void setState(int state) {
        // Every state but hidden just shows the sheet, while the library slides it into place.
        view.setVisibility(state == STATE_HIDDEN ? View.GONE : View.VISIBLE);
    }
}
