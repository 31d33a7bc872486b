/*
 * Robolectric tests of the unlock paths of MainActivity: the buy dialog, the billing client, the
 * purchase listener, a promo code returned by another app, and the ads shown while locked.
 * unlocked reads the isappunlocked flag by which every path is judged. idle advances the paused
 * main looper by a given time, so posted and delayed work runs. The store and the promo app are
 * faked by registering resolve infos and a bound service in Robolectric's package manager and
 * application before Launch.main, so they are already present when the activity is set up.
 */
package com.draritro.simplescreenfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.draritro.simplescreenfilter.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnlockTest {

    static boolean unlocked() {
        return AppSession.preferences.getBoolean("isappunlocked", false);
    }

    static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    @Test
    public void buyDialogOpensTheProAppAndWithoutAStoreOnlyCloses() {
        MainActivity main = Launch.main();
        Launch.drain(main);
        main.showBuyDialog();
        Dialog buy = ShadowDialog.getLatestDialog();
        Launch.find(buy, R.id.txtBuyProApp).performClick();
        // With no store service registered, the buy-pro row opens the pro app's store page and
        // closes the dialog. The unlock row only closes the dialog and leaves the flag unset.
        assertEquals("market://details?id=com.draritro.darkscreenfilterpro", shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(buy.isShowing());
        main.showBuyDialog();
        buy = ShadowDialog.getLatestDialog();
        Launch.find(buy, R.id.txtUnlock).performClick();
        assertFalse(buy.isShowing());
        assertFalse(unlocked());
        main.showBuyDialog();
        buy = ShadowDialog.getLatestDialog();
        Launch.find(buy, R.id.txtClose).performClick();
        assertFalse(buy.isShowing());
    }

    @Test
    public void withAStoreBillingLoadsBothProductsAndAFlowLeavesTheAppLocked() throws Exception {
        // Registers a service for the in-app billing bind intent in the store's package, and has
        // binding to it return a plain Binder, so a bind to the store's billing service can
        // succeed.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo store = new ResolveInfo();
        store.serviceInfo = new ServiceInfo();
        store.serviceInfo.packageName = "com.android.vending";
        store.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(bind, store);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(store.serviceInfo.packageName, store.serviceInfo.name), new Binder());
        MainActivity main = Launch.main();
        // Waits in real time for up to 100 rounds of 20 ms (about 2 s), running any pending
        // main-looper work after each sleep, until skuDetailsList is filled. A list still null
        // after that fails the size check below with a NullPointerException.
        for (int i = 0; i < 100 && main.skuDetailsList == null; i++) {
            Thread.sleep(20);
            idle(Duration.ZERO);
        }
        c.a.a.a.d billing = (c.a.a.a.d) main.billingClient;
        assertTrue(billing.b());
        List<SkuDetails> products = main.skuDetailsList;
        assertEquals(2, products.size());
        // The order matters: the unlock product must come first and the tip second.
        assertEquals("com.draritro.simplescreenfilter.unlock", products.get(0).a);
        assertEquals("com.draritro.simplescreenfilter.tip", products.get(1).a);
        assertFalse("nothing owned", unlocked());

        main.showBuyDialog();
        // Even with a store present, starting the purchase flow alone leaves the flag unset. In
        // the tests below, the app unlocks only when a purchase result reaches the listener.
        Launch.find(ShadowDialog.getLatestDialog(), R.id.txtUnlock).performClick();
        idle(Duration.ZERO);
        assertFalse(unlocked());
    }

    @Test
    public void finishedPurchaseUnlocksThanksAndRestarts() throws Exception {
        MainActivity main = Launch.main();
        Launch.drain(main);
        Launch.buy(main);
        assertTrue(unlocked());
        AlertDialog thanks = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Thank you for the purchase", shadowOf(thanks).getTitle().toString());
        thanks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ZERO);
        // The idle just above lets the restart posted by the thank-you button run before the
        // started intent is read.
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // A fresh launch after the flag is set shows the unlocked state: the unlock menu item is
        // hidden and interstitialAd stays null.
        MainActivity next = Launch.main();
        assertFalse("Unlock item hidden", next.<com.google.android.material.navigation.NavigationView>findViewById(R.id.nav_view)
                .getMenu().findItem(R.id.navUnlock).isVisible());
        assertNull("no ads once unlocked", next.interstitialAd);
    }

    @Test
    public void pendingPurchaseStaysLockedAndOwnedShowsTheThanks() throws Exception {
        MainActivity main = Launch.main();
        // The listener is fed directly. A purchase whose JSON has purchaseState 4, passed with
        // c.a.a.a.g(0), leaves the app locked, while c.a.a.a.g(7) with a null list unlocks it and
        // shows the same thank-you dialog as a finished purchase.
        main.purchaseListener.a(new c.a.a.a.g(0), List.of(new Purchase("{\"productId\":\"x\",\"purchaseState\":4}")));
        assertFalse(unlocked());
        main.purchaseListener.a(new c.a.a.a.g(7), null);
        assertTrue(unlocked());
        assertEquals("Thank you for the purchase", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
    }

    @Test
    public void promoCodeClaimUnlocksWithTheCountingDialogAndALaterCodeIsCompared() {
        // Installs the promo app and an activity for its claim-check action, so that launching
        // MainActivity starts that activity for a result, with main's own package name as an
        // extra.
        PackageInfo promoApp = new PackageInfo();
        promoApp.packageName = "com.draritro.redeemerfree";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(promoApp);
        ResolveInfo claimCheck = new ResolveInfo();
        claimCheck.activityInfo = new ActivityInfo();
        claimCheck.activityInfo.packageName = promoApp.packageName;
        claimCheck.activityInfo.name = "ClaimCheckActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent("com.draritro.redeemerfree.claimcheck.ClaimCheckActivity"), claimCheck);
        MainActivity main = Launch.main();
        Intent claim = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(main.getPackageName(), claim.getStringExtra("packageName"));

        // The first claim code is taken as given and unlocks the app.
        shadowOf(main).receiveResult(claim, Activity.RESULT_OK, new Intent().putExtra("claimcode", "ABC"));
        assertTrue(unlocked());
        AlertDialog counting = (AlertDialog) ShadowDialog.getLatestDialog();
        // Six seconds of idle give the counting dialog time to add one line a second, leaving six
        // lines in the LinearLayout inside its custom view.
        idle(Duration.ofSeconds(6));
        LinearLayout lines = (LinearLayout) ((ViewGroup) counting.findViewById(android.R.id.custom)).getChildAt(0);
        assertEquals("Unlocking Features.. and one line a second", 6, lines.getChildCount());
        Launch.drain(main);
        counting.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ZERO);
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Later codes are compared with the first one: XYZ locks the app again, while abc matches
        // ABC. The comparison therefore ignores case.
        shadowOf(main).receiveResult(claim, Activity.RESULT_OK, new Intent().putExtra("claimcode", "XYZ"));
        assertFalse(unlocked());
        shadowOf(main).receiveResult(claim, Activity.RESULT_OK, new Intent().putExtra("claimcode", "abc"));
        assertTrue(unlocked());
    }

    @Test
    public void lockedAdsLoadAndShowNothing() {
        MainActivity main = Launch.main();
        // While locked, the interstitial object exists but the banners stay empty. adView has no
        // children, and the banner container in the darkness dialog holds one child view that is
        // itself empty.
        assertNotNull(main.interstitialAd);
        assertEquals(0, main.adView.getChildCount());
        main.darknessCard.performClick();
        ViewGroup banner = Launch.find(ShadowDialog.getLatestDialog(), R.id.banner_container);
        assertEquals(1, banner.getChildCount());
        assertEquals(0, ((ViewGroup) banner.getChildAt(0)).getChildCount());
    }
}
