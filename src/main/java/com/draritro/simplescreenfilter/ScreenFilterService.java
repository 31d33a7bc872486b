/*
 * Each start reapplies the whole saved state. It first folds in an alarm's prefAppOn extra, then
 * posts or withdraws the foreground notification, then adds, restyles or removes the full-screen
 * overlay, and last writes the system brightness settings. The overlay is kept in a field across
 * starts, so repeated starts restyle one view instead of adding more, and onDestroy takes it down.
 */
package com.draritro.simplescreenfilter;

import android.app.Service;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import app.notification.NotificationHelper;

import b.h.b.b_2;

import com.draritro.simplescreenfilter.ui.RefreshScreenActivity;

/**
 * Foreground service that lays the colour filter over the screen from the saved settings. Every
 * change restarts it; an auto start or end alarm starts it with a prefAppOn extra to turn the filter on or off.
 */
public class ScreenFilterService extends Service {

    public View overlay;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SharedPreferences preferences = AppSession.preferences;
        // A null intent comes from a sticky restart; only alarm starts carry the extra.
        if (intent != null && intent.hasExtra("prefAppOn")) {
            boolean appOn = intent.getBooleanExtra("prefAppOn", true);
            // an auto start or end alarm acts only while its own switch is still on
            if (preferences.getBoolean(appOn ? "autoOnEnable" : "autoOffEnable", false)) {
                // Saved before the notification is built and the overlay is decided, so both
                // follow the alarm.
                preferences.edit().putBoolean("prefAppOn", appOn).commit();
            }
        }
        // startForeground runs on every start, even when no notification is wanted, because alarm
        // starts use a foreground-service pending intent; the notification is then withdrawn at
        // once if unwanted.
        startForeground(1322, NotificationHelper.buildNotification(this));
        if (!preferences.getBoolean("prefOngoingNotif", false)) {
            stopForeground(STOP_FOREGROUND_REMOVE);
        }

        // Without overlay permission the filter stays down, whatever prefAppOn says.
        if (preferences.getBoolean("prefAppOn", true) && Settings.canDrawOverlays(this)) {
            // Added once and kept; later starts only restyle it.
            if (overlay == null) {
                overlay = new View(this);
                // Not touchable and not focusable, so touches and keys pass through to the apps
                // below; LAYOUT_IN_SCREEN and LAYOUT_NO_LIMITS let it extend past the system bar
                // insets.
                WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                        PixelFormat.TRANSLUCENT);
                getSystemService(WindowManager.class).addView(overlay, params);
            }
            int color = preferences.getInt("colorFilter", getColor(R.color.color_filter_1));
            // The colour is darkened first, then the saved percent scales the whole view's
            // opacity: the defaults give 65% darkness at alpha 0.5.
            overlay.setBackgroundColor(b_2.darkenColor(color, preferences.getInt("colorDarkness", 65)));
            overlay.setAlpha(preferences.getInt("alphaTransparancy", 50) / 100f);
        } else {
            removeOverlay();
        }

        // Brightness is changed only when the user's switch is on and write-settings permission is
        // granted; otherwise the system settings are left alone.
        if (preferences.getBoolean("changeBrightness", false) && Settings.System.canWrite(this)) {
            ContentResolver resolver = getContentResolver();
            if (preferences.getBoolean("autoBrightness", true)) {
                Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
            } else {
                Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, preferences.getInt("brightnessLevel", 35));
            }
            // a window opened and closed makes the new level take effect
            startActivity(new Intent(this, RefreshScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        // START_STICKY asks the system to recreate the service after it is killed, which is why a
        // null intent is handled above.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        removeOverlay();
        super.onDestroy();
    }

    /**
     * A second call does nothing, because overlay is cleared after removal.
     */
    public void removeOverlay() {
        if (overlay != null) {
            getSystemService(WindowManager.class).removeView(overlay);
            overlay = null;
        }
    }
}
