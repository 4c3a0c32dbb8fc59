/*
 * Ties the ads to this screen's lifecycle: the banner and interstitial are set up once the
 * activity exists, and stopped when it is destroyed.
 */
package com.weltaria.common.act;

import android.app.Activity;
import android.os.Bundle;

import com.weltaria.ad.AdsManager;

/**
 * The main screen, where the game shows and hides its ads through AdsManager's static calls.
 */
public class MainAct extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdsManager.getInstance().initBannerAndInterstitial(this);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, so the ads stop while the activity is still valid; the test
        // checks that the banner is emptied after this.
        AdsManager.getInstance().stop();
        super.onDestroy();
    }
}
