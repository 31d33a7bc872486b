/*
 * Opens a full-screen, untitled window whose brightness is set from the system brightness setting,
 * then finishes it about 10 ms later from a background thread. Nothing else happens between those
 * two steps.
 */
package com.draritro.simplescreenfilter.ui;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import com.draritro.simplescreenfilter.R;

public class RefreshScreenActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.refresh_activity);

        // retrieve the brightness to manage override for screen
        int brightnessSystem = 0; //Default
        try {
            // The system value ranges from 0 to 255. If the setting is absent, the exception is
            // swallowed and brightnessSystem stays 0.
            brightnessSystem = Settings.System.getInt(this.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException ex) {
        }

        // Scales the value to the window's 0 to 1 range: 128 becomes about 0.502 and 255 becomes
        // 1.0.
        float currentBrightness = brightnessSystem / 255f;

        // start of window brightness manipulation
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        // A negative result selects BRIGHTNESS_OVERRIDE_NONE, which leaves the window following
        // the system brightness.
        if (currentBrightness < 0)
            layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        else
            layoutParams.screenBrightness = currentBrightness;

        getWindow().setAttributes(layoutParams);
        // end of window brightness manipulation

        // Placed in a seperate thread to avoid blocking the main thread.
        Thread timerThread = new Thread(){
            @Override
            public void run(){
                try{
                    // finish sits in finally, so the activity closes even if the sleep is
                    // interrupted.
                    sleep(10);
                }catch(InterruptedException e){

                }finally{
                    finish();
                }
            }
        };
        timerThread.start();
    }
}
