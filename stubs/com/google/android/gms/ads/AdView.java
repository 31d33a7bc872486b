// Stand-in for the ad SDK's banner AdView: an empty frame; no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.c.b.a.a.e;
import c.c.b.a.a.f;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(f size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void a(e request) {
    }
}
