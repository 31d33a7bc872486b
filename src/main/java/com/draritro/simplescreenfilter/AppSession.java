/*
 * Application subclass that publishes the app context, the default shared preferences and the
 * running MainActivity in static fields for the rest of the code to read. onCreate must run before
 * any of them is used.
 */
package com.draritro.simplescreenfilter;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.draritro.simplescreenfilter.ui.MainActivity;

public class AppSession extends Application {

    public static SharedPreferences preferences;
    public static Context appContext;
    /**
     * Not set in this class; showUpgrade needs it to hold a live MainActivity when called.
     */
    public static MainActivity mainActivity;
    public static final UpgradeHelper upgradeHelper = new UpgradeHelper();

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // the settings screen writes the same default preferences
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
    }

    public static class UpgradeHelper {
        public void showUpgrade() {
            mainActivity.showBuyDialog();
        }
    }
}
