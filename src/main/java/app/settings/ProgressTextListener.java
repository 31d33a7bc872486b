/*
 * Seek-bar listener that copies each progress value into index 0 of a shared single-slot array.
 * When tracking stops, it shows that value in the label as plain text with no unit; for example,
 * 72 is shown as "72".
 */
package app.settings;

import android.widget.SeekBar;
import android.widget.TextView;

import com.draritro.simplescreenfilter.ui.MainActivity;

public class ProgressTextListener implements SeekBar.OnSeekBarChangeListener {
    public final int[] progress;
    public final TextView label;

    public ProgressTextListener(
            MainActivity activity,
            int[] progress,
            TextView label
    ) {
        this.progress = progress;
        this.label = label;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int p, boolean fromUser) {
        progress[0] = p;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Appending an empty string converts the int to text; setText with a bare int would be
        // taken as a resource id.
        label.setText(progress[0] + "");
    }
}
