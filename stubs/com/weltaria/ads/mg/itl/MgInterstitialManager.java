// Stand-in for the ad mediation SDK, which this build cannot have: hands out the default interstitial.
package com.weltaria.ads.mg.itl;

import android.app.Activity;

public class MgInterstitialManager {
    private static MgInterstitialManager instance;
    private static Activity initActivity;
    private MgInterstitial defaultInterstitial;

    public static void setDefaultInitManualRefresh(boolean manualRefresh) {
    }

    public static void setDefaultInitAppKey(String appKey) {
    }

    public static void setInitActivity(Activity activity) {
        initActivity = activity;
    }

    public static MgInterstitialManager shareInstance() {
        if (instance == null) {
            instance = new MgInterstitialManager();
        }
        return instance;
    }

    /** A new default interstitial for the activity that setInitActivity gave. */
    public void initDefaultInterstitial() {
        defaultInterstitial = new MgInterstitial(initActivity);
    }

    public boolean containDefaultInterstitia() {
        return defaultInterstitial != null;
    }

    public MgInterstitial defaultInterstitial() {
        return defaultInterstitial;
    }
}
