package com.google.ads.mediation.admob;

/** Stand-in for Google Mobile Ads (an ad service, not rebuilt here): the AdMob network, the key under which a request carries its extras. */
public class AdMobAdapter {
}
