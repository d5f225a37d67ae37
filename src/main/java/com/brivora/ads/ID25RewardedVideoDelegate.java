package com.brivora.ads;

/**
 * Rewarded video provider delegate interface
 */
public interface ID25RewardedVideoDelegate
{
    /**
     * Fired every time when the rewarded video has been showed to user
     */
    void onRewardedVideoShowed();

    /**
     * Fired every time the rewarded video fails to be showed to user
     */
    void onRewardedVideoFailedToShow();

    /**
     * Fired every time when the user closes the the rewarded video
     */
    void onRewardedVideoClosed();
}
