/*
 * Declares the ad calls that AdsManager implements and the screens make. initAds and
 * showInterstitialOutside do nothing unless a subclass overrides them. isNoBanner and
 * isNoInterstitial invert AdsConstant's static switches on every call, so a switch changed at
 * runtime shows in the next answer.
 */
package com.weltaria.ad;

import android.content.Context;

/**
 * The base of AdsManager: the ad calls a screen makes. Display answers come from AdsConstant's
 * display switches.
 */
public abstract class AdsManagerTemplate {

    public void initAds(Context ctx) {
    }

    public abstract void initBannerAndInterstitial(Context ctx);

    public abstract void initSplash(Context ctx);

    public abstract void stop();

    public abstract void showBanner(int pos);

    public abstract void hiddenBanner();

    public abstract void showInterstitial();

    public void showInterstitialOutside() {
    }

    public abstract void closeInterstitial();

    public boolean isNoBanner() {
        return !AdsConstant.ShowBannerAd;
    }

    public boolean isNoInterstitial() {
        return !AdsConstant.ShowInterstitialAd;
    }
}
