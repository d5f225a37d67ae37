/*
 * Shows a Google Mobile Ads banner pinned to the bottom of the activity held in
 * D25Common.CocosActivity. initAdmobBanner builds the one shared AdView on the UI thread, wraps it
 * in a RelativeLayout added over the activity content, starts a load and leaves the view hidden.
 * After that, showBanner and hideBanner only toggle its visibility. All view work is posted with
 * runOnUiThread, so the public methods can be called from a non-UI thread, but initAdmobBanner
 * must run first for the banner ever to appear.
 */
package com.brivora.ads;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.brivora.D25Common;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdmobBanner
{
    private static final String BANNER_ID                   = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Created once by initAdmobBanner and null until that posted runnable runs, which the checks
     * in showBanner and hideBanner rely on.
     */
    private static AdView       mAdViewBanner;
    private static AdRequest    mAdRequestBanner;

    public static void initAdmobBanner()
    {
        D25Common.CocosActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The view must exist before insertBannerView runs, since that method adds
                // mAdViewBanner to its layout.
                mAdViewBanner = new AdView(D25Common.CocosActivity);
                mAdViewBanner.setAdUnitId(BANNER_ID);
                mAdViewBanner.setAdSize(AdSize.BANNER);

                insertBannerView();        // places the banner at the bottom of the activity content

                request();

                // Hidden only after the load has been started, so the ad fetches in the background
                // but stays off screen until showBanner.
                mAdViewBanner.setVisibility(View.GONE);
                mAdViewBanner.setAdListener(new AdListener()
                {
                    @Override
                    public void onAdClosed()
                    {
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode)
                    {
                        super.onAdFailedToLoad(errorCode);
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
                    }

                    @Override
                    public void onAdLoaded()
                    {
                        super.onAdLoaded();
                    }
                });
            }
        });
    }

    /**
     * Builds a default request and loads it into the banner. Any exception from building or
     * loading is caught and only logged under the D-25 tag, so the hidden view stays in place with
     * no retry.
     */
    private static void request()
    {
        try
        {
            mAdRequestBanner = new AdRequest.Builder()
                                    .build();
            mAdViewBanner.loadAd(mAdRequestBanner);
        } catch ( Exception e )
        {
            Log.d("D-25", "Request banner failed: " + e.getMessage());
        }
    }

    protected static void insertBannerView ()
    {
        // The wrapper layout is the parent that ALIGN_PARENT_BOTTOM refers to. addContentView adds
        // it alongside the existing content instead of replacing it.
        RelativeLayout _layout = new RelativeLayout(D25Common.CocosActivity);
        RelativeLayout.LayoutParams _adParams;

        _adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        _adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        _layout.addView(mAdViewBanner, _adParams);

        D25Common.CocosActivity.addContentView(_layout, _adParams);
    }

    public static void showBanner()
    {
        D25Common.CocosActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The view is null if this runs before the initAdmobBanner runnable has executed;
                // the call then does nothing.
                if (mAdViewBanner != null)
                {
                    mAdViewBanner.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public static void hideBanner()
    {
        D25Common.CocosActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (mAdViewBanner != null)
                {
                    mAdViewBanner.setVisibility(View.GONE);
                }
            }
        });
    }
}
