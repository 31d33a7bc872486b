/*
 * Test helpers that launch MainActivity, feed started services to a single ScreenFilterService
 * controller, report an unlock purchase and read colours and resource IDs off views. The static
 * service field carries the one instance between calls; main clears it, so each launch builds a
 * new one.
 */
package com.draritro.simplescreenfilter;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.draritro.simplescreenfilter.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Starts the app as its launcher does and runs the filter service as Android would. */
public class Launch {
    public static ServiceController<ScreenFilterService> service;

    public static MainActivity main() {
        // Cleared so this launch builds a fresh service instead of reusing one from an earlier
        // launch.
        service = null;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        runService();
        return activity;
    }

    /** Hands each start of the filter service to its one instance, as Android does. */
    public static ScreenFilterService runService() {
        // Idling first lets pending main-thread work make its service starts before the queue is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        // Drains every queued start in order; each becomes one onStartCommand, as repeated starts
        // reach one service on a device.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            // Created once with the first intent; later intents reuse it, keeping its overlay
            // field across starts.
            if (service == null) {
                service = Robolectric.buildService(ScreenFilterService.class, intent).create();
            }
            // Flags 0 and startId 1 on every call.
            service.withIntent(intent).startCommand(0, 1);
        }
        // Returns null when nothing has started the service yet.
        return service == null ? null : service.get();
    }

    /** A finished purchase of the unlock, as the store reports it to the app. */
    public static void buy(MainActivity main) throws org.json.JSONException {
        // Hands the purchase listener a single unacknowledged purchase built from JSON, as if the
        // store had reported it.
        main.purchaseListener.a(new c.a.a.a.g(0), java.util.List.of(new com.android.billingclient.api.Purchase(
                "{\"productId\":\"com.draritro.simplescreenfilter.unlock\",\"purchaseState\":1,\"acknowledged\":false,\"purchaseToken\":\"token\"}")));
    }

    public static <T extends android.view.View> T find(android.app.Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    /** Forgets the activities started so far. */
    public static void drain(android.app.Activity activity) {
        // Loops until the started-activity queue is empty, so later checks see only new starts.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
    }

    public static int color(ImageView view) {
        // The cast works only on views whose drawable is a ColorDrawable, as b_2.showColor sets.
        return ((ColorDrawable) view.getDrawable()).getColor();
    }

    public static int background(android.view.View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    public static int imageRes(ImageView view) {
        // Uses the shadow's record of the resource ID the drawable was loaded from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** What the main screen shows. */
    public static String screen(MainActivity main) {
        // Runs the service first so the overlay line reflects every queued start.
        ScreenFilterService filter = runService();
        // %08X prints the ARGB colour as eight uppercase hex digits, alpha first.
        return "colour " + String.format("#%08X", color(main.colorFilterPreview))
                + "\ndarkness " + main.darknessText.getText()
                + "\ntransparency " + main.alphaText.getText()
                + "\nbrightness " + main.brightnessText.getText()
                + "\nauto start " + main.autoOnTimeText.getText()
                + "\nauto end " + main.autoOffTimeText.getText()
                + "\nfilter icon " + (imageRes(main.switchImage) == R.mipmap.ic_launcher ? "on" : "off")
                + "\noverlay " + (filter != null && filter.overlay != null ? "up" : "down");
    }
}
