/*
 * Builds the ongoing notification that the filter service posts, and returns the system
 * notification manager taken from the application context that AppSession stores. The notification
 * text follows the saved prefAppOn flag, and a tap opens MainActivity. Its channel, CHANNEL_ID, is
 * the one b_2.createNotificationChannel makes, so the two must name the same ID.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import b.h.b.b_2;

import com.draritro.simplescreenfilter.AppSession;
import com.draritro.simplescreenfilter.R;
import com.draritro.simplescreenfilter.ui.MainActivity;

public class NotificationHelper {

    public static final String CHANNEL_ID = "screen_filter";

    /**
     * Needs AppSession.onCreate to have run first, because it reads the static appContext set
     * there.
     */
    public static NotificationManager getNotificationManager() {
        return (NotificationManager) AppSession.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static Notification buildNotification(Context context) {
        // A missing prefAppOn counts as on, which is the same default the filter service uses.
        boolean appOn = AppSession.preferences.getBoolean("prefAppOn", true);
        // the transparent icon is an unlocked feature
        boolean transparentIcon = b_2.D() && AppSession.preferences.getBoolean("prefTransparentIcon", false);
        // Request code 0 and the same MainActivity intent on every build mean the system matches
        // one pending intent each time rather than making new ones.
        PendingIntent openApp = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        // Ongoing stops the user from swiping the notification away while the service keeps it in
        // the foreground.
        return new Notification.Builder(context, CHANNEL_ID)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(appOn ? "Filter is on" : "Filter is off")
                .setSmallIcon(transparentIcon ? R.drawable.icn_transparent : R.mipmap.ic_launcher)
                .setContentIntent(openApp)
                .setOngoing(true)
                .build();
    }
}
