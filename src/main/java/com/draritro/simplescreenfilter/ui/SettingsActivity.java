/*
 * Hosts the app's preference screen. The activity chooses its theme from the stored dark-theme
 * flag, shows an up arrow, and fills its content area with SettingsFragment, which inflates the
 * preferences XML and routes clicks and the dark-theme change. The theme toggle and the
 * transparent status icon branch on b_2.D(): when it returns false, they show the upgrade prompt
 * from AppSession and finish the activity. The ongoing notification is posted or cancelled under
 * one fixed id, 1322, which every notify and cancel call here shares.
 */
package com.draritro.simplescreenfilter.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.MenuItem;

import app.notification.NotificationHelper;
import app.settings.DelegatingPreferenceActivity;

import b.h.b.b_2;

import com.draritro.simplescreenfilter.AppSession;
import com.draritro.simplescreenfilter.R;

public class SettingsActivity extends DelegatingPreferenceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate, since views created afterwards use whatever
        // theme is active. A missing key counts as dark.
        if (AppSession.preferences.getBoolean("key_dark_theme", true))
        {
            setTheme(R.style.AppThemeSettingsDark);
        }

        super.onCreate(savedInstanceState);
        getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SettingsFragment settingsFragment = new SettingsFragment();

        // The fragment replaces android.R.id.content on every onCreate, including after
        // recreation.
        getFragmentManager()
                .beginTransaction()
                .replace(android.R.id.content, settingsFragment)
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow behaves like back. super still runs afterwards, so the return value comes
        // from the framework.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public static class SettingsFragment extends PreferenceFragment implements Preference.OnPreferenceClickListener
    {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            addPreferencesFromResource(R.xml.preferences);

            findPreference(getString(R.string.key_send_feedback)).setOnPreferenceClickListener(this);

            Preference preferenceDarkTheme = findPreference(getString(R.string.key_isdark_theme));
            preferenceDarkTheme.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // Returning true lets the new theme value be saved while the launcher activity
                    // is relaunched. FLAG_ACTIVITY_NEW_TASK is needed because the start comes from
                    // the application context, and CLEAR_TOP drops activities above an existing
                    // instance. Returning false rejects the change, so the stored flag keeps its
                    // old value while the upgrade prompt shows and settings close.
                    if (b_2.D()) {
                        // Relaunch the app's launcher activity
                        Context context = preference.getContext().getApplicationContext();

                        PackageManager packageManager = context.getPackageManager();
                        Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                        return true;
                    } else {
                        AppSession.upgradeHelper.showUpgrade();
                        getActivity().finish();
                        return false;
                    }
                }
            });

            // The summary shows the versionName from the package manager. String concatenation
            // turns a null versionName into the text null, and a NameNotFoundException leaves the
            // summary unchanged.
            Preference preferenceVersion = findPreference("key_version");
            try {
                String packageName = getActivity().getPackageName();
                String currentVersion = getActivity().getPackageManager().getPackageInfo(packageName, 0).versionName;

                preferenceVersion.setSummary("" + currentVersion);
            } catch (PackageManager.NameNotFoundException nnfex) {
            }

            findPreference(getString(R.string.key_transparent_status_icon)).setOnPreferenceClickListener(this);
            findPreference(getString(R.string.key_rate_app)).setOnPreferenceClickListener(this);
            findPreference(getString(R.string.key_ongoing_notif)).setOnPreferenceClickListener(this);
            findPreference(getString(R.string.key_license)).setOnPreferenceClickListener(this);
        }

        @Override
        public boolean onPreferenceClick(Preference preference) {
            // Keys are compared case-insensitively against string resources, and the first match
            // wins. A click on any key not matched here falls through to return true.
            if (preference.getKey().equalsIgnoreCase(getString(R.string.key_license))) {
                b_2.showLicenses(getActivity());
            } else if (preference.getKey().equalsIgnoreCase(getString(R.string.key_rate_app))) {
                b_2.rateApp(getActivity());
            } else if (preference.getKey().equalsIgnoreCase(getString(R.string.key_ongoing_notif))) {
                // The stored flag decides between posting and cancelling. Both use id 1322, so
                // posting replaces any existing notification with that id rather than adding a
                // second.
                boolean shown = AppSession.preferences.getBoolean("prefOngoingNotif", false);
                if (shown) {
                    NotificationHelper.getNotificationManager().notify(1322, NotificationHelper.buildNotification(getActivity().getApplicationContext()));
                } else {
                    NotificationHelper.getNotificationManager().cancel(1322);
                }
            } else if (preference.getKey().equalsIgnoreCase(getString(R.string.key_transparent_status_icon))) {
                // Returning false reports the click as not handled. When b_2.D() is true, the
                // notification is rebuilt and re-posted under the same id, 1322.
                if (!b_2.D()) {
                    AppSession.upgradeHelper.showUpgrade();
                    getActivity().finish();
                    return false;
                } else {
                    NotificationHelper.getNotificationManager().notify(1322, NotificationHelper.buildNotification(getActivity().getApplicationContext()));
                }
            } else if (preference.getKey().equalsIgnoreCase(getString(R.string.key_send_feedback))) {
                b_2.sendFeedback(getActivity());
            }

            // true marks the click as handled for every key except the rejected status-icon case.
            return true;
        }
    }
}
