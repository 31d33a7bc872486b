// Stand-in for the second ad SDK's AdView: an empty frame; no ad ever loads.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    /**
     * Does nothing here, while the library requests an ad.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
