package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt here): the part that every ad of the stand-in shares.
 * A load is answered on the main looper, as the real SDK answers later: loaded when the device has
 * an active connection, else failed with ERROR_CODE_NETWORK_ERROR. show() of a loaded ad opens it
 * and it is then dismissed; show() of an ad that is not loaded does nothing.
 */
public class StandInAd {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener adListener = new AdListener() {};
    private String adUnitId;
    private boolean loaded;

    public StandInAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void load() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean connected = network != null && network.isConnected();
        mainHandler.post(() -> {
            loaded = connected;
            if (connected) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        mainHandler.post(() -> {
            Log.i("Ads", "showing " + adUnitId);
            adListener.onAdOpened();
            adListener.onAdClosed();
        });
    }
}
