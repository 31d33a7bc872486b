/*
 * Robolectric tests that drive two first-start screens on the main looper's paused clock: the
 * onboarding pager and the overlay-permission popup. The onboarding screen is reached through the
 * intent MainActivity starts when it is launched. swipe and title are the shared helpers: swipe
 * feeds the pager one down and one up event, then idles the looper for a second so the page change
 * settles before title reads the page heading. Every check that follows a click or a lifecycle
 * step idles the looper first, so that anything the screens posted has run before the assertion.
 */
package com.draritro.simplescreenfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.draritro.simplescreenfilter.onboard.OnBoardingActivity;
import com.draritro.simplescreenfilter.ui.MainActivity;
import com.draritro.simplescreenfilter.ui.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * The up event lands 100 ms after the down, on the same row at y = 100, at toX. The first test
     * relies on these directions: a leftward move such as 300 to 50 turns one page forward, and 50
     * to 300 turns one page back.
     */
    static void swipe(View pager, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static String title(OnBoardingActivity onboarding) {
        return ((TextView) onboarding.findViewById(R.id.txtPageTitle)).getText().toString();
    }

    @Test
    public void onboardingPagesTurnOnSwipesAndGetStartedFinishesIt() {
        MainActivity main = Launch.main();
        Intent first = shadowOf(main).getNextStartedActivity();
        // Builds the onboarding screen from the exact intent main launched, so any extras main put
        // on it reach the screen.
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class, first).setup().get();
        assertEquals(main.getString(R.string.ob_header1), title(onboarding));
        assertEquals(main.getString(R.string.ob_desc1), ((TextView) onboarding.findViewById(R.id.txtPageDesc)).getText().toString());
        // Nine dots mean nine pages. The loop swipes eight times, from page 1 to page 9, and
        // checks before each swipe that Get Started is still hidden.
        assertEquals(9, onboarding.dotsContainer.getChildCount());
        for (int i = 0; i < 8; i++) {
            assertEquals(View.GONE, onboarding.getStartedButton.getVisibility());
            swipe(onboarding.viewPager, 300, 50);
        }
        assertEquals(main.getString(R.string.ob_header9), title(onboarding));
        assertEquals(View.VISIBLE, onboarding.getStartedButton.getVisibility());
        swipe(onboarding.viewPager, 50, 300);
        assertEquals(main.getString(R.string.ob_header8), title(onboarding));
        assertEquals(View.GONE, onboarding.getStartedButton.getVisibility());
        // Jumps back to the last page by its zero-based index 8 instead of swiping, then idles so
        // the button is shown again before it is clicked.
        onboarding.viewPager.setCurrentItem(8);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        onboarding.getStartedButton.performClick();
        assertTrue(onboarding.isFinishing());
    }

    @Test
    public void permissionPopupOpensTheOverlaySettingAndClosesOnSaveOrOnceGranted() {
        // First instance: the save card closes the popup on its own, with no change to the
        // permission.
        PermissionActivity saved = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        saved.saveCard.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(saved.isFinishing());

        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class).setup();
        PermissionActivity popup = controller.get();
        // The idle lets the popup reveal viewTop before its visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("revealed", View.VISIBLE, popup.findViewById(R.id.viewTop).getVisibility());
        popup.usagePermissionView.performClick();
        Intent intent = shadowOf(popup).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.getAction());
        assertEquals("package:" + popup.getPackageName(), intent.getDataString());
        assertFalse(popup.isFinishing());

        // Grants the overlay permission in Robolectric's settings, then runs pause and resume as a
        // return from the settings screen would. The popup must notice the grant on resume and
        // finish.
        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(popup.isFinishing());

        // A fresh popup, opened while the grant from the step above still holds, must finish
        // during setup plus one idle.
        PermissionActivity granted = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("closes itself when opened already granted", granted.isFinishing());
    }
}
