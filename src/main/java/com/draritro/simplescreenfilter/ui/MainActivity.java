/*
 * Drives the screen filter's main settings screen, keeping every setting in AppSession.preferences
 * and restarting ScreenFilterService after changes that the overlay depends on. onCreate inflates
 * the cards, syncs the drawer toggle, shows the rating sheet on later launches, connects the
 * billing client by hand, loads ads when b_2.D() is false and asks a companion claim-check
 * activity for a code. onClick then routes each card to a toggle, a time picker, a slider dialog,
 * the colour picker or the buy dialog, and free-only features fall back to showBuyDialog. Purchase
 * results arrive through purchaseListener, which calls showUnlockedDialog and handlePurchase,
 * while claim codes come back through onActivityResult under request code 1138.
 */
package com.draritro.simplescreenfilter.ui;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import b.h.b.b_2;

import c.a.a.a.a0;
import c.a.a.a.e0;
import c.a.a.a.h;
import c.a.a.a.t;
import c.a.a.a.w;
import c.a.a.a.x;
import c.c.b.a.e.a.um2;
import c.c.b.a.e.a.zk2;

import app.unlock.UnlockCountdown;
import app.screen.filter.UnlockDoneListener;
import app.unlock.UnlockManager;
import app.screen.filter.colorpicker.ColorPickerDialog;
import app.settings.AutoBrightnessListener;
import app.settings.BrightnessApplyListener;
import app.settings.ColorFilterListener;
import app.settings.DarknessApplyListener;
import app.settings.NoOpCallbacks;
import app.settings.PercentSeekBarListener;
import app.settings.ProgressTextListener;
import app.settings.RestartListener;
import app.settings.RestoreUnlockListener;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.draritro.simplescreenfilter.AppSession;
import com.draritro.simplescreenfilter.R;
import com.draritro.simplescreenfilter.ScreenFilterService;
import com.draritro.simplescreenfilter.onboard.OnBoardingActivity;
import com.draritro.simplescreenfilter.widgets.ColorPickerPalette;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/**
 * Implements the view and drawer-item click listeners itself, so every card registered in onCreate
 * with setOnClickListener(this) lands in the single onClick switch, keyed by view id.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Response code that purchaseListener compares against to decide whether a purchase update
     * succeeded.
     */
    public static final int defaultCode = 0;
    public DrawerLayout drawerLayout;
    /**
     * Taken from the bottom_sheet view's CoordinatorLayout params in onCreate, and hidden again
     * when the sheet itself is tapped.
     */
    public BottomSheetBehavior bottomSheet;
    public View bottomSheetView;
    public SeekBar alphaSeekBar;
    public TextView darknessText, brightnessText;
    public CardView brightnessCard, settingCard,colorCard, autoOnCard, autoOffCard, footerCard;
    public CardView darknessCard;
    public TextView autoOnTimeText, autoOffTimeText, alphaText;
    public ImageView autoOnImage, switchImage, autoOffImage, colorFilterPreview;
    public ImageView brightnessImage, drawerImage;
    public AdView adView;
    public com.facebook.ads.AdView fbAdView;
    public InterstitialAd interstitialAd;
    /**
     * Created near the end of onCreate, before the claim-check activity is launched.
     * onActivityResult reads it when the claim result comes back.
     */
    public UnlockManager claimChecker;
    /**
     * Holds the transparency slider's last position while it is dragged. It is saved only when the
     * drag stops, so the default 50 is overwritten as soon as the user moves the slider.
     */
    public int alphaValue = 50;
    /**
     * Per-instance flag, so the ad popup on back press is shown at most once for each activity
     * instance and again after the activity is recreated.
     */
    public boolean adPopupShown = false;

    // The billing client and SKU details
    public c.a.a.a.c_2 billingClient = null;
    /**
     * Filled outside this class. showBuyDialog reads index 0 for the tip link and index 1 for the
     * unlock link.
     */
    public List<SkuDetails> skuDetailsList = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        UnlockManager unlockManager = this.claimChecker;

        String claimCode;
        switch (requestCode) {
            case 1138:
                // A null data Intent gives a null claim code, which skips the whole claim branch.
                claimCode = data != null ? data.getStringExtra("claimcode") : null;
                if (claimCode != null && claimCode.length() > 0) {
                    // An empty stored code means no claim was accepted before. A non-empty one
                    // makes this call a re-check, not a first claim.
                    String oldCode = AppSession.preferences.getString("claimcode", "");
                    if (oldCode.length() > 0) {
                        // The comparison ignores case, so a stored "abc" and a returned "ABC" keep
                        // the app unlocked. Any other different code locks it again without
                        // showing any dialog.
                        if (!oldCode.equalsIgnoreCase(claimCode)) {
                            AppSession.preferences.edit().putBoolean("isappunlocked", false).commit();
                        } else {
                            AppSession.preferences.edit().putBoolean("isappunlocked", true).commit();
                        }
                    } else {

                        // A first claim builds a non-cancelable dialog in code whose only content
                        // is a text line. UnlockCountdown later works on that same LinearLayout,
                        // and UnlockDoneListener handles the Done button.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(unlockManager.activity);
                        LinearLayout linearLayout = new LinearLayout(unlockManager.activity);
                        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT constants, so the layout
                        // fills the width and wraps its height.
                        LinearLayout.LayoutParams mparams = new LinearLayout.LayoutParams(-1, -2);
                        linearLayout.setOrientation(LinearLayout.VERTICAL);
                        linearLayout.setLayoutParams(mparams);
                        linearLayout.setGravity(Gravity.CLIP_VERTICAL);
                        linearLayout.setPadding(30, 30, 30, 30);

                        TextView title = new TextView(unlockManager.activity);
                        title.setText("Redeemer promo code claim");
                        // this value set padding for textview
                        title.setPadding(40, 40, 40, 40);
                        // title align set
                        title.setGravity(Gravity.LEFT);
                        title.setTextSize(20);

                        final TextView text = new TextView(unlockManager.activity);
                        String mystring = "Unlocking Features..";
                        text.setText(mystring);
                        text.setAllCaps(true);
                        text.setTextSize(14);

                        mparams = new LinearLayout.LayoutParams(-1, -2);
                        mparams.bottomMargin = 5;

                        // Add the TextView in the LinearLayout
                        linearLayout.addView(text, mparams);

                        alertDialogBuilder.setView(linearLayout);
                        // title set change
                        alertDialogBuilder.setCustomTitle(title);
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.setPositiveButton("Done", new UnlockDoneListener(unlockManager));
                        AlertDialog mdialog = alertDialogBuilder.create();
                        try {
                            mdialog.show();
                            // The countdown lasts one second per entry in UnlockManager.features
                            // plus one extra second. For example, 4 features give 5 ticks over
                            // 5000 ms, and featureIndex is reset to 0 so the ticks start from the
                            // first feature.
                            int count = UnlockManager.features.length + 1;
                            UnlockManager.featureIndex = 0;
                            new UnlockCountdown(unlockManager,count * 1000, 1000, linearLayout).start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The code is stored and the unlock flag set after the try block, so a
                        // failure to show the dialog or start the countdown still records the
                        // claim.
                        AppSession.preferences.edit().putString("claimcode", claimCode).commit();
                        AppSession.preferences.edit().putBoolean("isappunlocked", true).commit();
                    }
                }
                break;
        }
        // The superclass is always called after the claim handling, whatever the request code was.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        /*
         * If drawer is opened, close drawer on back press key, else show the
         * ad popup once or perform normal action
         */
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer. Only with the drawer closed does it go on to the ad
        // popup or the normal back action.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {

            // When b_2.D() is false, the first back press opens AdPopupActivity instead of
            // leaving, and a second press (with adPopupShown now true) falls through to the normal
            // back behaviour.
            if (adPopupShown || b_2.D()) {
                super.onBackPressed();
            } else {
                startActivity(new Intent(this, AdPopupActivity.class));
                adPopupShown = true;
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // navigation drawer item
        if (item.getItemId() == R.id.navUnlock) {
            // The unlock entry is the only drawer item with its own action. Every selection,
            // including this one, closes the drawer and reports the event as handled.
            showBuyDialog();
        }
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    public void onClick(View v) {

        // A missing overlay permission opens PermissionActivity, but the click is still processed
        // below. The switch case alone stops early when the permission is missing.
        if (!Settings.canDrawOverlays(this)) {
            startActivity(new Intent(this, PermissionActivity.class));
        }
        switch (v.getId()) {
            case R.id.imgLeftDrawer:
                drawerLayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.viewAutoOn:
            case R.id.imgAutoOnEnable:
                // Auto-on scheduling is gated: when b_2.D() is false only the buy dialog appears
                // and no preference changes.
                if (!b_2.D()) {
                    showBuyDialog();
                    break;
                }
                boolean autoOnEnable = AppSession.preferences.getBoolean("autoOnEnable", false);
                // The enable flag is flipped and committed first and then read back, so the branch
                // below acts on the new state. Turning the feature off shows "OFF" and skips the
                // time picker.
                AppSession.preferences.edit().putBoolean("autoOnEnable", !autoOnEnable).commit();
                if (!AppSession.preferences.getBoolean("autoOnEnable", false)) {
                    autoOnImage.setImageResource(R.drawable.icn_auto_on_disable);
                    autoOnTimeText.setText("OFF");
                    break;
                }

                autoOnImage.setImageResource(R.drawable.icn_auto_on_enable);
                // The picker opens at the stored time, 22:00 when nothing has been stored, in
                // 24-hour mode. The theme follows key_dark_theme, which defaults to the dark
                // picker.
                int hour = AppSession.preferences.getInt("autoOnHours", 22);
                int minute = AppSession.preferences.getInt("autoOnMinutes", 0);
                final int dialogTheme;
                if (!AppSession.preferences.getBoolean("key_dark_theme", true)) {
                    dialogTheme = R.style.TimePickerLight;
                } else {
                    dialogTheme = R.style.TimePickerDark;
                }
                TimePickerDialog mTimePicker = new TimePickerDialog(this, dialogTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // Both values are committed before being read back for display and before
                        // b_2.scheduleAutoAlarms is called, so it runs with the new time already
                        // stored.
                        AppSession.preferences.edit().putInt("autoOnHours", selectedHour).commit();
                        AppSession.preferences.edit().putInt("autoOnMinutes", selectedMinute).commit();
                        int hr = AppSession.preferences.getInt("autoOnHours", 22);
                        int min = AppSession.preferences.getInt("autoOnMinutes", 0);
                        // Only minutes are zero-padded. For example, 7 and 5 show as "7:05" and 22
                        // and 30 show as "22:30"; hours are never padded.
                        if (min < 10) {
                            autoOnTimeText.setText(hr + ":0" + min);
                        } else {
                            autoOnTimeText.setText(hr + ":" + min);
                        }
                        b_2.scheduleAutoAlarms(getApplicationContext());
                    }
                }, hour, minute, true);
                mTimePicker.setTitle("Select auto start time");

                mTimePicker.show();
                // This runs as soon as the picker is shown, not when it closes, so the label shows
                // the stored time right away even if the user later cancels the picker.
                int hr = AppSession.preferences.getInt("autoOnHours", 22);
                int min = AppSession.preferences.getInt("autoOnMinutes", 0);
                if (min < 10) {
                    autoOnTimeText.setText(hr + ":0" + min);
                } else {
                    autoOnTimeText.setText(hr + ":" + min);
                }
                break;

            case R.id.viewAutoOff:
            case R.id.imgAutoOffEnable:
                // Mirrors the auto-on case, with its own preference keys, 6:00 as the default time
                // and its own label and image.
                if (!b_2.D()) {
                    showBuyDialog();
                    break;
                }
                boolean autoOffEnable = AppSession.preferences.getBoolean("autoOffEnable", false);
                // Flipped, committed and read back like autoOnEnable, so disabling shows "OFF" and
                // returns without opening a picker.
                AppSession.preferences.edit().putBoolean("autoOffEnable", !autoOffEnable).commit();
                if (!AppSession.preferences.getBoolean("autoOffEnable", false)) {
                    autoOffImage.setImageResource(R.drawable.icn_auto_on_disable);
                    autoOffTimeText.setText("OFF");
                    break;
                }
                autoOffImage.setImageResource(R.drawable.icn_auto_on_enable);
                hr = AppSession.preferences.getInt("autoOffHours", 6);
                min = AppSession.preferences.getInt("autoOffMinutes", 0);
                final int dialogTheme2;
                if (!AppSession.preferences.getBoolean("key_dark_theme", true)) {
                    dialogTheme2 = R.style.TimePickerLight;
                } else {
                    dialogTheme2 = R.style.TimePickerDark;
                }
                mTimePicker = new TimePickerDialog(this, dialogTheme2, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // Saves the chosen end time before refreshing the label and calling
                        // b_2.scheduleAutoAlarms, the same order as in the auto-on picker.
                        AppSession.preferences.edit().putInt("autoOffHours", selectedHour).commit();
                        AppSession.preferences.edit().putInt("autoOffMinutes", selectedMinute).commit();
                        int hr = AppSession.preferences.getInt("autoOffHours", 6);
                        int min = AppSession.preferences.getInt("autoOffMinutes", 0);
                        if (min < 10) {
                            autoOffTimeText.setText(hr + ":0" + min);
                        } else {
                            autoOffTimeText.setText(hr + ":" + min);
                        }
                        b_2.scheduleAutoAlarms(getApplicationContext());
                    }
                }, hr, min, true);
                mTimePicker.setTitle("Select auto end time");
                mTimePicker.show();
                // Refreshes the label from preferences as soon as the picker appears, before any
                // time is chosen.
                hr = AppSession.preferences.getInt("autoOffHours", 6);
                min = AppSession.preferences.getInt("autoOffMinutes", 0);
                if (min < 10) {
                    autoOffTimeText.setText(hr + ":0" + min);
                } else {
                    autoOffTimeText.setText(hr + ":" + min);
                }
                break;

            case R.id.viewBrightness:
            case R.id.imgBrightnessEnable:
                // Changing system brightness needs the write-settings permission. Without it, a
                // yes/no dialog appears instead and no preference is touched.
                if (Settings.System.canWrite(this)) {
                    boolean changeBrightness = AppSession.preferences.getBoolean("changeBrightness", false);
                    // The flag is toggled first and refreshBrightnessState is called on both
                    // paths, so the card's icon and text always match the new value.
                    AppSession.preferences.edit().putBoolean("changeBrightness", !changeBrightness).commit();

                    if (AppSession.preferences.getBoolean("changeBrightness", false)) {
                        refreshBrightnessState();
                        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
                        LayoutInflater inflter = (LayoutInflater.from(this));
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        View dialogView = inflter.inflate(R.layout.dialog_brightness, null);
                        TextView close = (TextView) dialogView.findViewById(R.id.txtClose);
                        TextView brightnessPreview = (TextView) dialogView.findViewById(R.id.txtDarknessPreview);
                        final View footer = (View) dialogView.findViewById(R.id.viewFooter);
                        // The dialog gets a Facebook rectangle banner in its banner_container only
                        // when b_2.D() is false.
                        if (!b_2.D()) {
                            fbAdView = new com.facebook.ads.AdView(this, getString(R.string.fb_ad_medium_ad),
                                    AdSize.RECTANGLE_HEIGHT_250);
                            LinearLayout adContainer = dialogView.findViewById(R.id.banner_container);
                            adContainer.addView(fbAdView);
                            fbAdView.loadAd();
                        }
                        SwitchCompat auto = (SwitchCompat) dialogView.findViewById(R.id.switchAutoBrightness);
                        // Auto brightness defaults to on, and then the manual slider footer is
                        // hidden right away. AutoBrightnessListener receives the footer and the
                        // switch so it can act on them when the switch is clicked.
                        auto.setChecked(AppSession.preferences.getBoolean("autoBrightness", true));
                        auto.setOnClickListener(new AutoBrightnessListener(this, auto, footer));
                        SeekBar seekBar = (SeekBar) dialogView.findViewById(R.id.seekbarBrightness);
                        // The slider starts from the saved brightnessLevel. If none is saved, it
                        // uses the current system brightness, and 35 if that setting can't be
                        // read. setMax(255) makes the slider cover 0 to 255.
                        int defaultSystemBrightness = Settings.System.getInt(this.getContentResolver(),
                                Settings.System.SCREEN_BRIGHTNESS, 35);
                        int brightnessLevel = AppSession.preferences.getInt("brightnessLevel", defaultSystemBrightness);
                        seekBar.setMax(255);
                        seekBar.setProgress(brightnessLevel);
                        brightnessPreview.setText(brightnessLevel + "");

                        if (auto.isChecked()) {
                            footer.setVisibility(View.GONE);
                        }

                        // A one-element array lets ProgressTextListener and
                        // BrightnessApplyListener share one mutable value: the slider writes the
                        // chosen level into it and the close action reads it back.
                        final int[] progressChanged = {brightnessLevel};
                        seekBar.setOnSeekBarChangeListener(new ProgressTextListener(this, progressChanged, brightnessPreview));
                        close.setOnClickListener(new BrightnessApplyListener(this, progressChanged, auto, dialog));
                        // The custom view is set directly on the dialog's controller, with no
                        // layout resource id and no extra spacing, before show is called, so the
                        // dialog displays dialogView as its whole content.
                        AlertController p = dialog.alertController;
                        p.mView = dialogView;
                        p.mViewLayoutResId = 0;
                        p.mViewSpacingSpecified = false;
                        dialog.show();
                    } else {
                        refreshBrightnessState();
                    }

                } else {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                    AlertController.AlertParams p = builder.P;
                    p.mTitle = "Permission required";
                    p.mMessage = "Modify system setting permission require to change system brightness.";
                    p.mIconId = R.mipmap.ic_launcher;
                    DialogInterface.OnClickListener onyesListener = new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The yes button opens the system write-settings screen for this
                            // package only, through a package: URI built from getPackageName.
                            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivity(intent);
                        }
                    };
                    p.mPositiveButtonText = p.mContext.getText(android.R.string.yes);
                    p.mPositiveButtonListener = onyesListener;
                    p.mNegativeButtonText = p.mContext.getText(android.R.string.no);
                    // A null negative listener makes "no" just dismiss the dialog.
                    p.mNegativeButtonListener = null;
                    builder.create().show();
                }
                break;

            case R.id.imgSwitch:
                // Unlike the general check at the top of onClick, this case stops here when the
                // overlay permission is missing, so prefAppOn is left unchanged.
                if (!Settings.canDrawOverlays(this)) {
                    startActivity(new Intent(this, PermissionActivity.class));
                    break;
                }
                boolean appOn = AppSession.preferences.getBoolean("prefAppOn", true);
                // prefAppOn defaults to true. The image follows the new value, so a stored true
                // becomes false and shows app_off.
                AppSession.preferences.edit().putBoolean("prefAppOn", !appOn).commit();
                if (appOn) {
                    switchImage.setImageResource(R.drawable.app_off);
                } else {
                    switchImage.setImageResource(R.mipmap.ic_launcher);
                }
                if (!Settings.canDrawOverlays(this)) {
                    startActivity(new Intent(this, PermissionActivity.class));
                } else {
                    // From Android O on, a background start must go through
                    // startForegroundService. Either way the service is started after prefAppOn
                    // has been committed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        AppSession.appContext.startForegroundService(new Intent(AppSession.appContext, ScreenFilterService.class));
                    } else {
                        AppSession.appContext.startService(new Intent(AppSession.appContext, ScreenFilterService.class));
                    }
                }
                break;

            case R.id.bottom_sheet:
                // Tapping the rating sheet hides it before handing off to b_2.rateApp.
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                b_2.rateApp(this);
                break;

            case R.id.viewColorDarkNess:
                // When b_2.D() is false, an interstitial is shown before the darkness dialog, but
                // only if one exists and has finished loading.
                if (!b_2.D()) {
                    if (interstitialAd != null) {
                        // Show the interstitial only when it has finished loading
                        um2 adManager = interstitialAd.a;
                        boolean loaded;
                        try {
                            zk2 adService = adManager.e;
                            if (adService != null) {
                                // The loaded flag comes from a remote call. A null service or a
                                // RemoteException counts as not loaded, so show is skipped and no
                                // exception is thrown.
                                loaded = adService.c0();
                            } else {
                                loaded = false;
                            }
                        } catch (RemoteException ex) {
                            c.c.b.a.a.w.a_2.n2("#007 Could not call remote method.", ex);
                            loaded = false;
                        }
                        if (loaded) {
                            this.interstitialAd.show();
                        }
                    }

                }
                androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
                LayoutInflater inflter = (LayoutInflater.from(this));
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                View dialogView = inflter.inflate(R.layout.dialog_darkness, null);
                if (!b_2.D()) {
                    fbAdView = new com.facebook.ads.AdView(this, getString(R.string.fb_ad_medium_ad),
                            AdSize.RECTANGLE_HEIGHT_250);
                    LinearLayout adContainer = dialogView.findViewById(R.id.banner_container);
                    adContainer.addView(fbAdView);
                    fbAdView.loadAd();
                }
                TextView close = (TextView) dialogView.findViewById(R.id.txtClose);
                TextView darknessPreview = (TextView) dialogView.findViewById(R.id.txtDarknessPreview);
                SeekBar seekBar = (SeekBar) dialogView.findViewById(R.id.seekbarDarkness);
                ImageView colorPreview = (ImageView) dialogView.findViewById(R.id.imgColorPreview);
                // The preview combines three stored values: transparency (default 50), filter
                // colour (default color_filter_1) and darkness (default 65).
                int alpha = AppSession.preferences.getInt("alphaTransparancy", 50);
                int col = AppSession.preferences.getInt("colorFilter", getResources().getColor(R.color.color_filter_1));
                int darkness = AppSession.preferences.getInt("colorDarkness", 65);
                // The transparency percentage becomes a view alpha from 0 to 1. For example, 50
                // gives 0.5f, and the preview's opacity matches the overlay's.
                float alphaF = (float) alpha / 100;
                colorPreview.setAlpha(alphaF);
                seekBar.setMax(100);
                /* Need to set ColorDarkness seekbar position */
                seekBar.setProgress(darkness);
                darknessPreview.setText(darkness + "%");
                // The preview starts with the stored colour already darkened by the stored
                // percentage, so it matches the slider position before any drag.
                b_2.showColor(colorPreview, b_2.darkenColor(col, darkness));
                // Shared one-element array: PercentSeekBarListener writes the new percentage into
                // it while redrawing colorPreview and darknessPreview, and DarknessApplyListener
                // reads it when the dialog is closed.
                final int[] progressChanged = {darkness};
                seekBar.setOnSeekBarChangeListener(new PercentSeekBarListener(this, progressChanged, col, colorPreview, darknessPreview));
                close.setOnClickListener(new DarknessApplyListener(this, progressChanged, dialog));
                AlertController p = dialog.alertController;
                p.mView = dialogView;
                p.mViewLayoutResId = 0;
                p.mViewSpacingSpecified = false;
                dialog.show();
                break;

            case R.id.viewColor:
                final Resources res = this.getResources();
                // The palette holds 16 fixed resource colours. With 4 columns, as set below, they
                // form a 4 by 4 grid.
                final int[] mColor = { res.getColor(R.color.color_filter_1),
                        res.getColor(R.color.color_filter_2),
                        res.getColor(R.color.color_filter_3),
                        res.getColor(R.color.color_filter_4),
                        res.getColor(R.color.color_filter_5),
                        res.getColor(R.color.color_filter_6),
                        res.getColor(R.color.color_filter_7),
                        res.getColor(R.color.color_filter_8),
                        res.getColor(R.color.color_filter_9),
                        res.getColor(R.color.color_filter_10),
                        res.getColor(R.color.color_filter_11),
                        res.getColor(R.color.color_filter_12),
                        res.getColor(R.color.color_filter_13),
                        res.getColor(R.color.color_filter_14),
                        res.getColor(R.color.color_filter_15),
                        res.getColor(R.color.color_filter_16) };

                // The current choice is read from colorFilter, falling back to the first palette
                // colour, so a fresh install opens with color_filter_1 selected.
                int selectedColor = AppSession.preferences.getInt("colorFilter", res.getColor(R.color.color_filter_1));
                ColorPickerDialog dialogFragment = new ColorPickerDialog();
                Bundle args = new Bundle();
                args.putInt("title_id", R.string.app_name);
                args.putInt("columns", 4);
                args.putInt("size", 2);
                dialogFragment.setArguments(args);
                // mColor is a newly built array on every click, so this reference comparison
                // always differs and the colours and selection are always assigned. The palette is
                // redrawn only if it already exists.
                if (dialogFragment.colors != mColor || dialogFragment.selectedColor != selectedColor) {
                    dialogFragment.colors = mColor;
                    dialogFragment.selectedColor = selectedColor;
                    ColorPickerPalette palette = dialogFragment.palette;
                    if (palette != null) {
                        palette.drawPalette(mColor, selectedColor);
                    }
                }
                // ColorFilterListener receives the colour the user picks. Nothing else in this
                // case saves the choice.
                dialogFragment.listener = new ColorFilterListener(this);
                // Show the dialog fragment with the tag "some_tag"
                FragmentManager fragmentManager = new FragmentManager(getFragmentManager());
                dialogFragment.mDismissed = false;
                dialogFragment.mShownByMe = true;
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                int modifiers = ColorPickerDialog.class.getModifiers();
                // A fragment class must be public, and static if nested, so the system can
                // recreate it from saved state. Otherwise this throws instead of committing.
                if (ColorPickerDialog.class.isAnonymousClass() || !Modifier.isPublic(modifiers)
                        || ColorPickerDialog.class.isMemberClass() && !Modifier.isStatic(modifiers)) {
                    throw new IllegalStateException("Fragment " + ColorPickerDialog.class.getCanonicalName()
                            + " must be a public static class to be  properly recreated from instance state.");
                }
                String tag = dialogFragment.mTag;
                // A fragment that already has a different tag is rejected. A null tag, or a tag
                // that is already "some_tag", is accepted and then set.
                if (tag != null && !"some_tag".equals(tag)) {
                    throw new IllegalStateException("Can't change tag of fragment " + dialogFragment + ": was "
                            + dialogFragment.mTag + " now some_tag");
                }
                dialogFragment.mTag = "some_tag";
                transaction.addOp(new FragmentTransaction.Op(FragmentTransaction.OP_ADD, dialogFragment));
                dialogFragment.mFragmentManager = transaction.mManager;
                // Passing false commits without allowing state loss, like a normal commit.
                transaction.commitInternal(false);
                break;

            case R.id.viewSetting:
                startActivity(new Intent(this, SettingsActivity.class));
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is chosen before super.onCreate and setContentView so the views are inflated
        // with it. key_dark_theme defaults to true.
        if (AppSession.preferences.getBoolean("key_dark_theme", true)) {
            setTheme(R.style.DarkTheme);
        }

        super.onCreate(savedInstanceState);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend beyond the screen bounds, so the layout can
        // draw behind the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        setContentView(R.layout.activity_main);
        // Publishes this instance through a static field in AppSession so code outside the
        // activity can reach it.
        AppSession.mainActivity = this;
        // Setup toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);

        alphaText = (TextView) findViewById(R.id.txtAlpha);
        darknessText = (TextView) findViewById(R.id.txtDarkness);
        brightnessText = (TextView) findViewById(R.id.txtBrightness);
        footerCard = (CardView) findViewById(R.id.viewFooter);

        brightnessCard = (CardView) findViewById(R.id.viewBrightness);
        brightnessCard.setOnClickListener(this);
        settingCard = (CardView) findViewById(R.id.viewSetting);
        settingCard.setOnClickListener(this);
        darknessCard = (CardView) findViewById(R.id.viewColorDarkNess);
        darknessCard.setOnClickListener(this);
        autoOnImage = (ImageView) findViewById(R.id.imgAutoOnEnable);
        autoOnImage.setOnClickListener(this);
        autoOffImage = (ImageView) findViewById(R.id.imgAutoOffEnable);
        autoOffImage.setOnClickListener(this);
        brightnessImage = (ImageView) findViewById(R.id.imgBrightnessEnable);
        brightnessImage.setOnClickListener(this);
        autoOnTimeText = (TextView) findViewById(R.id.txtAutoOnTime);
        autoOffTimeText = (TextView) findViewById(R.id.txtAutoOffTime);
        colorFilterPreview = (ImageView) findViewById(R.id.imgColorFilterPreview);

        autoOnCard = (CardView) findViewById(R.id.viewAutoOn);
        autoOnCard.setOnClickListener(this);
        autoOffCard = (CardView) findViewById(R.id.viewAutoOff);
        autoOffCard.setOnClickListener(this);
        colorCard = (CardView) findViewById(R.id.viewColor);
        colorCard.setOnClickListener(this);

        alphaSeekBar = (SeekBar) findViewById(R.id.seekbarTransparancy);
        switchImage = (ImageView) findViewById(R.id.imgSwitch);
        switchImage.setOnClickListener(this);
        drawerImage = (ImageView) findViewById(R.id.imgLeftDrawer);
        drawerImage.setOnClickListener(this);

        // Setup navigation drawer
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle is attached as the drawer listener, and the lines below then sync its arrow
        // with the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(toggle);

        // Slider position 1 draws the open-drawer arrow and 0 the closed hamburger, matching the
        // drawer's state at creation.
        if (drawerLayout.isDrawerOpen(Gravity.START))
            toggle.setPosition(1.0F);
        else
            toggle.setPosition(0.0F);
        // Sync the toggle indicator with the drawer state
        DrawerArrowDrawable arrowDrawable = toggle.mSlider;
        // The accessibility description matches the state: "close" text when the drawer is open,
        // "open" text when it is closed.
        int contentDescription = toggle.mDrawerLayout.isDrawerOpen(Gravity.START) ? toggle.mCloseDrawerContentDescRes : toggle.mOpenDrawerContentDescRes;
        // The warning about a hidden navigation icon is logged at most once per toggle, because
        // the flag is set right after logging.
        if (!toggle.mWarnedForDisplayHomeAsUp && !toggle.mActivityImpl.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.mWarnedForDisplayHomeAsUp = true;
        }
        toggle.mActivityImpl.setActionBarUpIndicator(arrowDrawable, contentDescription);

        final NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The unlock drawer entry is hidden whenever b_2.D() returns true.
        if (b_2.D()) {
            Menu nav_Menu = navigationView.getMenu();
            nav_Menu.findItem(R.id.navUnlock).setVisible(false);
        }

        // The notification channel is created before the service starts. On Android O and later
        // the service is started in the foreground here, and again later in onCreate.
        b_2.createNotificationChannel(getApplicationContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppSession.appContext.startForegroundService(new Intent(AppSession.appContext, ScreenFilterService.class));
        } else {
            AppSession.appContext.startService(new Intent(AppSession.appContext, ScreenFilterService.class));
        }

        this.bottomSheetView = findViewById(R.id.bottom_sheet);
        this.bottomSheetView.setOnClickListener(this);
        ViewGroup.LayoutParams layoutParams = bottomSheetView.getLayoutParams();
        // Pulls BottomSheetBehavior out of the sheet's CoordinatorLayout params by hand and throws
        // if the layout doesn't provide one. The sheet starts hidden.
        if (!(layoutParams instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).mBehavior;
        if (!(behavior instanceof BottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        this.bottomSheet = (BottomSheetBehavior) behavior;
        this.bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        LinearLayout rateViewContainer = (LinearLayout) bottomSheetView.findViewById(R.id.viewRating);
        int appOpenCount = AppSession.preferences.getInt("appOpenCounter", 0);
        // The launch counter is increased and committed on every creation. On the third launch
        // (count 3 > 2), with rateDisplayCounter still 0, the counter is set to 2 and the sheet is
        // expanded with 5 stars, so this happens only once.
        appOpenCount++;
        AppSession.preferences.edit().putInt("appOpenCounter", appOpenCount).commit();
        if (appOpenCount > 2 && AppSession.preferences.getInt("rateDisplayCounter", 0) == 0) {
            AppSession.preferences.edit().putInt("rateDisplayCounter", 2).commit();
            this.bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            RatingBar ratingBar = (RatingBar) rateViewContainer.findViewById(R.id.ratingBar);
            ratingBar.setRating(5);
        }

        // purchaseListener is assigned by its field initializer when the activity is constructed,
        // so it is already set when this check runs.
        if (purchaseListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        billingClient =
                new c.a.a.a.d(/* enablePendingPurchases */ true, this, purchaseListener);

        // The same listener receives every outcome of the billing connection attempt below,
        // whether success, already connecting, closed or unavailable.
        RestoreUnlockListener callBack = new RestoreUnlockListener(this);

        // Connect to the billing service
        c.a.a.a.d billingClient = (c.a.a.a.d) this.billingClient;
        // A client that is already connected reports success at once and does not bind again.
        if (billingClient.b()) {
            c.c.b.a.e.e.a_2.c("BillingClient", "Service connection is valid. No need to re-initialize.");
            callBack.a(t.l);
        } else {
            // Connection states: 1 is a connect already in progress and 3 is a closed client that
            // can't be reused. Both report at once without binding.
            int connectionState = billingClient.a;
            if (connectionState == 1) {
                c.c.b.a.e.e.a_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
                callBack.a(t.d);
            } else if (connectionState == 3) {
                c.c.b.a.e.e.a_2.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                callBack.a(t.m);
            } else {
                // The state is set to 1 before binding starts, and every failure path below sets
                // it back to 0.
                billingClient.a = 1;
                w broadcastManager = billingClient.d_3;
                x receiverManager = broadcastManager.b;
                Context context = broadcastManager.a;
                IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                // The purchases-updated receiver is registered only once, because
                // receiverManager.b records that it is already registered.
                if (!receiverManager.b) {
                    context.registerReceiver(receiverManager.c_4.b, intentFilter);
                    receiverManager.b = true;
                }
                c.c.b.a.e.e.a_2.c("BillingClient", "Starting in-app billing setup.");
                // The service connection is created with callBack, so the result of the bind also
                // reaches RestoreUnlockListener.
                billingClient.h = billingClient.new a_2(callBack, null);

                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                // Looks for the Play Store's billing service by its bind action. No match, a null
                // ServiceInfo, a different package or a null service name all mark the service as
                // unavailable.
                List<ResolveInfo> queryIntentServices = billingClient.f.getPackageManager().queryIntentServices(intent, 0);
                if (queryIntentServices == null || queryIntentServices.isEmpty()) {
                    billingClient.a = 0;
                    c.c.b.a.e.e.a_2.c("BillingClient", "Billing service unavailable on device.");
                    callBack.a(t.c_4);
                } else {
                    ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                    if (serviceInfo == null) {
                        billingClient.a = 0;
                        c.c.b.a.e.e.a_2.c("BillingClient", "Billing service unavailable on device.");
                        callBack.a(t.c_4);
                    } else {
                        String packageName = serviceInfo.packageName;
                        String serviceName = serviceInfo.name;
                        if (!"com.android.vending".equals(packageName) || serviceName == null) {
                            c.c.b.a.e.e.a_2.f("BillingClient", "The device doesn't have valid Play Store.");
                            billingClient.a = 0;
                            c.c.b.a.e.e.a_2.c("BillingClient", "Billing service unavailable on device.");
                            callBack.a(t.c_4);
                        } else {
                            ComponentName componentName = new ComponentName(packageName, serviceName);
                            Intent intent2 = new Intent(intent);
                            intent2.setComponent(componentName);
                            // The bind intent is pinned to the exact component found and carries
                            // the library's version string as an extra.
                            intent2.putExtra("playBillingLibraryVersion", billingClient.b);
                            // A false return from bindService means the connection was refused.
                            // The state goes back to 0 and the unavailable result is reported.
                            if (billingClient.f.bindService(intent2, billingClient.h, 1)) {
                                c.c.b.a.e.e.a_2.c("BillingClient", "Service was bonded successfully.");
                            } else {
                                c.c.b.a.e.e.a_2.f("BillingClient", "Connection to Billing service is blocked.");
                                billingClient.a = 0;
                                c.c.b.a.e.e.a_2.c("BillingClient", "Billing service unavailable on device.");
                                callBack.a(t.c_4);
                            }
                        }
                    }
                }
            }
        }

        // Alarms are scheduled again on every launch from the stored auto-on and auto-off
        // settings.
        b_2.scheduleAutoAlarms(this);
        b_2.createNotificationChannel(this);
        if (AppSession.preferences.getBoolean("prefAppOn", true)) {
            switchImage.setImageResource(R.mipmap.ic_launcher);
        } else {
            switchImage.setImageResource(R.drawable.app_off);
        }

        // The main cards are filled from stored preferences with the same defaults used elsewhere:
        // colour color_filter_1, darkness 65%, transparency 50%.
        b_2.showColor(colorFilterPreview, AppSession.preferences.getInt("colorFilter", getResources().getColor(R.color.color_filter_1)));
        darknessText.setText(AppSession.preferences.getInt("colorDarkness", 65) + "%");
        refreshBrightnessState();
        alphaText.setText(AppSession.preferences.getInt("alphaTransparancy", 50) + "%");
        Resources resources = getResources();
        // Cards use colorCardBack in the dark theme and plain white in the light theme.
        if (AppSession.preferences.getBoolean("key_dark_theme", true)) {
            int cardBackground = resources.getColor(R.color.colorCardBack);
            colorCard.setCardBackgroundColor(cardBackground);
            autoOffCard.setCardBackgroundColor(cardBackground);
            autoOnCard.setCardBackgroundColor(cardBackground);
            brightnessCard.setCardBackgroundColor(cardBackground);
            settingCard.setCardBackgroundColor(cardBackground);
            darknessCard.setCardBackgroundColor(cardBackground);
            footerCard.setCardBackgroundColor(cardBackground);
        } else {
            int cardBackground = Color.WHITE;
            colorCard.setCardBackgroundColor(cardBackground);
            autoOffCard.setCardBackgroundColor(cardBackground);
            autoOnCard.setCardBackgroundColor(cardBackground);
            brightnessCard.setCardBackgroundColor(cardBackground);
            settingCard.setCardBackgroundColor(cardBackground);
            darknessCard.setCardBackgroundColor(cardBackground);
            footerCard.setCardBackgroundColor(cardBackground);
        }
        // The auto-on and auto-off labels use the same "H:MM" formatting as onClick, or "OFF" when
        // disabled.
        if (AppSession.preferences.getBoolean("autoOnEnable", false)) {
            autoOnImage.setImageResource(R.drawable.icn_auto_on_enable);
            int hr = AppSession.preferences.getInt("autoOnHours", 22);
            int min = AppSession.preferences.getInt("autoOnMinutes", 0);
            if (min < 10) {
                autoOnTimeText.setText(hr + ":0" + min);
            } else {
                autoOnTimeText.setText(hr + ":" + min);
            }
        } else {
            autoOnImage.setImageResource(R.drawable.icn_auto_on_disable);
            autoOnTimeText.setText("OFF");
        }

        if (AppSession.preferences.getBoolean("autoOffEnable", false)) {
            autoOffImage.setImageResource(R.drawable.icn_auto_on_enable);
            int hr = AppSession.preferences.getInt("autoOffHours", 6);
            int min = AppSession.preferences.getInt("autoOffMinutes", 0);
            if (min < 10) {
                autoOffTimeText.setText(hr + ":0" + min);
            } else {
                autoOffTimeText.setText(hr + ":" + min);
            }
        } else {
            autoOffImage.setImageResource(R.drawable.icn_auto_on_disable);
            autoOffTimeText.setText("OFF");
        }
        alphaSeekBar.setMax(100);
        // The slider shows the stored transparency. Each drag is saved, shown and sent to the
        // service once, when tracking stops, not on every progress tick.
        alphaSeekBar.setProgress(AppSession.preferences.getInt("alphaTransparancy", 50));
        alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the field is updated here. The value is persisted in onStopTrackingTouch.
                alphaValue = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saving before the service restart means the new transparency is already stored
                // when the service starts.
                AppSession.preferences.edit().putInt("alphaTransparancy", alphaValue).commit();
                alphaText.setText(alphaValue + "%");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AppSession.appContext.startForegroundService(new Intent(AppSession.appContext, ScreenFilterService.class));
                } else {
                    AppSession.appContext.startService(new Intent(AppSession.appContext, ScreenFilterService.class));
                }
            }
        });

        // Without the overlay permission the filter is switched off and PermissionActivity is
        // opened. With it, the service is started again.
        if (!Settings.canDrawOverlays(MainActivity.this)) {
            AppSession.preferences.edit().putBoolean("prefAppOn", false).commit();
            switchImage.setImageResource(R.drawable.app_off);
            startActivity(new Intent(this, PermissionActivity.class));
            AppSession.preferences.edit().putBoolean("prefAppOn", false).commit();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppSession.appContext.startForegroundService(new Intent(AppSession.appContext, ScreenFilterService.class));
            } else {
                AppSession.appContext.startService(new Intent(AppSession.appContext, ScreenFilterService.class));
            }
        }

        // The onboarding screen is shown only once, because isHelpShown is committed before it is
        // launched.
        if (!AppSession.preferences.getBoolean("isHelpShown", false)) {
            AppSession.preferences.edit().putBoolean("isHelpShown", true).commit();
            startActivity(new Intent(MainActivity.this, OnBoardingActivity.class));
        }

        claimChecker = new UnlockManager(this);
        UnlockManager unlockManager = this.claimChecker;
        Intent claim = new Intent();
        claim.putExtra("packageName", unlockManager.activity.getPackageName());
        // If both claim apps are installed, the second setAction overwrites the first, so the pro
        // action wins.
        if (unlockManager.freeInstalled) {
            claim.setAction("com.draritro.redeemerfree.claimcheck.ClaimCheckActivity");
        }
        if (unlockManager.proInstalled) {
            claim.setAction("com.draritro.RedeemerPro.claimcheck.ClaimCheckActivity");
        }

        // The claim check is started only if some activity resolves the intent. The result returns
        // to onActivityResult under code 1138.
        if (claim.resolveActivity(unlockManager.packageManager) != null) {
            unlockManager.activity.startActivityForResult(claim, 1138);
        }

        // Interstitial and banner ads are requested only when b_2.D() is false. The interstitial
        // loaded here is the one the darkness card checks before showing.
        if (!b_2.D()) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.admob_fullscreen_ad));
            interstitialAd.setAdListener(new NoOpCallbacks(this));
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            interstitialAd.loadAd(adRequest);
            adView = (AdView) findViewById(R.id.adView);
            AdRequest adBannerRequest = new AdRequest(new AdRequest.Builder());
            adView.loadAd(adBannerRequest);
        }

    }

    /**
     * Called when the activity is about to be destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Handling the purchase that user made
     */
    public final void handlePurchase(final Purchase purchase) {
        // The purchase JSON's purchaseState defaults to 1 when it is missing, so a missing state
        // is treated as purchased.
        final int state = purchase.c.optInt("purchaseState", 1);
        // A purchase state of 4 means pending; any other state counts as purchased
        int pState = state != 4 ? 1 : 2;

        switch (pState) {

            case 1:
                // Any state other than pending unlocks the app at once, before acknowledgement is
                // attempted.
                AppSession.preferences.edit().putBoolean("isappunlocked", true).commit();
                // Acknowledging purchase
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    // The token is read from "token", falling back to "purchaseToken".
                    final String token = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    c.a.a.a.a_2 params =
                            new c.a.a.a.a_2(null);
                    params.a = token;

                    c.a.a.a.b_2 listener = new c.a.a.a.b_2() {

                    };
                    final c.a.a.a.d billingClient = (c.a.a.a.d) this.billingClient;
                    // Acknowledgement is submitted only if the client is connected, the token is
                    // non-empty and billingClient.m is set. The task is given a 30000 ms timeout,
                    // and billingClient.f() is called if submission returns null.
                    if (!billingClient.b()) {
                        final c.a.a.a.g Result = t.m;
                    } else if (TextUtils.isEmpty(params.a)) {
                        c.c.b.a.e.e.a_2.f("BillingClient", "Please provide a valid purchase token.");
                        final c.a.a.a.g responseCode = t.j;
                    } else if (!billingClient.m) {
                        final c.a.a.a.g responseCode = t.b;
                    } else if (((Future) billingClient.d(new a0(billingClient,
                            params, listener), 30000L, new e0(listener))) == null) {
                        billingClient.f();
                    }

                }

                break;

            case 2:
                // A pending purchase locks the app again, which overrides the unlock written by
                // showUnlockedDialog just before.
                AppSession.preferences.edit().putBoolean("isappunlocked", false).commit();
                break;
        }

    }

    /**
     * Syncs the brightness card with preferences: "OFF" when disabled, "AUTO" when auto brightness
     * is on (the default), otherwise the stored level, falling back to 35.
     */
    public final void refreshBrightnessState() {
        if (AppSession.preferences.getBoolean("changeBrightness", false)) {
            brightnessImage.setImageResource(R.drawable.icn_auto_on_enable);
            if (AppSession.preferences.getBoolean("autoBrightness", true)) {
                brightnessText.setText("AUTO");
            } else {
                brightnessText.setText(AppSession.preferences.getInt("brightnessLevel", 35) + "");
            }

        } else {
            brightnessImage.setImageResource(R.drawable.icn_auto_on_disable);
            brightnessText.setText("OFF");
        }
    }

    /**
     * Offers three routes, all of which dismiss the dialog: the store page of a separate pro
     * package, the unlock purchase and the tip purchase.
     */
    public void showBuyDialog() {
        final androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
        LayoutInflater inflter = (LayoutInflater.from(this));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = inflter.inflate(R.layout.dialog_buy, null);
        TextView close = (TextView) dialogView.findViewById(R.id.txtClose);
        TextView buyProApp = (TextView) dialogView.findViewById(R.id.txtBuyProApp);
        buyProApp.setPaintFlags(buyProApp.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        buyProApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b_2.openStorePage("com.draritro.darkscreenfilterpro", MainActivity.this);
                dialog.dismiss();
            }
        });
        TextView unlock = (TextView) dialogView.findViewById(R.id.txtUnlock);
        unlock.setPaintFlags(unlock.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        unlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buys the SKU at index 1 through a flow built from that single SkuDetails. A null
                // or empty list skips the purchase but still dismisses.
                if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
                    c.a.a.a.f.a_2 builder = new c.a.a.a.f.a_2(null);
                    SkuDetails skuDetail = skuDetailsList.get(1);
                    ArrayList<SkuDetails> skuDetails = new ArrayList<>();
                    skuDetails.add(skuDetail);
                    builder.a = skuDetails;
                    c.a.a.a.f flowParams = builder.a();
                    int responseCode = billingClient.a(MainActivity.this, flowParams).a;
                }
                dialog.dismiss();
            }
        });

        TextView tip = (TextView) dialogView.findViewById(R.id.txtTip);
        tip.setPaintFlags(tip.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the unlock link, but buys the SKU at index 0.
                if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
                    c.a.a.a.f.a_2 builder = new c.a.a.a.f.a_2(null);
                    SkuDetails skuDetail = skuDetailsList.get(0);
                    ArrayList<SkuDetails> skuDetails = new ArrayList<>();
                    skuDetails.add(skuDetail);
                    builder.a = skuDetails;
                    c.a.a.a.f flowParams = builder.a();
                    int responseCode = billingClient.a(MainActivity.this, flowParams).a;
                }
                dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Installs the inflated layout directly on the dialog's controller, the same way as the
        // brightness and darkness dialogs.
        AlertController p = dialog.alertController;
        p.mView = dialogView;
        p.mViewLayoutResId = 0;
        p.mViewSpacingSpecified = false;
        dialog.show();
    }

    public final void showUnlockedDialog() {

        // The unlock flag is written before the dialog is built, so it is stored even if the user
        // dismisses the dialog with Ok.
        AppSession.preferences.edit().putBoolean("isappunlocked", true).commit();

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this);
        AlertController.AlertParams p = builder.P;
        p.mTitle = "Thank you for the purchase";
        p.mMessage = "App unlocked successfully, Please restart the app.";
        p.mIconId = R.mipmap.ic_launcher;
        // Restart goes to RestartListener, while Ok has a null listener and only dismisses the
        // dialog.
        DialogInterface.OnClickListener onRestartListener = new RestartListener(this);
        p.mPositiveButtonText = "Restart";
        p.mPositiveButtonListener = onRestartListener;
        p.mNegativeButtonText = "Ok";
        p.mNegativeButtonListener = null;
        builder.create().show();
    }

    /**
     * Implement {@link h} in order to get updates on purchases made.
     */
    public h purchaseListener = new h() {
        @Override
        public void a(c.a.a.a.g result,
                          List<Purchase> purchases) {
            final int responseCode = result.a;
            // On success, the unlocked dialog is shown first and each purchase is handled
            // afterwards, so a pending purchase in handlePurchase resets isappunlocked to false
            // after showUnlockedDialog set it to true.
            if (responseCode == defaultCode && purchases != null) {
                showUnlockedDialog();
                purchases.forEach(MainActivity.this::handlePurchase);
            } else if (responseCode == 1) {
                // Handle an error caused by a user cancelling the purchase flow.
            } else if (responseCode == 7) {
                // The item is already owned.
                showUnlockedDialog();
            }
        }
    };

}
