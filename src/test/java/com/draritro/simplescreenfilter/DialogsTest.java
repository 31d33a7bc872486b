/*
 * Robolectric tests that drive the main screen's setting dialogs and check each change three ways:
 * the saved preference, the text or preview on the main screen, and what the filter service does
 * on its next run. Launch.runService replays the service starts, so service state is read only
 * after calling it. The alarm test also fires the scheduled alarms and checks that they switch the
 * filter only while their own switch is enabled.
 */
package com.draritro.simplescreenfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.screen.filter.colorpicker.ColorPickerDialog;

import b.h.b.b_2;

import com.draritro.simplescreenfilter.ui.MainActivity;
import com.draritro.simplescreenfilter.ui.RefreshScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    MainActivity main;

    @Before
    public void start() {
        // Granting overlay permission before launch lets the first service run add the overlay.
        ShadowSettings.setCanDrawOverlays(true);
        main = Launch.main();
    }

    /**
     * Calls the listener's finger-lift callback, as the end of a real drag would.
     */
    static void slide(SeekBar seekBar, int progress) {
        seekBar.setProgress(progress);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
    }

    @Test
    public void colourPickedFromTheSwatchesIsSavedShownAndFiltered() {
        main.colorCard.performClick();
        // Idling the main looper lets the fragment transaction commit, so the dialog can be found
        // by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        ColorPickerDialog picker = (ColorPickerDialog) main.getFragmentManager().findFragmentByTag("some_tag");
        ViewGroup firstRow = (ViewGroup) picker.palette.getChildAt(0);
        // Four swatches in the first row show that the column count reached the palette.
        assertEquals(4, firstRow.getChildCount());
        // Marked as selected because it matches the saved or default colour.
        assertTrue("saved colour marked", firstRow.getChildAt(0).isSelected());
        // Index 2 is the third swatch, hence color_filter_3 below.
        firstRow.getChildAt(2).performClick();
        int third = main.getColor(R.color.color_filter_3);
        assertEquals(third, AppSession.preferences.getInt("colorFilter", 0));
        assertEquals(third, Launch.color(main.colorFilterPreview));
        // The dismiss takes effect only once the looper runs, so isAdded is checked after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picker.isAdded());
        // 65 is the default darkness that the service applies.
        assertEquals(b_2.darkenColor(third, 65), Launch.background(Launch.runService().overlay));
    }

    @Test
    public void darknessPreviewsWhileSlidingAndApplies() {
        main.darknessCard.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Sets 30 on the darkness slider; the preview inside the dialog updates before Close is
        // pressed.
        slide(Launch.find(dialog, R.id.seekbarDarkness), 30);
        int colour = main.getColor(R.color.color_filter_1);
        assertEquals("30%", ((TextView) Launch.find(dialog, R.id.txtDarknessPreview)).getText().toString());
        // Darkness 30 keeps 0.7 of each colour channel.
        assertEquals(b_2.darkenColor(colour, 30), Launch.color(Launch.find(dialog, R.id.imgColorPreview)));
        Launch.find(dialog, R.id.txtClose).performClick();
        assertEquals("30%", main.darknessText.getText().toString());
        assertEquals(30, AppSession.preferences.getInt("colorDarkness", 0));
        assertFalse(dialog.isShowing());
        assertEquals(b_2.darkenColor(colour, 30), Launch.background(Launch.runService().overlay));
    }

    @Test
    public void brightnessLevelAppliedSetsTheSystemBrightness() {
        main.brightnessCard.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View manual = Launch.find(dialog, R.id.viewFooter);
        // Auto brightness is on by default, so the manual level row starts hidden.
        assertEquals("auto hides the level", View.GONE, manual.getVisibility());
        Launch.find(dialog, R.id.switchAutoBrightness).performClick();
        assertEquals(View.VISIBLE, manual.getVisibility());
        // 120 on the 0 to 255 brightness scale; the refresh window below expects 120 / 255, about
        // 0.47.
        slide(Launch.find(dialog, R.id.seekbarBrightness), 120);
        assertEquals("120", ((TextView) Launch.find(dialog, R.id.txtDarknessPreview)).getText().toString());
        Launch.find(dialog, R.id.txtClose).performClick();
        assertEquals("120", main.brightnessText.getText().toString());
        // Running the service writes the level and manual mode into the system settings and starts
        // RefreshScreenActivity.
        Launch.runService();
        assertEquals(120, Settings.System.getInt(main.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL,
                Settings.System.getInt(main.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
        Intent refresh = shadowOf(main).getNextStartedActivity();
        assertEquals(RefreshScreenActivity.class.getName(), refresh.getComponent().getClassName());
        RefreshScreenActivity window = Robolectric.buildActivity(RefreshScreenActivity.class, refresh).setup().get();
        assertEquals(120 / 255f, window.getWindow().getAttributes().screenBrightness, 0.001f);

        // A second tap on the card turns brightness control off.
        main.brightnessCard.performClick();
        assertEquals("OFF", main.brightnessText.getText().toString());
    }

    @Test
    public void brightnessWithoutWriteSettingsAsksForIt() {
        // Denying WRITE_SETTINGS through app ops makes Settings.System.canWrite return false, so
        // the card asks for the permission instead.
        shadowOf(main.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), main.getPackageName(), AppOpsManager.MODE_ERRORED);
        main.brightnessCard.performClick();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("OFF", main.brightnessText.getText().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, intent.getAction());
        // The settings screen is opened for this package only.
        assertEquals("package:" + main.getPackageName(), intent.getDataString());
    }

    @Test
    public void autoTimesAreLockedUntilUnlocked() {
        // Without the unlock, tapping auto start shows the buy dialog and leaves the switch off.
        main.autoOnCard.performClick();
        assertTrue("buy dialog", Launch.find(ShadowDialog.getLatestDialog(), R.id.txtUnlock) != null);
        assertEquals("OFF", main.autoOnTimeText.getText().toString());
        assertFalse(AppSession.preferences.getBoolean("autoOnEnable", false));
    }

    @Test
    public void autoStartAndEndTimesSetAlarmsThatTurnTheFilterOnAndOff() throws Exception {
        // Unlocks first so that the time pickers appear.
        Launch.buy(main);
        main.autoOnCard.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 21:15 for auto start; the off time below, 6:05, is shown with the hour unpadded and the
        // minutes padded.
        picker.updateTime(21, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("21:15", main.autoOnTimeText.getText().toString());
        assertEquals(R.drawable.icn_auto_on_enable, Launch.imageRes(main.autoOnImage));
        main.autoOffImage.performClick();
        picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(6, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("6:05", main.autoOffTimeText.getText().toString());

        ShadowAlarmManager alarms = shadowOf(main.getSystemService(AlarmManager.class));
        // Tells the two alarms apart by hour: the one at 21 is the on alarm, so its minute must be
        // 15, and the other's must be 5.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            boolean on = at.get(Calendar.HOUR_OF_DAY) == 21;
            assertEquals(on ? 15 : 5, at.get(Calendar.MINUTE));
            // The first trigger falls within the next day, which shows that a past time was pushed
            // forward.
            assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis()
                    && alarm.getTriggerAtMs() <= System.currentTimeMillis() + AlarmManager.INTERVAL_DAY);
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
            // Firing queues the service intent, and runService then delivers it.
            alarms.fireAlarm(alarm);
            assertEquals(on, Launch.runService().overlay != null);
            assertEquals(on, AppSession.preferences.getBoolean("prefAppOn", !on));
        }
        // Exactly two alarms, one per pair, because each pair reuses one PendingIntent.
        assertEquals(2, alarms.getScheduledAlarms().size());

        // Turns both auto switches off; any alarm still fired must then leave prefAppOn as it was,
        // through the service's enable check.
        main.autoOnCard.performClick();
        main.autoOffImage.performClick();
        assertEquals("OFF", main.autoOnTimeText.getText().toString());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            boolean on = shadowOf(alarm.operation).getSavedIntent().getBooleanExtra("prefAppOn", false);
            // prefAppOn is set opposite to what the alarm would set, so any change would show.
            AppSession.preferences.edit().putBoolean("prefAppOn", !on).commit();
            alarms.fireAlarm(alarm);
            assertEquals("a turned-off alarm leaves the filter as it is", !on, Launch.runService().overlay != null);
            assertEquals(!on, AppSession.preferences.getBoolean("prefAppOn", on));
        }
    }
}
