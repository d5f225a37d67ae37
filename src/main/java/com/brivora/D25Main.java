/*
 * Connects the Cocos2d-x game to ad, promotion, analytics and sharing code through static calls.
 * initialize must run first: it stores the activity and, only when online, sets up the banner,
 * Admob and Tappx interstitials, rewarded video and promotions. showInterstitial records which
 * moment of the game asked for an ad, throttles in-game requests, alternates between Admob and
 * Tappx, and schedules a three-second fallback. The delegates then either cancel that fallback on
 * a shown report or end the ad through the native close callbacks.
 */
package com.brivora;

import com.brivora.ads.AdmobBanner;
import com.brivora.ads.AdmobInterstitial;
import com.brivora.ads.AdmobRewarded;
import com.brivora.ads.ChartboostPromotion;
import com.brivora.ads.D25AdDefs;
import com.brivora.ads.ID25InterstitialsDelegate;
import com.brivora.ads.ID25RewardedVideoDelegate;
import com.brivora.ads.TappxInterstitial;
import com.brivora.analytics.D25AnalyticsEvents;
import com.brivora.social.D25Social;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxActivity;

public class D25Main {
    /**
     * In-game requests pass only once the counter exceeds this, so with 2 the first two are
     * skipped and the third shows an ad.
     */
    private static int MAX_COUNT_SHOW_AD = 2;
    private static final String URL_MARKET = "https://play.google.com/store/apps/details?id=";
    private static D25AdDefs.eAdsShowInAppState mAdsCurrentState = D25AdDefs.eAdsShowInAppState.NONE;
    /**
     * Incremented on every request but only checked for ADS_ON_GAME; any request that passes the
     * gate resets it to zero.
     */
    private static int mCountShowAdOnGame = 0;
    /**
     * Pending fallback from showInterstitial; volatile because it is cleared from the scheduler
     * thread as well as the caller's thread.
     */
    private static volatile ScheduledFuture mFailedToShowFuture = null;
    private static final ScheduledExecutorService mFailedToShowScheduler = Executors.newScheduledThreadPool(1);
    /**
     * Set after Admob shows an ad outside ADS_ON_INIT, so the next eligible request goes to Tappx,
     * which clears it again.
     */
    private static boolean mShouldShowOrPromote = false;

    /**
     * Failure and close both end the video by notifying native code; a shown report needs no
     * action.
     */
    static class RewardedVideoDelegate implements ID25RewardedVideoDelegate {
        @Override
        public void onRewardedVideoShowed() {
        }

        public void onRewardedVideoFailedToShow() {
            D25Main.closeRewardedVideo();
        }

        public void onRewardedVideoClosed() {
            D25Main.closeRewardedVideo();
        }
    }

    /**
     * Runs three seconds after a show request unless cancelled: it clears the pending future, then
     * reports the ad closed so the game is not left waiting.
     */
    static class FailedToShowTask implements Runnable {
        public void run() {
            D25Main.interstitialShowed();
            D25Main.closeInterstitial();
        }
    }

    /**
     * Implemented in native game code; tells it the interstitial flow has ended.
     */
    private native static void onAdClosedCallback();

    private native static void onRewardedVideoCloseCallback();

    public static void initialize(Cocos2dxActivity cocosActivity) {
        D25Common.writeLog("Library initialization");
        D25Common.CocosActivity = cocosActivity;
        initializeAdsModule();
        initializePromotionsModule();
    }

    public static void destroy() {
        D25AnalyticsEvents.getInstance(D25Common.CocosActivity).destroy();
    }

    private static void initializePromotionsModule() {
        if (D25Common.isInternetConnected()) {
            ChartboostPromotion.initialize();
        }
    }

    private static void initializeAdsModule() {
        // Setup runs only if a connection is active when initialize is called.
        if (D25Common.isInternetConnected()) {
            AdmobBanner.initAdmobBanner();
            AdmobInterstitial.initializeAdmob(new ID25InterstitialsDelegate() {
                public void onInterstitialShowed() {
                    D25Main.interstitialShowed();
                }

                // Treated as shown and then closed: cancels the fallback and notifies native code
                // at once.
                public void onInterstitialFailedToShow() {
                    D25Main.interstitialShowed();
                    D25Main.closeInterstitial();
                    D25Common.writeLog("Admob onInterstitialFailedToShow");
                }

                public void onInterstitialClosed() {
                    D25Main.closeInterstitial();
                }
            });
            AdmobRewarded.initialize(new RewardedVideoDelegate());
            TappxInterstitial.initialize(new TappxInterstitialDelegate());
        }
    }

    public static void showInterstitial(int type) {
        boolean adShown = true;
        D25Common.writeLog("Show interstitial");
        // Unknown type values fall through to NONE.
        if (D25AdDefs.eAdsShowInAppState.ADS_ON_INIT.getIntValue() == type) {
            mAdsCurrentState = D25AdDefs.eAdsShowInAppState.ADS_ON_INIT;
        } else if (D25AdDefs.eAdsShowInAppState.ADS_ON_GAME.getIntValue() == type) {
            mAdsCurrentState = D25AdDefs.eAdsShowInAppState.ADS_ON_GAME;
        } else if (D25AdDefs.eAdsShowInAppState.ADS_ON_EXIT.getIntValue() == type) {
            mAdsCurrentState = D25AdDefs.eAdsShowInAppState.ADS_ON_EXIT;
        } else {
            mAdsCurrentState = D25AdDefs.eAdsShowInAppState.NONE;
        }
        mCountShowAdOnGame++;
        // Requests other than ADS_ON_GAME always pass; with the default limit, in-game requests
        // pass on every third call.
        if (mAdsCurrentState != D25AdDefs.eAdsShowInAppState.ADS_ON_GAME || mCountShowAdOnGame > MAX_COUNT_SHOW_AD) {
            mCountShowAdOnGame = 0;
            // At init only Admob is tried, and the alternation flag is left unchanged.
            if (mAdsCurrentState == D25AdDefs.eAdsShowInAppState.ADS_ON_INIT) {
                if (AdmobInterstitial.isInterstitialAvailable()) {
                    D25AnalyticsEvents.getInstance(D25Common.CocosActivity).sendGoogleAnalyticsEvent("Show interstitial", "Admob", mAdsCurrentState.toString(), mAdsCurrentState.toString());
                    AdmobInterstitial.showInterstitial();
                } else {
                    adShown = false;
                }
            } else if (mShouldShowOrPromote) {
                D25AnalyticsEvents.getInstance(D25Common.CocosActivity).sendGoogleAnalyticsEvent("Show interstitial", "Tappx", mAdsCurrentState.toString(), mAdsCurrentState.toString());
                TappxInterstitial.show();
                mShouldShowOrPromote = false;
            } else {
                if (AdmobInterstitial.isInterstitialAvailable()) {
                    D25AnalyticsEvents.getInstance(D25Common.CocosActivity).sendGoogleAnalyticsEvent("Show interstitial", "Admob", mAdsCurrentState.toString(), mAdsCurrentState.toString());
                    AdmobInterstitial.showInterstitial();
                    mShouldShowOrPromote = true;
                } else {
                    adShown = false;
                }
            }
            // If no ad was started, native code is told immediately instead of after the timeout.
            if (adShown) {
                // Close the ad anyway if it has not reported as shown within 3 seconds
                mFailedToShowFuture = mFailedToShowScheduler.schedule(new FailedToShowTask(), 3, TimeUnit.SECONDS);
            } else {
                closeInterstitial();
            }
        } else {
            closeInterstitial();
        }
    }

    /**
     * Synchronized so the fallback task and a shown callback cannot both cancel and clear the
     * future at the same time.
     */
    private static synchronized void interstitialShowed() {
        if (mFailedToShowFuture != null) {
            mFailedToShowFuture.cancel(true);
            mFailedToShowFuture = null;
        }
    }

    private static void closeInterstitial() {
        D25Common.writeLog("closeInterstitial");
        onAdClosedCallback();
    }

    public static void showBanner() {
        AdmobBanner.showBanner();
    }

    public static void hideBanner() {
        AdmobBanner.hideBanner();
    }

    public static boolean isRewardedVideoAvailable() {
        return AdmobRewarded.isRewardedVideoAvailable();
    }

    public static void showRewardedVideo() {
        AdmobRewarded.showRewardedVideo();
    }

    private static void closeRewardedVideo() {
        onRewardedVideoCloseCallback();
    }

    public static void shareApp(String title, String message) {
        // The shared link is the Play Store listing built from this app's package name.
        D25Social.onShare(title, message, URL_MARKET + D25Common.CocosActivity.getPackageName());
    }

    public static void rateApp() {
        D25Social.onRate(D25Common.CocosActivity.getPackageName());
    }

    public static void hello_function() {
    }

    /**
     * Unlike the Admob delegate, a failure here only logs, leaving the pending fallback task to
     * report the close.
     */
    static class TappxInterstitialDelegate implements ID25InterstitialsDelegate {
        public void onInterstitialShowed() {
            D25Main.interstitialShowed();
        }

        public void onInterstitialFailedToShow() {
            D25Common.writeLog("Tappx onInterstitialFailedToShow");
        }

        public void onInterstitialClosed() {
            D25Main.closeInterstitial();
        }
    }
}
