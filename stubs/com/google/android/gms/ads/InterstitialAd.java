package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for Google Mobile Ads (an ad service, not rebuilt here): a full-screen interstitial. */
public class InterstitialAd extends StandInAd {
    public InterstitialAd(Context context) {
        super(context);
    }

    public void loadAd(AdRequest adRequest) {
        // Ignores the request, which the real ad sends.
        load();
    }
}
