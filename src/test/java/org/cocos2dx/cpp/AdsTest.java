/*
 * Exercises D25Main's ad calls from a thread named GLThread, as the game makes them. Results are
 * read in two places: the lines that ads log under "Ads" when shown, and the close counters kept
 * by ShadowD25Main. Ads answer on the main looper, so checks idle it first. Counts are taken
 * relative to the value read at the start of each test.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.AppActivityTest.banner;
import static org.cocos2dx.cpp.AppActivityTest.connect;
import static org.cocos2dx.cpp.AppActivityTest.launch;
import static org.cocos2dx.cpp.AppActivityTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.brivora.D25Main;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Calls D25Main as the game does, from its own thread; the bridge's state lives on across tests. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Expected log lines for a show of the AdMob interstitial and of the Tappx one.
     */
    private static final String ADMOB = "showing ca-app-pub-0000000000000000/0000000000";
    private static final String TAPPX = "showing /0000000000/Pub-00000-Android-0000";

    private static <T> T fromGameThread(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task, "GLThread").start();
        // get blocks until the call has returned on the other thread and rethrows any failure
        // wrapped in ExecutionException.
        return task.get();
    }

    private static void onGameThread(Runnable call) throws Exception {
        // Executors.callable wraps the Runnable so that it returns null.
        fromGameThread(Executors.callable(call));
    }

    private static void showInterstitial(int type) throws Exception {
        onGameThread(() -> D25Main.showInterstitial(type));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int closed() {
        // The counter keeps running across tests, so only differences from an earlier reading mean
        // anything.
        return ShadowD25Main.adClosedCallbacks.get();
    }

    /** What the ad stand-in showed since the last call. */
    private static List<String> shown() {
        List<String> shown = logged("Ads");
        // Clearing the log means the next call sees only shows made after this one.
        ShadowLog.clear();
        return shown;
    }

    @Test
    public void initInterstitialIsShownAndClosedOnce() throws Exception {
        ActivityController<AppActivity> activity = launch();
        int closed = closed();
        shown();

        showInterstitial(1);
        // The close waits on the ad's callback, which is posted to the main looper, so nothing is
        // counted yet.
        assertEquals(closed, closed());
        idle();
        assertEquals(List.of(ADMOB), shown());
        assertEquals(closed + 1, closed());
        // Sleeps 3.5 s, past the fallback close that interstitialRules waits for, to show that an
        // ad already closed gets no second close.
        Thread.sleep(3500);
        assertEquals(closed + 1, closed());

        activity.pause().stop().destroy();
        // Destroying lets the bridge dispatch its analytics; the launch interstitial must have
        // sent exactly one ADS_ON_INIT hit in category Admob.
        assertEquals(1, logged("GAv4").stream().filter(hit -> hit.contains("&ea=ADS_ON_INIT, &ec=Admob")).count());
    }

    @Test
    public void interstitialRules() throws Exception {
        launch();
        int closed = closed();
        shown();

        // in game only every third call shows
        showInterstitial(2);
        showInterstitial(2);
        // The two calls that show nothing are still reported closed, at once and without idling.
        assertEquals(closed + 2, closed());
        idle();
        assertEquals(List.of(), shown());
        showInterstitial(2);
        idle();
        assertEquals(List.of(ADMOB), shown());
        assertEquals(closed + 3, closed());

        connect(false); // the loaded ads stay, and no ad loads again once shown
        // after an Admob show the next one goes to Tappx, and then back to Admob
        showInterstitial(3);
        idle();
        assertEquals(List.of(TAPPX), shown());
        showInterstitial(3);
        idle();
        assertEquals(List.of(ADMOB), shown());
        assertEquals(closed + 5, closed());

        // an ad that never opens is closed by the fallback
        showInterstitial(3);
        idle();
        assertEquals(List.of(), shown());
        assertEquals(closed + 5, closed());
        // 3.5 s passes the fallback delay, which brings the count from closed + 5 to closed + 6.
        Thread.sleep(3500);
        assertEquals(closed + 6, closed());

        // with no ad loaded the game is told at once
        showInterstitial(1);
        // Without idling the close is already counted, so the call reports it before returning.
        assertEquals(closed + 7, closed());
    }

    @Test
    public void bannerShowsAndHides() throws Exception {
        View banner = banner(launch().get());
        onGameThread(D25Main::showBanner);
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        onGameThread(D25Main::hideBanner);
        idle();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void rewardedVideo() throws Exception {
        launch();
        int closed = ShadowD25Main.rewardedVideoCloseCallbacks.get();
        // The answer is computed on the game thread and handed back through the FutureTask.
        assertTrue(fromGameThread(D25Main::isRewardedVideoAvailable));
        onGameThread(D25Main::showRewardedVideo);
        idle();
        assertEquals(closed + 1, ShadowD25Main.rewardedVideoCloseCallbacks.get());
        assertTrue("a closed video reloads", fromGameThread(D25Main::isRewardedVideoAvailable));

        // Offline, the reload that follows this show fails, so the next poll finds no video.
        connect(false);
        onGameThread(D25Main::showRewardedVideo);
        idle();
        assertEquals(closed + 2, ShadowD25Main.rewardedVideoCloseCallbacks.get());
        connect(true);
        // This false poll starts a load, which is answered online once the looper idles, so the
        // next poll reads true.
        assertFalse(fromGameThread(D25Main::isRewardedVideoAvailable));
        idle();
        assertTrue("a poll with none ready loads again", fromGameThread(D25Main::isRewardedVideoAvailable));
    }
}
