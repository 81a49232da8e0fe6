// Stand-in for the InMobi SDK's full-screen ad Activity: a plain ad view; tapping it is a click, closing the Activity dismisses the ad.
package com.inmobi.ads.rendering;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.inmobi.ads.InMobiInterstitial;

public class InMobiAdActivity extends Activity {
    public static final String EXTRA_AD_ID = "com.inmobi.ads.rendering.AD_ID";
    private InMobiInterstitial ad;
    private int adId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adId = getIntent().getIntExtra(EXTRA_AD_ID, -1);
        ad = InMobiInterstitial.showing(adId);
        if (ad == null) {
            finish();
            return;
        }
        // A fixed text view stands in for the creative that the real Activity renders.
        TextView view = new TextView(this);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x37, 0x47, 0x4F));
        view.setOnClickListener(v -> ad.onActivityClicked());
        setContentView(view);
        ad.onActivityDisplayed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ad != null) {
            ad.onActivityDismissed(adId);
            ad = null;
        }
    }
}
