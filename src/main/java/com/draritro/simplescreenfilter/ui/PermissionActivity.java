/*
 * Presents a popup asking for the draw-over-other-apps permission, opens the system overlay
 * settings screen on request, and closes itself with a shrinking circular animation once the
 * permission is held or the save card is tapped. animateReveal drives both animations: true
 * expands the top panel after its first layout, and false collapses it and finishes the activity
 * when the animation ends. onResume rechecks the permission each time the activity returns to the
 * foreground, which is how a grant made in settings is noticed.
 */
package com.draritro.simplescreenfilter.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.draritro.simplescreenfilter.R;

public class PermissionActivity extends Activity implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;

    public CardView saveCard;
    public RelativeLayout usagePermissionView;
    public SwitchCompat usageCheckbox;

    /**
     * The radius is the panel's diagonal, so the circle covers the panel: a 300 by 400 pixel panel
     * gives hypot 500. The center is the panel's on-screen left plus half its width, at its
     * on-screen top. Width and height are read at call time, so a call before layout yields a zero
     * radius.
     */
    public final void animateReveal(boolean reveal) {
        final View topPanel = findViewById(R.id.viewTop);

        int cx = topPanel.getWidth();
        int cy = topPanel.getHeight();

        final int finalRadius = (int) Math.hypot(cx, cy);

        int[] clientLoc = new int[2];
        topPanel.getLocationOnScreen(clientLoc);
        int x = clientLoc[0];
        int y = clientLoc[1];
        if (reveal) {
            Animator anim = ViewAnimationUtils.createCircularReveal(topPanel, x+(topPanel.getWidth() / 2), y, 0, finalRadius);
            // Visibility is set before start so the expanding circle is drawn from the first
            // frame.
            topPanel.setVisibility(View.VISIBLE);
            anim.setDuration(400);
            anim.start();
        } else {
            Animator anim = ViewAnimationUtils.createCircularReveal(topPanel, x+(topPanel.getWidth() / 2), y, finalRadius, 0);
            // Only the collapse path ends the activity, and only after the 400 ms animation
            // finishes, so any caller passing false is also closing the screen.
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    topPanel.setVisibility(View.INVISIBLE);
                    finish();
                }
            });
            anim.setDuration(400);
            anim.start();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.viewUsagePermission:
            case R.id.chkUsagePermission:
                // Skipped when the permission is already held. Request code 1234 has no result
                // handler in this class; onResume does the recheck instead.
                if (!Settings.canDrawOverlays(this)) {
                    Intent responsibleIntent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                    startActivityForResult(responsibleIntent, 1234);
                }
                break;

            case R.id.viewSave:
                animateReveal(false);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.permission_popup);

        final View topPanel = findViewById(R.id.viewTop);
        // The reveal needs the panel's measured size, so it waits for the first layout pass. The
        // listener then removes itself so that later layouts don't replay the reveal.
        topPanel.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View box, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                box.removeOnLayoutChangeListener(this);

                animateReveal(true);
            }
        });

        usagePermissionView = findViewById(R.id.viewUsagePermission);
        usagePermissionView.setOnClickListener(this);

        usageCheckbox = findViewById(R.id.chkUsagePermission);
        usageCheckbox.setOnClickListener(this);

        saveCard = findViewById(R.id.viewSave);
        saveCard.setOnClickListener(this);

        // The permission row is hidden when the permission is already granted; onResume then also
        // starts the collapse.
        if (Settings.canDrawOverlays(this))
            usagePermissionView.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, not only on return from settings. The switch is
        // reset if permission was not granted, and once it is granted the panel collapses and the
        // activity finishes. The collapse is posted to the panel, so that it waits until the panel
        // is attached to the window when onResume runs before that.
        if (!Settings.canDrawOverlays(this))
            usageCheckbox.setChecked(false);

        if (Settings.canDrawOverlays(this))
            findViewById(R.id.viewTop).post(() -> animateReveal(false));
    }
}
