/*
 * Drives the shared Google Mobile Ads rewarded video instance and reports opens and closes to an
 * ID25RewardedVideoDelegate. initialize stores the delegate, then on the UI thread fetches the
 * instance, attaches a listener and asks for the first video through requestVideo. The listener
 * sets mIsAvailable true on load and false on a failed load or when the video opens. Closing a
 * video reloads before the delegate is told. isRewardedVideoAvailable also triggers a reload when
 * nothing is ready, and showRewardedVideo plays only a video that has already loaded.
 */
package com.brivora.ads;

import android.os.Bundle;

import com.brivora.D25Common;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AdmobRewarded
{
    private static String                       REWARDED_VIDEO_ID     = "ca-app-pub-0000000000000000/0000000000";

    private static ID25RewardedVideoDelegate    mRewardedVideoDelegate;
    private static RewardedVideoAd              mRewardedVideo;
    /**
     * Written only by the listener. It starts false, which keeps showRewardedVideo from playing
     * anything before the first load completes.
     */
    private static boolean                      mIsAvailable;

    public static void initialize(ID25RewardedVideoDelegate delegate )
    {
        mRewardedVideoDelegate = delegate;

        D25Common.CocosActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                mRewardedVideo = MobileAds.getRewardedVideoAdInstance( D25Common.CocosActivity );
                mRewardedVideo.setRewardedVideoAdListener( new RewardedVideoAdListener()
                {
                    @Override
                    public void onRewardedVideoAdClosed()
                    {
                        // The reload is posted before the delegate runs, so a new video is already
                        // being fetched while the game handles the close.
                        requestVideo();
                        mRewardedVideoDelegate.onRewardedVideoClosed();
                    }

                    @Override
                    public void onRewardedVideoAdFailedToLoad(int errorCode)
                    {
                        mIsAvailable = false;
                        D25Common.writeLog("Rewarded video failed to load with error: " + errorCode);
                    }

                    @Override
                    public void onRewardedVideoAdLeftApplication()
                    {

                    }

                    @Override
                    public void onRewardedVideoAdLoaded()
                    {
                        mIsAvailable = true;
                        D25Common.writeLog( "Rewarded video loaded" );
                    }

                    @Override
                    public void onRewardedVideoAdOpened()
                    {
                        mIsAvailable = false;
                        mRewardedVideoDelegate.onRewardedVideoShowed();
                    }

                    @Override
                    public void onRewarded(RewardItem rewardItem)
                    {

                    }

                    @Override
                    public void onRewardedVideoStarted()
                    {

                    }

                    @Override
                    public void onRewardedVideoCompleted()
                    {

                    }
                });

                requestVideo();
            }
        });
    }

    /**
     * Posts its own runnable, so the listener, initialize and callers off the UI thread can all
     * use it alike. Each call issues a fresh loadAd with the AdMobAdapter extras bundle.
     */
    private static void requestVideo()
    {
        D25Common.CocosActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                Bundle extras = new Bundle();
                extras.putBoolean("_noRefresh", true);

                mRewardedVideo.loadAd(REWARDED_VIDEO_ID,
                        new AdRequest.Builder()
                                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                .build());
            }
        });
    }

    public static boolean isRewardedVideoAvailable()
    {
        if ( mRewardedVideo == null )
        {
            return false;
        }

        // When nothing is loaded, polling doubles as a retry: every false answer after
        // initialization posts another load request.
        if ( mIsAvailable ) return true;
        requestVideo();
        return false;
    }

    public static void showRewardedVideo()
    {
        D25Common.CocosActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // If the instance is missing or no video has loaded, the call returns without
                // showing anything and without any delegate callback.
                if ( mRewardedVideo != null && mIsAvailable)
                {
                    mRewardedVideo.show();
                }
            }
        });
    }
}
