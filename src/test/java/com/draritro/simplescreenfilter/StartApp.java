/*
 * A single runnable check that launches MainActivity as on a first start and prints the app name
 * with Launch.screen's rendering of the main screen. It then empties the queue of activities that
 * main started, printing the short class name of each. It asserts nothing, and the loop ends when
 * getNextStartedActivity returns null.
 */
package com.draritro.simplescreenfilter;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.draritro.simplescreenfilter.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start in its host here: mvn test -Dtest=StartApp prints the main screen of a first start. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity main = Launch.main();
        System.out.println("\n" + main.getString(R.string.app_name) + " main screen\n" + Launch.screen(main));
        Intent opened;
        while ((opened = shadowOf(main).getNextStartedActivity()) != null) {
            System.out.println("opened " + opened.getComponent().getShortClassName());
        }
    }
}
