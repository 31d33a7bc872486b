/*
 * Click handler for the auto-brightness switch. It saves the switch's checked state under the
 * autoBrightness preference. It hides the manual brightness controls while auto is on and shows
 * them again when it is off.
 */
package app.settings;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.draritro.simplescreenfilter.AppSession;
import com.draritro.simplescreenfilter.ui.MainActivity;

public class AutoBrightnessListener implements View.OnClickListener {
    public final SwitchCompat autoSwitch;
    public final View manualControls;

    public AutoBrightnessListener(
            MainActivity activity,
            SwitchCompat autoSwitch,
            View manualControls
    ) {
        this.autoSwitch = autoSwitch;
        this.manualControls = manualControls;
    }

    @Override
    public void onClick(View view) {
        // commit writes synchronously, so the new value is already stored when the visibility is
        // updated below.
        AppSession.preferences.edit()
                .putBoolean("autoBrightness", autoSwitch.isChecked())
                .commit();

        if (autoSwitch.isChecked()) manualControls.setVisibility(View.GONE);
        else manualControls.setVisibility(View.VISIBLE);
    }
}
