/*
 * Loads and shows a Google Mobile Ads interstitial and reports its life cycle to an
 * ID25InterstitialsDelegate. initializeAdmob stores the delegate, then on the UI thread creates
 * the single InterstitialAd, sets its unit id, starts the first load and attaches a listener. The
 * listener keeps mAvailable in step with the ad: true after a load, and false after a failed load
 * or once the ad opens. Each close starts the next load. Callers poll isInterstitialAvailable and
 * then call showInterstitial, which also runs on the UI thread.
 */
package com.brivora.ads;

import com.brivora.D25Common;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobInterstitial
{
    private static InterstitialAd                   mInterstitialAd;
    /**
     * Written only by the listener. It starts false, so nothing is reported available before the
     * first onAdLoaded.
     */
    private static boolean                          mAvailable;
    private static ID25InterstitialsDelegate        mInterstitialDelegate;
    private static final String                     INTERSTITIAL_ID = "ca-app-pub-0000000000000000/0000000000";

    public static void initializeAdmob(ID25InterstitialsDelegate delegate)
    {
        mInterstitialDelegate = delegate;

        D25Common.CocosActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                mInterstitialAd = getInterstitialAd();
                mInterstitialAd.setAdUnitId(INTERSTITIAL_ID);

                requestInterstitial();

                mInterstitialAd.setAdListener(new AdListener()
                {
                    @Override
                    public void onAdClosed()
                    {
                        // The delegate is told first, and then a fresh load begins so another
                        // interstitial is ready for a later show.
                        mInterstitialDelegate.onInterstitialClosed();
                        requestInterstitial();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode)
                    {
                        super.onAdFailedToLoad(errorCode);
                        String _msg = "Admob interstitial failed to load - error: ";
                        // Appends one digit for each known AdRequest error code. For example, a
                        // no-fill failure logs "Admob interstitial failed to load - error: error:
                        // 3", and any other code appends "-".
                        switch (errorCode)
                        {
                            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                                _msg += "error: 0";
                                break;
                            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                                _msg += "error: 1";
                                break;
                            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                                _msg += "error: 2";
                                break;
                            case AdRequest.ERROR_CODE_NO_FILL:
                                _msg += "error: 3";
                                break;
                            default:
                                _msg += "-";
                                break;
                        }
                        mAvailable = false;
                        D25Common.writeLog( _msg );
                    }

                    @Override
                    public void onAdLeftApplication()
                    {
                        super.onAdLeftApplication();
                    }

                    @Override
                    public void onAdOpened()
                    {
                        super.onAdOpened();
                        mInterstitialDelegate.onInterstitialShowed();
                        mAvailable = false;
                    }

                    @Override
                    public void onAdLoaded()
                    {
                        super.onAdLoaded();
                        mAvailable = true;
                        D25Common.writeLog( "Admob interstitial loaded" );
                    }
                });
            }
        });
    }

    private static InterstitialAd getInterstitialAd()
    {
        return new InterstitialAd(D25Common.CocosActivity);
    }

    private static void requestInterstitial()
    {
        mInterstitialAd.loadAd(new AdRequest.Builder()
                .build());
    }

    public static void showInterstitial()
    {
        D25Common.CocosActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Before the initializeAdmob runnable has run, the delegate gets
                // onInterstitialClosed at once, so a caller waiting on the close callback is still
                // released.
                if (mInterstitialAd != null)
                {
                    mInterstitialAd.show();
                } else
                {
                    mInterstitialDelegate.onInterstitialClosed();
                }
            }
        });
    }

    public static boolean isInterstitialAvailable()
    {
        // Returns false until the InterstitialAd exists, and after that whatever the listener last
        // recorded.
        if ( mInterstitialAd == null )
        {
            return false;
        }

        return mAvailable;
    }
}
