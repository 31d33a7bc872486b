/*
 * Holds the state that UnlockCountdown reads: a static array of feature labels and a static index
 * into it. At construction it asks the package manager whether two companion packages are
 * installed and records each result in its own flag.
 */
package app.unlock;

import android.app.Activity;
import android.content.pm.PackageManager;

public class UnlockManager {

    /**
     * Static, so it keeps counting across instances; UnlockCountdown increments it once per tick.
     */
    public static int featureIndex = 0;

    public static final String[] features = {"Removing Ads", "Unlocking theme option", "Unlocking auto start option", "Unlocking Auto end option"};

    public Activity activity;

    public PackageManager packageManager;
    public boolean proInstalled = false, freeInstalled = false;

    public UnlockManager(Activity activity) {

        this.activity = activity;

        packageManager = activity.getPackageManager();

        // getPackageInfo throws NameNotFoundException when the package is absent, which leaves
        // that flag false; each check is independent.
        try {
            packageManager.getPackageInfo("com.draritro.redeemerfree", 0);
            freeInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
        }

        try {
            packageManager.getPackageInfo("com.draritro.RedeemerPro", 0);
            proInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
        }
    }
}
