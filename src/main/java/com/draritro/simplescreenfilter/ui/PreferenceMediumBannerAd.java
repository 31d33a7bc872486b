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
        // The context must be an Activity, or this cast throws ClassCastException.
        Activity appCompatActivity = (Activity)getContext();

        AdView adView = new AdView(appCompatActivity);
        adView.setAdSize(f.j);
        adView.setAdUnitId(appCompatActivity.getString(R.string.admob_banner_ad));

        LinearLayout container = (LinearLayout)view.findViewById(R.id.banner_container2);
        container.addView(adView);

        // The view is added in every case. The request is skipped when b_2.D() is true.
        if (!b_2.D())
        {
            e.a_2 adRequestBuilder = new e.a_2();
            e adRequest = new e(adRequestBuilder);
            adView.a(adRequest);
        }
        return view;
    }
}
