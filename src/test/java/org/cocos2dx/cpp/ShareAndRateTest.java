/*
 * Calls D25Main's share and rate entry points after launching AppActivity and checks the activity
 * each one starts. Sharing must start a chooser around a plain-text send whose text ends with the
 * app's store link. Rating must start a view intent for the app's market page.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.AppActivityTest.launch;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brivora.D25Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareAndRateTest {
    private static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void shareAppOpensATextChooser() {
        launch();
        D25Main.shareApp("Match Bird", "Play with me!");

        Intent chooser = nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT; this typed getParcelableExtra
        // overload needs API 33.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The store link follows the message after a single space.
        assertEquals("Play with me! https://play.google.com/store/apps/details?id=com.norratec.matchbird", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateAppOpensTheStorePage() {
        launch();
        D25Main.rateApp();

        Intent rate = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.norratec.matchbird", rate.getDataString());
    }
}
