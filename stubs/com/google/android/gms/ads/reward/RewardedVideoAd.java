/*
 * Forwards a StandInAd's load, open and close to the listener; unlike Google Mobile Ads, it never
 * calls onRewarded, onRewardedVideoStarted or onRewardedVideoCompleted.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInAd;

/** Stand-in for Google Mobile Ads (an ad service, not rebuilt here): a rewarded video, which reports to a RewardedVideoAdListener. */
public class RewardedVideoAd {
    private final StandInAd ad;

    public RewardedVideoAd(Context context) {
        ad = new StandInAd(context);
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                listener.onRewardedVideoAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                listener.onRewardedVideoAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdOpened() {
                listener.onRewardedVideoAdOpened();
            }

            @Override
            public void onAdLoaded() {
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public void loadAd(String adUnitId, AdRequest adRequest) {
        ad.setAdUnitId(adUnitId);
        ad.load();
    }

    public void show() {
        ad.show();
    }
}
