/*
 * Countdown timer that appends one TextView line to a LinearLayout on each tick. Each line is the
 * next entry of UnlockManager's static features array, prefixed with "$  ". Once all entries are
 * shown, the line is instead a message saying the app is unlocked and asking for a restart. Every
 * tick advances the shared static featureIndex, and finishing does nothing.
 */
package app.unlock;

import android.os.CountDownTimer;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draritro.simplescreenfilter.R;

public class UnlockCountdown extends CountDownTimer {

    public final UnlockManager owner;
    public final LinearLayout container;

    public UnlockCountdown(UnlockManager owner, long millisInFuture, long countDownInterval, LinearLayout container) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
        this.container = container;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        TextView feature;
        // With the four features, ticks at index 0 to 3 show them and the tick at index 4 shows
        // the closing message.
        if (owner.featureIndex == owner.features.length) {
            feature = new TextView(owner.activity);
            feature.setTextSize(14);
            feature.setText("\n\n" + owner.activity.getString(R.string.app_name) + " is unlocked now !! Please restart the app" + "\n\n\nIf you like the app, please review and rate it on playstore.\n\nThank you, Enjoy !!");
            container.addView(feature, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            feature = new TextView(owner.activity);
            feature.setTextSize(14);
            feature.setText("$  " + owner.features[owner.featureIndex]);
            container.addView(feature, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // featureIndex is static, so this position is shared by all timers and managers and is not
        // reset here.
        owner.featureIndex++;
    }

    @Override
    public final void onFinish() {
    }

}
