/*
 * Dialog button handler that relaunches the app, whichever button was pressed. It fetches the
 * package's launch intent and starts it with CLEAR_TOP and NEW_TASK.
 */
package app.settings;

import android.content.DialogInterface;
import android.content.Intent;

import com.draritro.simplescreenfilter.ui.MainActivity;

public class RestartListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public RestartListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent mStartActivity = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // NEW_TASK allows starting from this context's task, and CLEAR_TOP removes activities
        // above the launch activity if it is already running.
        mStartActivity.addFlags(Intent. FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(mStartActivity);
    }
}
