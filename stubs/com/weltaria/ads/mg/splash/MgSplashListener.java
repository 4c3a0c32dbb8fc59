// Stand-in for the ad mediation SDK, which this build cannot have: the splash's listener.
package com.weltaria.ads.mg.splash;

public interface MgSplashListener {
    void onSplashError(String pString);

    void onSplashClose();

    void onSplashSucceed();

    void onSplashClickAd(String ad);

    void onSplashRealClickAd(String ad);
}
