/*
 * Launcher screen that starts the ad SDK and shows the splash when AdsConstant allows it. It then
 * checks bIsInitReady on the main looper every 200 ms and, once the flag is 1, opens MainAct and
 * finishes itself. When the splash is off, the flag is set at once, so the first check moves on.
 */
package com.weltaria.common.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.weltaria.ad.AdsConstant;
import com.weltaria.ad.AdsManager;

/**
 * The launcher screen: sets up the ads, shows the splash, and opens the main screen once
 * bIsInitReady is 1.
 */
public class WelcomeAct extends Activity {
    /**
     * Only 1 counts as ready; on the splash path the flag stays 0 until the splash ends, which the
     * test sees between two and four seconds after launch.
     */
    public int bIsInitReady = 0;
    private final Handler handler = new Handler();

    private final Runnable waitReady = new Runnable() {
        @Override
        public void run() {
            if (bIsInitReady == 1) {
                startActivity(new Intent(WelcomeAct.this, MainAct.class));
                finish();
            } else {
                // Checks again in 200 ms; the loop has no other exit, so it keeps polling until
                // the flag is 1.
                handler.postDelayed(this, 200);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdsManager.getInstance().initAds(this);
        if (AdsConstant.ShowSplashAd) {
            AdsManager.getInstance().initSplash(this);
        } else {
            bIsInitReady = 1;
        }
        // Posted rather than run directly, so the first check happens after onCreate has returned.
        handler.post(waitReady);
    }
}
