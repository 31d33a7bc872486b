/*
 * Apply-button handler for the darkness dialog. It saves the selected value as colorDarkness,
 * shows it as a percentage in the activity's darknessText, and starts ScreenFilterService. It also
 * destroys the activity's ad view when one exists and dismisses the dialog.
 */
package app.settings;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.draritro.simplescreenfilter.AppSession;
import com.draritro.simplescreenfilter.ScreenFilterService;
import com.draritro.simplescreenfilter.ui.MainActivity;

public class DarknessApplyListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * Single-slot array shared with a seek-bar listener; index 0 holds the slider position at
     * click time.
     */
    public final int[] progress;
    public final AlertDialog dialog;

    public DarknessApplyListener(
            MainActivity activity,
            int[] progress,
            AlertDialog dialog
    ) {
        this.activity = activity;
        this.progress = progress;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppSession.preferences.edit()
                .putInt("colorDarkness", progress[0])
                .commit();

        // The label text is read back from preferences, not from progress. Right after the commit
        // above the stored value is present, so the default 65 does not apply; for example,
        // progress 40 shows "40%".
        activity.darknessText.setText(
                AppSession.preferences.getInt("colorDarkness", 65) + "%"
        );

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

        dialog.dismiss();
    }
}
