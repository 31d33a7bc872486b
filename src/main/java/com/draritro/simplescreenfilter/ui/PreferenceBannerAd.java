package com.draritro.simplescreenfilter.ui;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import b.h.b.b_2;

import c.c.b.a.a.e;
import c.c.b.a.a.f;

import com.draritro.simplescreenfilter.R;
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
        // The cast requires the preference to be shown in an Activity context. Any other context
        // throws ClassCastException.
        Activity appCompatActivity = (Activity)getContext();

        AdView adView = new AdView(appCompatActivity);
        adView.setAdSize(f.f);
        adView.setAdUnitId(appCompatActivity.getString(R.string.admob_banner_ad));

        // The preference layout must contain a LinearLayout with id banner_container.
        LinearLayout container = (LinearLayout)view.findViewById(R.id.banner_container);
        container.addView(adView);

        // The AdView is always added, but an ad is only requested when b_2.D() is false.
        if (!b_2.D())
        {
            e.a_2 adRequestBuilder = new e.a_2();
            e adRequest = new e(adRequestBuilder);
            adView.a(adRequest);
        }
        return view;
    }
}
