/*
 * Holds fixed settings for the ad integrations: final flags choose which kinds of ad the channel
 * shows, and string keys hold the platform app and slot ids. A few fields further down are not
 * final, so running code can change them.
 */
package com.weltaria.ad;

public class AdsConstant {
    public static final boolean ShowBannerAd = true;// 是否对该渠道显示banner
    public static final boolean ShowInterstitialAd = true;// 是否对该渠道显示插屏
    public static final boolean ShowExitInterstitialAd = false;// 是否对该渠道显示退屏
    public static final boolean ShowPushAd = false;// 是否对该渠道显示push
    public static final boolean ShowSplashAd = true;// 是否对该渠道显示开屏广告

    /***************************************************** AdMogo **********************************************************/
    public static final String AdCuId = "YOUR_ADCU_ID";
    /**
     * AdsManager passes Mogo_ID as the app key to the banner MgLayout, to the interstitial manager
     * and to the MgSplash, so all three ad kinds share this one id.
     */
    public static final String Mogo_ID = "YOUR_MOGO_APP_ID";

    public static final int[] AdCuMediaId = new int[]{84, 86, 85};
    /***************************************************** DianJoy **********************************************************/
    // DianJoy广告参数配置

    public static boolean SplashAdCallback = true;    // 开屏的回调
    /**
     * These settings are not final. AdsManager.initAds sets SplashAdCallback back to true each
     * time it runs.
     */
    public static boolean IsSupportAdsWall = true;  // 是否支持积分墙
    public static String DianJoyAdsWallId = "";
    public static int DianjinAdsWallUId = 0;
    public static String DianjinAdsWallKey = "";
    public static int DianjinAdsWallCId = 1001;

    public static String Mobile7Uid = "";
    public static String Mobile7Pid = "mumayi";
    /**************************************************** 360 广告参数 start ********************************************************/
    public static final String APPKEY_FEIWO = "YOUR_FEIWO_APP_KEY";
    public static final String AdSpaceId_360Banner = "YOUR_360_BANNER_SPACE_ID";
    public static final String AdSpaceId_360Interstitial = "YOUR_360_INTERSTITIAL_SPACE_ID";
}
