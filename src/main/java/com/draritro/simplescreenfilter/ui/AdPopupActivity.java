/*
 * Shows a small untitled popup promoting one app picked at random from four parallel arrays, and
 * opens that app's store page when the icon or download image is tapped. onCreate picks adIndex
 * once, fills the title, subtitle and icon from that same index, and registers the activity as
 * click listener on three views. onClick then reads adIndex to choose the package.
 */
package com.draritro.simplescreenfilter.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import b.h.b.b_2;

import com.draritro.simplescreenfilter.R;

import java.util.Random;

public class AdPopupActivity extends Activity implements View.OnClickListener {

    public TextView titleText, subtitleText, closeText;
    public ImageView iconImage, downloadNowImage;

    public int adIndex = 0;

    /**
     * packageNames, titles, subtitles and icons are parallel: entry i of each describes one app.
     * adIndex is bounded by packageNames.length, so the other arrays must be no shorter.
     */
    public String[] packageNames = {"com.example.brightnessscheduler", "com.example.shotonlogofree", "com.example.redeemerfree", "com.example.knobbyfree"};
    public String[] titles = {"Brightness Manager", "ShotOn Watermark on Photos", "Redeemer Free", "Knobby Free"};
    public String[] subtitles = {"Automate Brightness per app", "Add ShotOn watermark to camera photos.", "Free promo codes for premium apps", "Dashing unique way to control volumes"};
    public int[] icons = {R.drawable.bubble_icon, R.drawable.logo_big, R.drawable.redeemer_ad, R.drawable.knobby_icon};

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The icon and the download image lead to the same action. The title and subtitle are
        // never given a listener here.
        if (id == R.id.imgAppIconAd || id == R.id.imgDownloadNowAd)
        {
            b_2.openStorePage(packageNames[adIndex], this);
        }
        else if (id == R.id.txtClose)
        {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.ad_popup);

        Random random = new Random();
        // nextInt(4) yields 0 to 3. The choice is made fresh on each onCreate, so a recreated
        // activity may show a different app.
        adIndex = random.nextInt(packageNames.length);

        titleText = findViewById(R.id.txtAdTitle);
        titleText.setText(titles[adIndex]);

        subtitleText = findViewById(R.id.txtAdSubTitle);
        subtitleText.setText(subtitles[adIndex]);

        iconImage = findViewById(R.id.imgAppIconAd);
        iconImage.setImageResource(icons[adIndex]);
        iconImage.setOnClickListener(this);

        closeText = findViewById(R.id.txtClose);
        closeText.setOnClickListener(this);

        downloadNowImage = findViewById(R.id.imgDownloadNowAd);
        downloadNowImage.setOnClickListener(this);
    }
}
