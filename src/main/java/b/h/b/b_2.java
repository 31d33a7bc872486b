/*
 * Gathers static helpers the app shares: the unlock flag, store, licence and feedback actions, the
 * daily auto on and off alarms, the notification channel and colour darkening. The alarms and
 * ScreenFilterService meet through the prefAppOn extra: each alarm starts the service with that
 * extra, and the service reads it. Every helper that reads preferences needs AppSession.onCreate
 * to have run.
 */
package b.h.b;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.ImageView;

import app.notification.NotificationHelper;

import com.draritro.simplescreenfilter.AppSession;
import com.draritro.simplescreenfilter.R;
import com.draritro.simplescreenfilter.ScreenFilterService;

import java.util.Calendar;

public class b_2 { // the app's own helpers

    /** Whether the app is unlocked, by a purchase or a promo code claim. */
    public static boolean D() {
        // Defaults to false, so a fresh install counts as locked.
        return AppSession.preferences.getBoolean("isappunlocked", false);
    }

    /** Opens the store page of a package: in the store app, else on the store's web site. */
    public static void openStorePage(String packageName, Activity activity) {
        // The market: scheme is handled only by a store app; without one, startActivity throws and
        // the web page is opened instead.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** Rate this app. */
    public static void rateApp(Activity activity) {
        openStorePage(activity.getPackageName(), activity);
    }

    /** Licence notices. */
    public static void showLicenses(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Licenses")
                .setMessage(R.string.license_notices)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** Feedback mail, with the app's name and version in the subject. */
    public static void sendFeedback(Activity activity) {
        // Stays empty if the package lookup fails, so the subject then has a blank where the
        // version goes.
        String version = "";
        try {
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // ACTION_SENDTO with a bare mailto: URI offers only mail apps and leaves the recipient to
        // the user.
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        mail.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " " + version + " feedback");
        activity.startActivity(mail);
    }

    /** Sets or cancels the daily alarms that turn the filter on at the auto start time and off at the auto end time. */
    public static void scheduleAutoAlarms(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // With no hour saved, auto start defaults to 22:00 and auto end to 6:00; minutes default
        // to 0 in both.
        schedule(context, alarmManager, "autoOn", 22, true);
        schedule(context, alarmManager, "autoOff", 6, false);
    }

    /**
     * The PendingIntent is built before the enable check so the same one serves both to set and to
     * cancel. Request code 1 for the on alarm and 0 for the off alarm keeps the two apart, and
     * FLAG_UPDATE_CURRENT refreshes the extra on a match that already exists.
     */
    public static void schedule(Context context, AlarmManager alarmManager, String prefix, int defaultHour, boolean appOn) {
        Intent intent = new Intent(context, ScreenFilterService.class).putExtra("prefAppOn", appOn);
        PendingIntent alarm = PendingIntent.getForegroundService(context, appOn ? 1 : 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // With the prefix's Enable key off, any earlier alarm for this pair is removed and nothing
        // new is set.
        if (!AppSession.preferences.getBoolean(prefix + "Enable", false)) {
            alarmManager.cancel(alarm);
            return;
        }
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, AppSession.preferences.getInt(prefix + "Hours", defaultHour));
        time.set(Calendar.MINUTE, AppSession.preferences.getInt(prefix + "Minutes", 0));
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        // A time already past today, or exactly now, moves to tomorrow: at 23:00 with a 22:00
        // start, the first trigger is 22:00 the next day.
        if (time.getTimeInMillis() <= System.currentTimeMillis()) {
            time.add(Calendar.DAY_OF_MONTH, 1);
        }
        // RTC_WAKEUP fires by wall-clock time even while the device sleeps, then repeats every
        // INTERVAL_DAY.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarm);
    }

    /** Makes the notification channel, before the filter service first posts to it. */
    public static void createNotificationChannel(Context context) {
        // Uses the CHANNEL_ID that the notification builder names; IMPORTANCE_LOW posts without
        // sound.
        NotificationChannel channel = new NotificationChannel(NotificationHelper.CHANNEL_ID,
                context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }

    /** Shows a colour in an image view. */
    public static void showColor(ImageView view, int color) {
        view.setImageDrawable(new ColorDrawable(color));
    }

    /** The colour at a darkness in percent: 0 keeps it, 100 makes it black. */
    public static int darkenColor(int color, int percent) {
        // kept is the share of each channel that remains: 65 percent darkness gives 0.35, so a red
        // of 200 becomes round(70.0) = 70; alpha passes through unchanged.
        float kept = (100 - percent) / 100f;
        return Color.argb(Color.alpha(color), Math.round(Color.red(color) * kept),
                Math.round(Color.green(color) * kept), Math.round(Color.blue(color) * kept));
    }
}
