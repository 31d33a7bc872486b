/*
 * Robolectric tests of navigation around the main screen: the drawer and its unlock entry, the
 * back key's first-press promo popup, the popup's store links, and the rating sheet raised on the
 * third start.
 */
package com.draritro.simplescreenfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.draritro.simplescreenfilter.ui.AdPopupActivity;
import com.draritro.simplescreenfilter.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * Returns the first view whose text or content description matches; throws
     * IndexOutOfBoundsException when none does.
     */
    static View withText(View root, CharSequence text, int flags) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, flags);
        return found.get(0);
    }

    @Test
    public void drawerOpensAndItsUnlockShowsTheBuyDialog() {
        MainActivity main = Launch.main();
        main.drawerImage.performClick();
        assertTrue(main.drawerLayout.isDrawerOpen(Gravity.START));
        // Back with the drawer open closes the drawer instead of leaving the activity.
        main.onBackPressed();
        assertFalse("Back closes the drawer", main.drawerLayout.isDrawerOpen(Gravity.START));
        assertFalse(main.isFinishing());

        // The toolbar toggle is found by its content description, since it is looked up by no ID.
        View toggle = withText(main.findViewById(R.id.toolbar), main.getString(R.string.navigation_drawer_open),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        toggle.performClick();
        assertTrue("toolbar toggle opens it", main.drawerLayout.isDrawerOpen(Gravity.START));
        withText(main.findViewById(R.id.nav_view), "Unlock", View.FIND_VIEWS_WITH_TEXT).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.txtUnlock));
        assertFalse(main.drawerLayout.isDrawerOpen(Gravity.START));
    }

    @Test
    public void firstBackShowsThePromoPopupTheNextLeaves() {
        MainActivity main = Launch.main();
        // Drains the onboarding and permission starts so that the next started activity is the
        // popup.
        Launch.drain(main);
        main.onBackPressed();
        assertEquals(AdPopupActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(main.isFinishing());
        // The second back finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void promoPopupOpensTheShownAppsStorePageAndCloses() {
        AdPopupActivity popup = Robolectric.buildActivity(AdPopupActivity.class).setup().get();
        // adIndex picks the entry shown; titles, subtitles and packageNames are read at that same
        // index.
        assertEquals(popup.titles[popup.adIndex], popup.titleText.getText().toString());
        assertEquals(popup.subtitles[popup.adIndex], popup.subtitleText.getText().toString());
        popup.iconImage.performClick();
        Intent store = shadowOf(popup).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + popup.packageNames[popup.adIndex], store.getDataString());
        popup.downloadNowImage.performClick();
        // The download button opens the same store page as the icon.
        assertEquals(store.getDataString(), shadowOf(popup).getNextStartedActivity().getDataString());
        popup.closeText.performClick();
        assertTrue(popup.isFinishing());
    }

    @Test
    public void thirdStartRaisesTheRatingSheetWhoseTapOpensTheStorePage() {
        // With two opens already counted, this launch raises the rating sheet.
        AppSession.preferences.edit().putInt("appOpenCounter", 2).commit();
        MainActivity main = Launch.main();
        assertEquals(View.VISIBLE, main.bottomSheetView.getVisibility());
        Launch.drain(main);
        main.bottomSheetView.performClick();
        assertEquals(View.GONE, main.bottomSheetView.getVisibility());
        // Tapping the sheet hides it and opens this app's own store page through a market: link.
        assertEquals("market://details?id=com.draritro.simplescreenfilter", shadowOf(main).getNextStartedActivity().getDataString());
    }
}
