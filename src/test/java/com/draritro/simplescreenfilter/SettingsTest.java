/*
 * Robolectric tests of the settings screen, whose PreferenceFragment sits in android.R.id.content.
 * open builds the activity and looks up the fragment; tap finds a preference by its key string
 * resource and clicks it with the preference screen as parent. Each test therefore calls open
 * before tap. Results are checked through Robolectric shadows: notification 1322, the intents that
 * were started, and the latest dialog. Flags in AppSession.preferences are written before open, so
 * that the screen starts in a locked or unlocked state.
 */
package com.draritro.simplescreenfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.draritro.simplescreenfilter.ui.MainActivity;
import com.draritro.simplescreenfilter.ui.PreferenceBannerAd;
import com.draritro.simplescreenfilter.ui.PreferenceMediumBannerAd;
import com.draritro.simplescreenfilter.ui.SettingsActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    SettingsActivity settings;
    PreferenceFragment fragment;

    void open() {
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * findPreference gives null for a key that is not on the screen, and the click then throws a
     * NullPointerException. The preference is returned so that a caller can inspect it.
     */
    Preference tap(int key) {
        Preference preference = fragment.findPreference(settings.getString(key));
        preference.performClick(fragment.getPreferenceScreen());
        return preference;
    }

    @Test
    public void settingsRowsDoTheirJobs() {
        open();
        // The version row is found by its literal key, not by a string resource like the other
        // rows.
        assertEquals("1.0", fragment.findPreference("key_version").getSummary().toString());
        assertTrue((settings.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        NotificationManager notifications = settings.getSystemService(NotificationManager.class);
        // The ongoing-notification row toggles: the first tap posts notification 1322 and the
        // second tap cancels it.
        tap(R.string.key_ongoing_notif);
        assertNotNull(shadowOf(notifications).getNotification(1322));
        tap(R.string.key_ongoing_notif);
        assertNull(shadowOf(notifications).getNotification(1322));

        tap(R.string.key_rate_app);
        assertEquals("market://details?id=com.draritro.simplescreenfilter", shadowOf(settings).getNextStartedActivity().getDataString());
        tap(R.string.key_send_feedback);
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals("mailto:", mail.getDataString());
        assertEquals("Screen Filter 1.0 feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        tap(R.string.key_license);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ViewGroup list = new FrameLayout(settings);
        // Positions 7 and 8 on the screen are the ad rows. Each is inflated into a throwaway
        // FrameLayout parent and must hold an AdView as the first child of its container:
        // banner_container for a PreferenceBannerAd, banner_container2 otherwise.
        for (Preference ad : new Preference[]{fragment.getPreferenceScreen().getPreference(7), fragment.getPreferenceScreen().getPreference(8)}) {
            View row = ad.getView(null, list);
            int container = ad instanceof PreferenceBannerAd ? R.id.banner_container : R.id.banner_container2;
            assertTrue(((ViewGroup) row.findViewById(container)).getChildAt(0) instanceof AdView);
        }
        assertTrue(fragment.getPreferenceScreen().getPreference(8) instanceof PreferenceMediumBannerAd);

        // A RoboMenuItem with android.R.id.home is handed to the activity as the up button of the
        // action bar.
        settings.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue("Home goes back", settings.isFinishing());
    }

    @Test
    public void lockedThemeSwitchAndTransparentIconShowTheUpgradeAndKeepTheThemeAndIcon() {
        Launch.main();
        // Turns on the ongoing notification, so that the second Launch.main below posts
        // notification 1322, whose icon is checked at the end.
        AppSession.preferences.edit().putBoolean("prefOngoingNotif", true).commit();
        open();
        tap(R.string.key_transparent_status_icon);
        tap(R.string.key_isdark_theme);
        // While locked, both taps end at the upgrade dialog. The theme flag stays true, the
        // settings screen finishes, and the relaunch still shows the launcher icon rather than the
        // transparent one.
        assertTrue(AppSession.preferences.getBoolean("key_dark_theme", false));
        assertTrue(settings.isFinishing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.txtUnlock));
        Launch.main();
        NotificationManager notifications = settings.getSystemService(NotificationManager.class);
        assertEquals(R.mipmap.ic_launcher, shadowOf(notifications).getNotification(1322).getSmallIcon().getResId());
    }

    @Test
    public void unlockedTransparentIconIsPostedAndThemeSwitchRelaunchesInTheLightTheme() {
        // With isappunlocked set, both taps take effect. The icon tap reposts 1322 with the
        // transparent icon, and the theme tap starts MainActivity again.
        AppSession.preferences.edit().putBoolean("isappunlocked", true).commit();
        open();
        tap(R.string.key_transparent_status_icon);
        NotificationManager notifications = settings.getSystemService(NotificationManager.class);
        assertEquals(R.drawable.icn_transparent, shadowOf(notifications).getNotification(1322).getSmallIcon().getResId());
        tap(R.string.key_isdark_theme);
        Intent relaunch = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
        MainActivity main = Launch.main();
        // After the relaunch, the light theme shows as a white colour card.
        assertEquals(Color.WHITE, ((ColorDrawable) main.colorCard.getBackground()).getColor());
    }
}
