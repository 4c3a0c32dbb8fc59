// Stand-in for the ad mediation SDK, which this build cannot have: the banner's listener.
package com.weltaria.ads.mg.controller.listener;

import android.view.ViewGroup;

import com.weltaria.ads.mg.adp.MgBannerCustomEventPlatformAdapter;
import com.weltaria.ads.mg.adp.MgCustomEventPlatformEnum;

public interface MgListener {
    void onRequestAd(String pString);

    void onReceiveAd(ViewGroup viewGroup, String pString);

    void onRealClickAd();

    void onFailedReceiveAd();

    void onCloseMogoDialog();

    boolean onCloseAd();

    void onClickAd(String pString);

    Class<? extends MgBannerCustomEventPlatformAdapter> getCustomEvemtPlatformAdapterClass(MgCustomEventPlatformEnum platformEnum);

    void onInitFinish();
}
