/*
 * Seek-bar listener that writes every progress change into slot 0 of a shared array. When the user
 * releases the bar, it computes a color from baseColor and that value with b.h.b.b_2.darkenColor
 * and passes it to showColor for the preview image. It also sets the label to the value plus a
 * percent sign.
 */
package app.settings;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.draritro.simplescreenfilter.ui.MainActivity;

public class PercentSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int[] progress;
    public final int baseColor;
    public final ImageView preview;
    public final TextView percentLabel;

    public PercentSeekBarListener(
            MainActivity activity,
            int[] progress,
            int baseColor,
            ImageView preview,
            TextView percentLabel
    ) {
        this.progress = progress;
        this.baseColor = baseColor;
        this.preview = preview;
        this.percentLabel = percentLabel;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int p, boolean fromUser) {
        // Written on every change, programmatic ones included, so an apply handler sharing the
        // array reads the latest position.
        progress[0] = p;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The preview and label are updated only when tracking stops, not on every change; for
        // example, releasing at 30 sets the label to "30%".
        int newColor = b.h.b.b_2.darkenColor(baseColor, progress[0]);
        b.h.b.b_2.showColor(preview, newColor);
        percentLabel.setText(progress[0] + "%");
    }
}
