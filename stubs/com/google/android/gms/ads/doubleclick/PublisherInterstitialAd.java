package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.StandInAd;

/** Stand-in for Google Mobile Ads (an ad service, not rebuilt here): a publisher's full-screen interstitial. */
public class PublisherInterstitialAd extends StandInAd {
    public PublisherInterstitialAd(Context context) {
        super(context);
    }

    public void loadAd(PublisherAdRequest publisherAdRequest) {
        load();
    }
}
