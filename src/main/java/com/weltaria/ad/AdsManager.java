/*
 * Drives banner, interstitial and splash ads through the Mg SDK for one Android activity, as a
 * lazily created singleton subclass of AdsManagerTemplate. initBannerAndInterstitial must run
 * before any show, hide or close call, because it creates the Handler those calls post to. Each
 * request becomes a message whose what code is 0 (show banner), 1 (hide banner), 3 (show
 * interstitial) or 5 (close interstitial), and handleMessage does the view work. Showing an
 * interstitial takes two steps: showInterstitial only sets the static isOutside flag, and
 * showInterstitialOutside posts the show and clears the flag. Both SDK listeners resolve custom
 * platform adapters through getCustomAd.
 */
package com.weltaria.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.admob.zkapp.covers.Covers;
import com.weltaria.ads.mg.adp.MgBannerCustomEventPlatformAdapter;
import com.weltaria.ads.mg.adp.MgCustomEventPlatformEnum;
import com.weltaria.ads.mg.adp.MgInterstitialCustomEventPlatformAdapter;
import com.weltaria.ads.mg.av.MgLayout;
import com.weltaria.ads.mg.controller.listener.MgListener;
import com.weltaria.ads.mg.itl.MgInterstitialListener;
import com.weltaria.ads.mg.itl.MgInterstitialManager;
import com.weltaria.ads.mg.splash.MgSplash;
import com.weltaria.ads.mg.splash.MgSplashListener;
import com.weltaria.ads.mg.util.MgSplashMode;
import com.weltaria.common.BaseActivityHelper;
import com.weltaria.common.UserApp;
import com.weltaria.common.act.WelcomeAct;

public class AdsManager extends AdsManagerTemplate {
    /**
     * Static and public, so it outlives the instance that created it; stop() reads it to clear the
     * banner thread. It stays null until the first show-banner message is handled.
     */
    public static MgLayout adView;
    /**
     * Stays null until initBannerAndInterstitial runs; showBanner, hiddenBanner,
     * showInterstitialOutside and closeInterstitial dereference it without a check.
     */
    private Handler handler;// 处理广告显示消息的Handler
    private RelativeLayout bannerLayout;// banner的布局容器
    private static AdsManager adsManager;
    /**
     * A pending interstitial request. showInterstitial sets it, and showInterstitialOutside
     * consumes it. Being static, it is shared by every AdsManager.
     */
    private static boolean isOutside = false;// 是否需要显示插屏
    private MgSplash adsMogoSplash;

    @Override
    public void initAds(Context ctx) {
        AdsConstant.SplashAdCallback = true;
        super.initAds(ctx);

        // The Covers object is created only when the online parameter is non-null, non-empty and
        // not "0". For example, "1" creates it, while null, "" or "0" skip it. Any exception from
        // the constructor is swallowed, so initialisation still completes.
        String zxads = BaseActivityHelper.getOnlineConfigParams("zxads");
        if (zxads != null && !zxads.isEmpty() && !"0".equals(zxads)) {
            try {
                new Covers(ctx, "YOUR_COVERS_APP_KEY");
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void initBannerAndInterstitial(final Context ctx) {
        // Clears any interstitial request left pending from an earlier initialisation.
        isOutside = false;
        // initBanner runs first, so bannerLayout already exists when the interstitial listener's
        // onInterstitialGetView returns it.
        this.initBanner(ctx);
        this.initInterstitial(ctx);

        // The no-argument Handler binds to the looper of the thread that runs this method, so
        // handleMessage runs there even when a show call comes from another thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        // An empty container means no banner has been created yet, so the MgLayout
                        // is built and positioned only once. Later show messages just make it
                        // visible again, so their arg1 position has no effect.
                        if (bannerLayout.getChildCount() == 0) {
                            // ctx must be an Activity. Both the banner and the interstitial setup
                            // cast it.
                            adView = new MgLayout((Activity) ctx, AdsConstant.Mogo_ID, false);
                            adView.setMgListener(new MgListener() {
                                @Override
                                public void onRequestAd(String pString) {
                                    UserApp.LogD("AdsMOGO SDK", "onRequestAd");
                                }

                                @Override
                                public void onReceiveAd(ViewGroup viewGroup, String pString) {
                                    UserApp.LogD("AdsMOGO SDK", "onReceiveAd");
                                }

                                @Override
                                public void onRealClickAd() {
                                    UserApp.LogD("AdsMOGO SDK", "onRealClickAd");
                                }

                                @Override
                                public void onFailedReceiveAd() {
                                    UserApp.LogD("AdsMOGO SDK", "onFailedReceiveAd");
                                }

                                @Override
                                public void onCloseMogoDialog() {
                                    UserApp.LogD("AdsMOGO SDK", "onCloseMogoDialog");
                                }

                                @Override
                                public boolean onCloseAd() {
                                    return false;
                                }

                                @Override
                                public void onClickAd(String pString) {
                                    UserApp.LogD("AdsMOGO SDK", "onClickAd");
                                }

                                /**
                                 * 返回自定义平台枚举对应的banner Adapter类
                                 */
                                @Override
                                public Class<? extends MgBannerCustomEventPlatformAdapter> getCustomEvemtPlatformAdapterClass(
                                        MgCustomEventPlatformEnum platformEnum) {
                                    // Row 0 of getCustomAd's table holds the banner adapter class
                                    // names.
                                    return (Class) getCustomAd(platformEnum, 0);
                                }

                                @Override
                                public void onInitFinish() {
                                    UserApp.LogD("MogoCocos2dx Demo", "banner onInitFinish");
                                }

                            });
                            // The banner spans the full width of the overlay and is only as tall
                            // as its content.
                            RelativeLayout.LayoutParams adViewLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            // arg1 comes from showBanner's pos. A value of 1 aligns the banner to
                            // the bottom and 2 to the top; any other value keeps the bottom
                            // default. For example, showBanner(2) gives ALIGN_PARENT_TOP and
                            // showBanner(0) gives ALIGN_PARENT_BOTTOM.
                            int layoutRule = RelativeLayout.ALIGN_PARENT_BOTTOM;
                            if (msg.arg1 == 1) {
                                layoutRule = RelativeLayout.ALIGN_PARENT_BOTTOM;
                            } else if (msg.arg1 == 2) {
                                layoutRule = RelativeLayout.ALIGN_PARENT_TOP;
                            }

                            adViewLayout.addRule(layoutRule, RelativeLayout.TRUE);

                            bannerLayout.addView(adView, adViewLayout);
                        } else {
                            adView.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1:
                        // Hiding can be requested before any banner was ever shown, when adView is
                        // still null.
                        if (adView != null) {
                            adView.setVisibility(View.GONE);
                        }
                        break;

                    case 3:
                        // The show is skipped when the manager holds no default interstitial.
                        if (MgInterstitialManager.shareInstance().containDefaultInterstitia()) {
                            MgInterstitialManager.shareInstance().defaultInterstitial().interstitialShow(false);
                        }
                        break;
                    case 5:// 关闭
                        MgInterstitialManager.shareInstance().defaultInterstitial().interstitialCancel();
                        break;
                }
            }

        };
    }

    public void initBanner(Context ctx) {
        UserApp.LogD("显示Banner");
        // The overlay fills the whole content area and sits on top of the activity's existing
        // views. The banner is aligned inside it, top or bottom.
        bannerLayout = new RelativeLayout(ctx);
        RelativeLayout.LayoutParams parentLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        ((Activity) ctx).addContentView(bannerLayout, parentLayoutParams);
    }

    /***
     * 初始化插屏
     */
    public void initInterstitial(final Context ctx) {
        // The static defaults and the activity are set before initDefaultInterstitial. The
        // listener is then attached to the default instance that call sets up.
        MgInterstitialManager.setDefaultInitManualRefresh(false);
        MgInterstitialManager.setDefaultInitAppKey(AdsConstant.Mogo_ID);
        MgInterstitialManager.setInitActivity((Activity) ctx);
        MgInterstitialManager.shareInstance().initDefaultInterstitial();
        MgInterstitialManager.shareInstance().defaultInterstitial().setMgInterstitialListener(new MgInterstitialListener() {

            @Override
            public boolean onInterstitialStaleDated(String paramString) {
                UserApp.LogD("AdsMOGO SDK", "onInterstitialStaleDated");
                return false;
            }

            @Override
            public View onInterstitialGetView() {
                UserApp.LogD("AdsMOGO SDK", "onInterstitialGetView");
                // Hands the SDK the banner overlay as the view for the interstitial.
                return bannerLayout;
            }

            @Override
            public boolean onInterstitialClickCloseButton() {
                UserApp.LogD("AdsMOGO SDK", "onInterstitialClickCloseButton");
                return false;
            }

            @Override
            public void onInterstitialRealClickAd(String pString) {
                UserApp.LogD("AdsMOGO SDK", "onInterstitialRealClickAd");
            }

            @Override
            public void onInterstitialCloseAd(boolean pBoolean) {
                UserApp.LogD("AdsMOGO SDK", "onInterstitialCloseAd");
            }

            @Override
            public void onShowInterstitialScreen(String pString) {
                UserApp.LogD("AdsMOGO SDK", "onShowInterstitialScreen");
            }

            @Override
            public void onInterstitialClickAd(String pString) {
                UserApp.LogD("AdsMOGO SDK", "onInterstitialClickAd");
            }

            @Override
            public Class<? extends MgInterstitialCustomEventPlatformAdapter> getCustomEvemtPlatformAdapterClass(
                    MgCustomEventPlatformEnum platformEnum) {
                // Row 1 of getCustomAd's table holds the interstitial adapter class names.
                return (Class) getCustomAd(platformEnum, 1);
            }

            @Override
            public void onInitFinish() {
                UserApp.LogD("AdsMOGO SDK", "onInterstitial  onInitFinish");

            }
        });
    }

    /**
     * Loads the class named in row adType (0 banner, 1 interstitial, 2 splash) and in the column
     * of the platform. For example, MgCustomEventPlatform_2 with adType 1 loads
     * com.weltaria.ad.InterstitalCustomAdapter02. Returns null for any other platform and for a
     * class that cannot be loaded. An adType outside 0..2 also returns null, because its index
     * error is caught in the same try block.
     */
    public Class<?> getCustomAd(MgCustomEventPlatformEnum platformEnum, int adType) {
        String[][] customAd = {{"com.weltaria.ad.BannerCustomAdapter01", "com.weltaria.ad.BannerCustomAdapter02", "com.weltaria.ad.BannerCustomAdapter03"},
                {"com.weltaria.ad.InterstitalCustomAdapter01", "com.weltaria.ad.InterstitalCustomAdapter02", "com.weltaria.ad.InterstitalCustomAdapter03"},
                {"com.weltaria.ad.SplashCustomAdapter01", "com.weltaria.ad.SplashCustomAdapter02", "com.weltaria.ad.SplashCustomAdapter03"}};
        MgCustomEventPlatformEnum[] platformEnums = {MgCustomEventPlatformEnum.MgCustomEventPlatform_1,
                MgCustomEventPlatformEnum.MgCustomEventPlatform_2, MgCustomEventPlatformEnum.MgCustomEventPlatform_3};
        // Stays null when platformEnum matches none of the three entries.
        Class<?> platform = null;
        for (int i = 0; i < platformEnums.length; i++) {
            if (platformEnums[i] == platformEnum) {
                try {
                    platform = Class.forName(customAd[adType][i]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The loop stops at the first matching platform even if loading its class failed,
                // so the result is then null.
                break;
            }
        }
        return platform;
    }

    @Override
    public void initSplash(final Context ctx) {
        UserApp.LogD("显示开屏");

        // The splash container is sized to its content, centred horizontally and pinned to the top
        // of the activity's content area.
        RelativeLayout mLayout = new RelativeLayout(ctx);

        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        ((Activity) ctx).addContentView(mLayout, mLayoutParams);

        // ctx must be a WelcomeAct, since the listener below casts it. The splash is shown in
        // mLayout in full-screen mode.
        adsMogoSplash = new MgSplash((Activity) ctx, AdsConstant.Mogo_ID, mLayout, 240, 320, MgSplashMode.FULLSCREEN);
        adsMogoSplash.setMgSplashListener(new MgSplashListener() {

            // Both an error and a close set WelcomeAct.bIsInitReady to 1, so the welcome screen is
            // marked ready whether or not a splash appeared. Success and clicks only log.
            @Override
            public void onSplashError(String pString) {
                UserApp.LogD("AdsMOGO SDK", "splash ad error: " + pString);
                ((WelcomeAct) ctx).bIsInitReady = 1;
            }

            @Override
            public void onSplashClose() {
                UserApp.LogD("AdsMOGO SDK", "splash ad Close");
                ((WelcomeAct) ctx).bIsInitReady = 1;
            }

            @Override
            public void onSplashSucceed() {
                UserApp.LogD("AdsMOGO SDK", "splash ad Succeed");
            }

            @Override
            public void onSplashClickAd(String ad) {
                UserApp.LogD("AdsMOGO SDK", "splash ad onSplashClickAd " + ad);
            }

            @Override
            public void onSplashRealClickAd(String ad) {
                UserApp.LogD("AdsMOGO SDK", "splash ad onSplashRealClickAd " + ad);
            }
        });

    }

    /**
     * Created on first call and reused afterwards. The handler, layouts and splash set by the init
     * methods all live on this single instance.
     */
    public static AdsManager getInstance() {
        if (adsManager == null) {
            adsManager = new AdsManager();
        }
        return adsManager;
    }

    @Override
    public void stop() {
        // Clears the static MgLayout state first. The banner's thread is cleared only when a
        // banner was ever created.
        MgLayout.clear();
        if (adView != null) {
            adView.clearThread();
        }
        UserApp.LogD("AdsMogo", "onDestroy");
    }

    @Override
    public void showBanner(int pos) {
        // The template's isNoBanner gate skips the post entirely, and pos travels to handleMessage
        // in arg1.
        if (!AdsManager.getInstance().isNoBanner()) {
            UserApp.LogD("显示bannser");
            Message msg = handler.obtainMessage();
            msg.what = 0;
            msg.arg1 = pos;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void hiddenBanner() {
        if (!AdsManager.getInstance().isNoBanner()) {
            UserApp.LogD("隐藏bannser");
            Message msg = handler.obtainMessage();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void showInterstitial() {
        if (!AdsManager.getInstance().isNoInterstitial()) {
            // Only records the request; nothing is shown until showInterstitialOutside runs.
            isOutside = true;
        }
    }

    @Override
    public void showInterstitialOutside() {
        // The template's own handling runs first. The show message is posted only when a request
        // is pending, and the flag is then cleared, so each showInterstitial yields at most one
        // show. For example, calling showInterstitialOutside twice after one request posts a
        // single message.
        super.showInterstitialOutside();
        if (!AdsManager.getInstance().isNoInterstitial() && isOutside) {
            UserApp.LogD("显示插屏");
            Message msg = handler.obtainMessage();
            msg.what = 3;
            handler.sendMessage(msg);
            isOutside = false;
        }
    }

    @Override
    public void closeInterstitial() {
        if (!AdsManager.getInstance().isNoInterstitial()) {
            UserApp.LogD("关闭插屏");
            Message msg = handler.obtainMessage();
            msg.what = 5;
            handler.sendMessage(msg);
        }
    }

    public static void showBannerStatic(int pos) {
        AdsManager.getInstance().showBanner(pos);
    }

    public static void hideBannerStatic() {
        AdsManager.getInstance().hiddenBanner();
    }

    public static void showInterstitialStatic() {
        // Calls both steps back to back, so the static entry point requests and shows the
        // interstitial at once.
        AdsManager.getInstance().showInterstitial();
        AdsManager.getInstance().showInterstitialOutside();
    }

    public static void closeInterstitialStatic() {
        // Posts message 5, which cancels the default interstitial without first checking that one
        // exists.
        AdsManager.getInstance().closeInterstitial();
    }

}
