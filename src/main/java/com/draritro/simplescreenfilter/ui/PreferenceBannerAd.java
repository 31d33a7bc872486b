/*
 * Adds a standard-size ad banner inside a preference row. onCreateView builds the base preference
 * view, creates an AdView from the hosting Activity with the ad unit id from resources, and places
 * it in the banner_container layout. An ad is requested only when b_2.D() returns false.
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

public class PreferenceBannerAd extends Preference {

    public PreferenceBannerAd(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PreferenceBannerAd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreferenceBannerAd(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        View view = super.onCreateView(parent);
        // The context is cast to Activity, so this preference must be inflated by an activity; any
        // other context type throws ClassCastException.
        Activity appCompatActivity = (Activity)getContext();

        AdView adView = new AdView(appCompatActivity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(appCompatActivity.getString(R.string.admob_banner_ad));

        // The preference's layout must contain banner_container, otherwise findViewById returns
        // null and addView throws.
        LinearLayout container = view.findViewById(R.id.banner_container);
        container.addView(adView);

        // The AdView is attached in either case; when no request is made, it stays empty.
        if (!b_2.D())
        {
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            adView.loadAd(adRequest);
        }
        return view;
    }
}
