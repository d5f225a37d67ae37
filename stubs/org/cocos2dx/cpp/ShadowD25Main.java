package org.cocos2dx.cpp;

import com.brivora.D25Main;

import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's native library, which can't be loaded here: a Robolectric shadow that
 * takes D25Main's two native callbacks and counts them, so that a run sees the game was told.
 * robolectric.properties registers it.
 */
@Implements(D25Main.class)
public class ShadowD25Main {
    public static final AtomicInteger adClosedCallbacks = new AtomicInteger();
    public static final AtomicInteger rewardedVideoCloseCallbacks = new AtomicInteger();

    /**
     * These count calls instead of passing them to the game's native code.
     */
    @Implementation
    protected static void onAdClosedCallback() {
        adClosedCallbacks.incrementAndGet();
    }

    @Implementation
    protected static void onRewardedVideoCloseCallback() {
        rewardedVideoCloseCallbacks.incrementAndGet();
    }
}
