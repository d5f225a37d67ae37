package com.google.android.gms.ads.reward;

/** Stand-in for Google Mobile Ads (an ad service, not rebuilt here): the reward that a watched video earns. */
public interface RewardItem {
}
