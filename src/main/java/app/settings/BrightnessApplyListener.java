/*
 * Apply-button handler for the brightness dialog. It stores the chosen level and the auto switch
 * state in preferences, then has the activity refresh its brightness state. After that it starts
 * ScreenFilterService, destroys the activity's ad view if one exists, and dismisses the dialog.
 */
package app.settings;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.draritro.simplescreenfilter.AppSession;
import com.draritro.simplescreenfilter.ScreenFilterService;
import com.draritro.simplescreenfilter.ui.MainActivity;

public class BrightnessApplyListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * Single-slot array whose index 0 is written by whichever seek-bar listener shares it; the
     * value saved is whatever the slot holds at click time.
     */
    public final int[] progress;
    public final SwitchCompat autoSwitch;
    public final AlertDialog dialog;

    public BrightnessApplyListener(
            MainActivity activity,
            int[] progress,
            SwitchCompat autoSwitch,
            AlertDialog dialog
    ) {
        this.activity = activity;
        this.progress = progress;
        this.autoSwitch = autoSwitch;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppSession.preferences.edit()
                .putInt("brightnessLevel", progress[0])
                .commit();

        AppSession.preferences.edit()
                .putBoolean("autoBrightness", autoSwitch.isChecked())
                .commit();

        // Runs after both commits, so the refresh sees the values just written.
        activity.refreshBrightnessState();

        // From Android O on, startForegroundService is used; earlier versions use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppSession.appContext.startForegroundService(
                    new Intent(AppSession.appContext, ScreenFilterService.class)
            );
        } else {
            AppSession.appContext.startService(
                    new Intent(AppSession.appContext, ScreenFilterService.class)
            );
        }

        if (activity.fbAdView != null) {
            activity.fbAdView.destroy();
        }

        // The dialog is dismissed last, after the preferences are saved and the service is
        // started.
        dialog.dismiss();
    }
}
