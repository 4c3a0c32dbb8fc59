// Stand-in for the ad mediation SDK, which this build cannot have: the interstitial's listener.
package com.weltaria.ads.mg.itl;

import android.view.View;

import com.weltaria.ads.mg.adp.MgCustomEventPlatformEnum;
import com.weltaria.ads.mg.adp.MgInterstitialCustomEventPlatformAdapter;

public interface MgInterstitialListener {
    boolean onInterstitialStaleDated(String paramString);

    View onInterstitialGetView();

    boolean onInterstitialClickCloseButton();

    void onInterstitialRealClickAd(String pString);

    void onInterstitialCloseAd(boolean pBoolean);

    void onShowInterstitialScreen(String pString);

    void onInterstitialClickAd(String pString);

    Class<? extends MgInterstitialCustomEventPlatformAdapter> getCustomEvemtPlatformAdapterClass(MgCustomEventPlatformEnum platformEnum);

    void onInitFinish();
}
