package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** Stand-in for Google Mobile Ads (an ad service, not rebuilt here): a banner, drawn as a plain grey strip of its size. */
public class AdView extends View {
    private final StandInAd ad;
    private AdSize adSize = AdSize.BANNER;

    public AdView(Context context) {
        super(context);
        ad = new StandInAd(context);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setAdUnitId(String adUnitId) {
        ad.setAdUnitId(adUnitId);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        ad.setAdListener(adListener);
    }

    /**
     * Ignores the request, unlike the real AdView, which sends it.
     */
    public void loadAd(AdRequest adRequest) {
        ad.load();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
    }
}
