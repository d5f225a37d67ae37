/*
 * Provides helpers that the other activity tests import: launching AppActivity from the manifest's
 * launcher intent, switching the reported network on or off, reading log messages by tag, and
 * finding the banner view. Its own test checks that the application context is kept. Launching
 * online must build a hidden banner and load both interstitials and the rewarded video; launching
 * offline must add no banner and leave all three ads unavailable.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import com.brivora.ads.AdmobInterstitial;
import com.brivora.ads.AdmobRewarded;
import com.brivora.ads.TappxInterstitial;
import com.google.android.gms.ads.AdView;
import com.norratec.matchbird.MainApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /** Starts AppActivity through the manifest's launcher entry, as Android does. */
    static ActivityController<AppActivity> launch() {
        Context app = RuntimeEnvironment.getApplication();
        // Resolving the launcher intent checks the manifest's launcher entry, so every test that
        // launches fails if that entry names another activity.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(AppActivity.class.getName(), launcher.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so D25Main.initialize has run
        // when this returns.
        return Robolectric.buildActivity(AppActivity.class, launcher).setup();
    }

    static void connect(boolean connected) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes getActiveNetworkInfo return null, which ads read as offline.
        shadowOf(connectivity).setActiveNetworkInfo(connected
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
    }

    /** The messages logged under the tag. */
    static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The banner, in the layer that it adds over the activity's content, or null. */
    static AdView banner(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Expects the banner's layer to be the first child of content and the AdView to be that
        // layer's first child; any other view there throws ClassCastException.
        return content.getChildCount() == 0 ? null : (AdView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void startsTheBridgeOnlyWithAConnection() {
        assertSame(RuntimeEnvironment.getApplication(), MainApplication.getContext());

        connect(false);
        // Offline the bridge adds no layer, so banner gives null.
        assertNull(banner(launch().get()));
        assertFalse(AdmobInterstitial.isInterstitialAvailable());
        assertFalse(AdmobRewarded.isRewardedVideoAvailable());
        assertFalse(TappxInterstitial.isAvailable());

        connect(true);
        AdView banner = banner(launch().get());
        // The banner starts hidden until the game calls showBanner.
        assertEquals(View.GONE, banner.getVisibility());
        // These read true without idling the looper, so the loads must be answered before setup
        // returns.
        assertTrue(AdmobInterstitial.isInterstitialAvailable());
        assertTrue(AdmobRewarded.isRewardedVideoAvailable());
        assertTrue(TappxInterstitial.isAvailable());
    }
}
