/*
 * Reuses RestartListener's restart behaviour for the unlock flow, taking its activity from the
 * UnlockManager.
 */
package app.screen.filter;

import app.settings.RestartListener;
import app.unlock.UnlockManager;

import com.draritro.simplescreenfilter.ui.MainActivity;

public class UnlockDoneListener extends RestartListener { // Done of the promo code claim dialog restarts the app

    public UnlockDoneListener(UnlockManager unlockManager) {
        // The cast assumes the unlock manager was opened from MainActivity; any other activity
        // throws ClassCastException here.
        super((MainActivity) unlockManager.activity);
    }
}
