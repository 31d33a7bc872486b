/*
 * Listener whose d method receives an int color. It passes that color, along with the activity's
 * colorFilterPreview, to b.h.b.b_2.showColor and saves it as the colorFilter preference. It then
 * starts ScreenFilterService, using startForegroundService on Android O and later.
 */
package app.settings;

import android.content.Intent;

import com.draritro.simplescreenfilter.AppSession;
import com.draritro.simplescreenfilter.ScreenFilterService;
import com.draritro.simplescreenfilter.ui.MainActivity;

public class ColorFilterListener implements c.b.a.g.d.a_2 {

    public final MainActivity activity;

    public ColorFilterListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(int color) {
        b.h.b.b_2.showColor(activity.colorFilterPreview, color);
        // commit is synchronous, so the new color is stored before the service start request is
        // sent.
        AppSession.preferences.edit().putInt("colorFilter", color).commit();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            AppSession.appContext.startForegroundService(new Intent(AppSession.appContext, ScreenFilterService.class));
        } else AppSession.appContext.startService(new Intent(AppSession.appContext, ScreenFilterService.class));
    }
}
