package com.brivora.ads;

/**
 * Interstitials provider delegate interface
 */
public interface ID25InterstitialsDelegate
{
    /**
     * Fired every time when the interstitial has been showed to user
     */
    void onInterstitialShowed();

    /**
     * Fired every time the interstitial fails to be showed to user
     */
    void onInterstitialFailedToShow();

    /**
     * Fired every time the user closes the interstitial
     */
    void onInterstitialClosed();
}
