package com.weltaria.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.weltaria.ads.mg.adp.MgCustomEventPlatformEnum;
import com.weltaria.ads.mg.av.MgLayout;
import com.weltaria.common.act.MainAct;
import com.weltaria.common.act.WelcomeAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.manifest.ActivityData;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.manifest.IntentFilterData;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Paths;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    private final AdsManager ads = AdsManager.getInstance();
    private ActivityController<MainAct> main;
    private RelativeLayout overlay;

    @Before
    public void openMainScreen() {
        // adView is static and outlives a test's activity; showing a banner reuses an existing
        // adView, so without this reset a banner from an earlier screen would be reused.
        AdsManager.adView = null;
        main = Robolectric.buildActivity(MainAct.class).setup();
        ViewGroup content = main.get().findViewById(android.R.id.content);
        // Expects MainAct's setup to have added a RelativeLayout as the last child of the content
        // view; the cast fails if it did not.
        overlay = (RelativeLayout) content.getChildAt(content.getChildCount() - 1);
    }

    private static void idle() {
        // Runs everything queued on the main looper, including the runnables that AdsManager's
        // calls post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the call as the game would and counts the interstitials shown on the screen. */
    private int interstitialsAfter(Runnable call) {
        call.run();
        idle();
        // No banner is shown in these tests, so the overlay's child count is the number of
        // interstitials on screen.
        return overlay.getChildCount();
    }

    @Test
    public void launcherStartsWelcomeWhichOpensMainScreenAfterSplashCloses() {
        String launcher = null;
        // Reads the manifest relative to the working directory; if several activities have a MAIN
        // plus LAUNCHER filter, the last one found wins.
        for (ActivityData activity : new AndroidManifest(Paths.get("src/main/AndroidManifest.xml"), null, null).getActivityDatas().values()) {
            for (IntentFilterData filter : activity.getIntentFilters()) {
                if (filter.getActions().contains(Intent.ACTION_MAIN) && filter.getCategories().contains(Intent.CATEGORY_LAUNCHER)) {
                    launcher = activity.getName();
                }
            }
        }
        assertEquals(WelcomeAct.class.getName(), launcher);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        WelcomeAct welcome = Robolectric.buildActivity(WelcomeAct.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, welcome.bIsInitReady);
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertFalse(welcome.isFinishing());

        // At four seconds the splash has closed at the 3 s mark, and the next 200 ms check has
        // seen 1 and started MainAct.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, welcome.bIsInitReady);
        assertEquals(MainAct.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void initAdsResetsSplashCallbackAndStartsCoversOnlyForASetNonZeroZxads() {
        Context app = RuntimeEnvironment.getApplication();
        // The four values cover a missing key, an empty string, zero and a set non-zero value;
        // only "1" should start the cover SDK.
        for (String value : new String[]{null, "", "0", "1"}) {
            // commit writes synchronously, so initAds reads the new value; putString with null
            // removes the key.
            app.getSharedPreferences("online_config", Context.MODE_PRIVATE).edit().putString("zxads", value).commit();
            ShadowLog.clear();
            // Reset to false first, so the assertion proves that each initAds call sets the flag,
            // not that it was already true.
            AdsConstant.SplashAdCallback = false;
            ads.initAds(app);
            assertTrue(AdsConstant.SplashAdCallback);
            assertEquals(value, "1".equals(value), !ShadowLog.getLogsForTag("Covers").isEmpty());
        }
    }

    @Test
    public void bannerGoesTopFor2AndBottomOtherwiseAndIsCreatedOncePerScreen() {
        // Pairs of pos and the expected rule: 2 goes to the top, while 1 and 7 both go to the
        // bottom, so every pos other than 2 means bottom.
        int[][] posAndRule = {{2, RelativeLayout.ALIGN_PARENT_TOP}, {1, RelativeLayout.ALIGN_PARENT_BOTTOM}, {7, RelativeLayout.ALIGN_PARENT_BOTTOM}};
        for (int[] c : posAndRule) {
            // A fresh screen and a null adView for each case, so every banner is newly created
            // with that case's rule instead of reusing the previous banner.
            openMainScreen();
            AdsManager.showBannerStatic(c[0]);
            idle();
            MgLayout banner = AdsManager.adView;
            assertEquals(overlay, banner.getParent());
            int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
            // getRules is indexed by rule, and a set rule holds RelativeLayout.TRUE.
            assertEquals(RelativeLayout.TRUE, rules[c[1]]);
        }

        MgLayout banner = AdsManager.adView;
        // Hiding leaves the view in place as GONE; showing it again must reuse the same object
        // without adding a second child.
        AdsManager.hideBannerStatic();
        idle();
        assertEquals(View.GONE, banner.getVisibility());
        ads.showBanner(2);
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(banner, AdsManager.adView);
        assertEquals(1, overlay.getChildCount());
    }

    @Test
    public void hideBeforeAnyBannerDoesNothing() {
        // Hiding before any banner exists must neither create one nor throw.
        ads.hiddenBanner();
        idle();
        assertNull(AdsManager.adView);
        assertEquals(0, overlay.getChildCount());
    }

    @Test
    public void interstitialShowsOncePerRequestAndCloses() {
        assertEquals(0, overlay.getChildCount());
        // The expected counts trace the request rule: showInterstitial alone shows nothing, and
        // the next showInterstitialOutside fulfils it. A second outside call with no new request
        // shows nothing. The static show displays at once, and either close removes the
        // interstitial.
        assertEquals(0, interstitialsAfter(ads::showInterstitial));
        assertEquals(1, interstitialsAfter(ads::showInterstitialOutside));
        assertEquals(0, interstitialsAfter(AdsManager::closeInterstitialStatic));
        assertEquals(0, interstitialsAfter(ads::showInterstitialOutside));
        assertEquals(1, interstitialsAfter(AdsManager::showInterstitialStatic));
        assertEquals(0, interstitialsAfter(ads::closeInterstitial));
    }

    @Test
    public void aRequestLeftOnAnEarlierScreenIsNotShownOnTheNext() {
        // The request is made on one screen, then a new MainAct replaces it; the outside call on
        // the new screen must show nothing.
        ads.showInterstitial();
        openMainScreen();
        assertEquals(0, interstitialsAfter(ads::showInterstitialOutside));
    }

    @Test
    public void destroyingTheScreenClearsTheBanner() {
        AdsManager.showBannerStatic(1);
        idle();
        // destroy runs MainAct.onDestroy and so stop; the banner object stays in adView but has no
        // children left.
        main.destroy();
        assertEquals(0, AdsManager.adView.getChildCount());
    }

    @Test
    public void customAdIsNullForUnknownPlatformOrAdTypeOutsideTheRows() {
        // A null platform stands for an unknown one; the other two pairs are known platforms whose
        // ad type falls outside what getCustomAd accepts, and all three must give null.
        assertNull(ads.getCustomAd(null, 0));
        assertNull(ads.getCustomAd(MgCustomEventPlatformEnum.MgCustomEventPlatform_2, 3));
        assertNull(ads.getCustomAd(MgCustomEventPlatformEnum.MgCustomEventPlatform_1, 0));
    }
}
