/*
 * Robolectric tests of the main screen at launch and of its two direct controls, the on/off switch
 * image and the transparency slider. Each test starts through Launch.main, which also runs the
 * filter service, so overlay checks read the service's state after its first start. Later changes
 * are checked after another runService.
 */
package com.draritro.simplescreenfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.SeekBar;

import com.draritro.simplescreenfilter.onboard.OnBoardingActivity;
import com.draritro.simplescreenfilter.ui.MainActivity;
import com.draritro.simplescreenfilter.ui.PermissionActivity;
import com.draritro.simplescreenfilter.ui.RefreshScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void firstStartShowsDefaultsStartsFilterOnboardingAndPermissionPopup() {
        // A clean install, with no saved preferences and no overlay permission granted.
        MainActivity main = Launch.main();
        assertEquals("65%", main.darknessText.getText().toString());
        assertEquals("50%", main.alphaText.getText().toString());
        assertEquals(50, main.alphaSeekBar.getProgress());
        assertEquals("OFF", main.brightnessText.getText().toString());
        assertEquals("OFF", main.autoOnTimeText.getText().toString());
        assertEquals("OFF", main.autoOffTimeText.getText().toString());
        assertEquals(main.getColor(R.color.color_filter_1), Launch.color(main.colorFilterPreview));
        assertEquals(R.drawable.app_off, Launch.imageRes(main.switchImage));
        // Overlay permission is not granted in this test, so the service skips the overlay.
        assertNull("no overlay without permission", Launch.service.get().overlay);
        // Onboarding and then the permission screen are started, in that order.
        assertEquals(OnBoardingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PermissionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("no store: billing unavailable", 0, ((c.a.a.a.d) main.billingClient).a);
        assertFalse(AppSession.preferences.getBoolean("isappunlocked", false));
        assertEquals(View.GONE, main.bottomSheetView.getVisibility());
    }

    @Test
    public void savedSettingsAreShownAndTheFilterIsUp() {
        ShadowSettings.setCanDrawOverlays(true);
        // With isHelpShown set, no onboarding is started, so the first started activity checked
        // below is the brightness refresh.
        AppSession.preferences.edit().putBoolean("isHelpShown", true).putInt("colorFilter", 0xFF2196F3)
                .putInt("colorDarkness", 30).putInt("alphaTransparancy", 80)
                .putBoolean("changeBrightness", true).putBoolean("autoBrightness", false).putInt("brightnessLevel", 120)
                .putBoolean("autoOnEnable", true).putInt("autoOnHours", 21).putInt("autoOnMinutes", 15)
                .putBoolean("autoOffEnable", true).putInt("autoOffHours", 7).commit();
        MainActivity main = Launch.main();
        assertEquals(0xFF2196F3, Launch.color(main.colorFilterPreview));
        assertEquals("30%", main.darknessText.getText().toString());
        assertEquals("80%", main.alphaText.getText().toString());
        assertEquals("120", main.brightnessText.getText().toString());
        assertEquals("21:15", main.autoOnTimeText.getText().toString());
        // Only the hour is saved for auto end, so its minutes fall back to 0 and it reads 7:00.
        assertEquals("7:00", main.autoOffTimeText.getText().toString());
        assertEquals(R.mipmap.ic_launcher, Launch.imageRes(main.switchImage));
        // Brightness control on with automatic mode off makes the service start
        // RefreshScreenActivity, and with overlay permission granted no permission screen comes
        // before it.
        assertEquals("no popup with permission, brightness applied", RefreshScreenActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        View overlay = Launch.service.get().overlay;
        // The saved 80 percent becomes alpha 0.8.
        assertEquals(0.8f, overlay.getAlpha(), 0.001f);
        assertEquals(b.h.b.b_2.darkenColor(0xFF2196F3, 30), Launch.background(overlay));
    }

    @Test
    public void switchTurnsTheFilterOffAndOn() {
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = Launch.main();
        assertEquals(View.VISIBLE, Launch.service.get().overlay.getVisibility());
        main.switchImage.performClick();
        // Each click is followed by runService so the service handles the start before the overlay
        // is read.
        assertNull(Launch.runService().overlay);
        assertEquals(R.drawable.app_off, Launch.imageRes(main.switchImage));
        main.switchImage.performClick();
        assertEquals(View.VISIBLE, Launch.runService().overlay.getVisibility());
        assertEquals(R.mipmap.ic_launcher, Launch.imageRes(main.switchImage));
    }

    @Test
    public void transparencySliderSetsPercentAndOverlayOpacity() {
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = Launch.main();
        // setProgress followed by onStopTrackingTouch stands in for a drag that ends at 80.
        main.alphaSeekBar.setProgress(80);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(main.alphaSeekBar).getOnSeekBarChangeListener();
        listener.onStopTrackingTouch(main.alphaSeekBar);
        assertEquals("80%", main.alphaText.getText().toString());
        assertEquals(0.8f, Launch.runService().overlay.getAlpha(), 0.001f);
    }
}
