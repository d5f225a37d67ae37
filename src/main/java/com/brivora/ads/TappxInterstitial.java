/*
 * Shows Tappx interstitials through Google's PublisherInterstitialAd and reports opens and closes
 * to an ID25InterstitialsDelegate. initialize stores the delegate and calls requestAd, which on
 * the UI thread builds a new ad object, attaches a TappxAdListener and starts a load. The listener
 * sets mIsAvailable on load and clears it on failure or close. Every close calls requestAd again,
 * so a fresh ad replaces the one just shown. isAvailable and show both act on whichever object
 * requestAd created last.
 */
package com.brivora.ads;

import com.brivora.D25Common;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class TappxInterstitial
{
    private static final String                         TAPPX_KEY = "/0000000000/Pub-00000-Android-0000";

    private static PublisherInterstitialAd              mAdInterstitial;
    private static ID25InterstitialsDelegate            mInterstitialDelegate;
    /**
     * Stays true while an ad is on screen; only a close or a failed load clears it.
     */
    private static boolean                              mIsAvailable;

    public static void initialize(ID25InterstitialsDelegate delegate)
    {
        mInterstitialDelegate = delegate;
        requestAd();
    }

    public static void requestAd()
    {
        D25Common.CocosActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // A new object is built for each request because every close ends up here; the
                // previous instance and its listener are dropped.
                mAdInterstitial = new PublisherInterstitialAd(D25Common.CocosActivity);
                mAdInterstitial.setAdUnitId(TAPPX_KEY);
                mAdInterstitial.setAdListener(new TappxAdListener());
                mAdInterstitial.loadAd(new PublisherAdRequest.Builder()
                        .build());
            }

            // Listener for the Tappx interstitial
            class TappxAdListener extends AdListener
            {
                @Override
                public void onAdLoaded()
                {
                    mIsAvailable = true;
                    D25Common.writeLog( "Tappx loaded" );
                }

                @Override
                public void onAdFailedToLoad(int errorCode)
                {
                    mIsAvailable = false;
                    D25Common.writeLog( "Tappx failed to load with error: " + errorCode );
                }

                @Override
                public void onAdOpened()
                {
                    mInterstitialDelegate.onInterstitialShowed();
                }

                @Override
                public void onAdClosed()
                {
                    mInterstitialDelegate.onInterstitialClosed();
                    mIsAvailable = false;

                    requestAd();
                }

                @Override
                public void onAdLeftApplication()
                {
                }
            }
        });
    }

    public static void show()
    {
        D25Common.CocosActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                D25Common.writeLog("Tappx show");
                mAdInterstitial.show();
            }
        });
    }

    /**
     * Each query writes log lines, including the flag it returns. The answer is false until the
     * first requestAd runnable has created the ad.
     */
    public static boolean isAvailable()
    {
        D25Common.writeLog("Tappx is available?");
        if (mAdInterstitial == null)
        {
            D25Common.writeLog("Tappx is null");
            return false;
        }

        D25Common.writeLog("Tappx is available? " + mIsAvailable);
        return mIsAvailable;
    }
}
