/*
 * Places a medium-rectangle ad of 300 by 250 dp inside a preference row. onCreateView builds the
 * base view, creates an AdView from the host Activity using the admob_banner_ad unit id, adds it
 * to banner_container2, and requests an ad only when b_2.D() returns false.
 */
package com.draritro.simplescreenfilter.ui;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import b.h.b.b_2;

import com.draritro.simplescreenfilter.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class PreferenceMediumBannerAd extends Preference {

    public PreferenceMediumBannerAd(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PreferenceMediumBannerAd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreferenceMediumBannerAd(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        View view = super.onCreateView(parent);
        // Throws ClassCastException unless the preference's context is an Activity.
        Activity appCompatActivity = (Activity)getContext();

        AdView adView = new AdView(appCompatActivity);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(appCompatActivity.getString(R.string.admob_banner_ad));

        // banner_container2 must exist in this preference's layout; without it, container is null
        // and addView throws.
        LinearLayout container = view.findViewById(R.id.banner_container2);
        container.addView(adView);

        // Without a request, the AdView remains attached but shows nothing.
        if (!b_2.D())
        {
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            adView.loadAd(adRequest);
        }
        return view;
    }
}
