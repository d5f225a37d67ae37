/*
 * Checks that D25AnalyticsEvents queues event hits, filling null or empty fields with defaults.
 * The hits are dispatched to the log under GAv4 only when AppActivity is destroyed.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.AppActivityTest.launch;
import static org.cocos2dx.cpp.AppActivityTest.logged;
import static org.junit.Assert.assertEquals;

import com.brivora.analytics.D25AnalyticsEvents;
import com.google.android.gms.analytics.GoogleAnalytics;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private static List<String> dispatchedHits() {
        return logged("GAv4");
    }

    @Test
    public void hitsCarryTheFieldsOrTheDefaultsAndCloseDispatchesThem() {
        ActivityController<AppActivity> activity = launch();
        D25AnalyticsEvents events = D25AnalyticsEvents.getInstance(activity.get());
        // A null and an empty argument both come out as the default values, as the first expected
        // hit shows.
        events.sendGoogleAnalyticsEvent(null, "", null, "");
        events.sendGoogleAnalyticsEvent("Menu", "Button", "Tap", "Play");
        assertEquals(List.of(), dispatchedHits());

        activity.pause().stop().destroy();
        // Keys appear sorted because the tracker copies each hit into a TreeMap before queuing it.
        assertEquals(List.of(
                "hit dispatched: {&cd=default screen, &ea=default action, &ec=default category, &el=default label, &t=event, &tid=UA-00000000-0}",
                "hit dispatched: {&cd=Menu, &ea=Tap, &ec=Button, &el=Play, &t=event, &tid=UA-00000000-0}"), dispatchedHits());

        // after destroy, sends are dropped
        events.sendGoogleAnalyticsEvent("Menu", "Button", "Tap", "Again");
        // Forcing a dispatch shows that the late hit was never queued, not just held back.
        GoogleAnalytics.getInstance(activity.get()).dispatchLocalHits();
        assertEquals(2, dispatchedHits().size());
    }
}
