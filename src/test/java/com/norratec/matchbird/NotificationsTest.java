/*
 * Drives notification taps and pushes under Robolectric and checks what the app does with them. A
 * tap has to start AppActivity in a new, cleared task and carry the routing extras taken from the
 * notification data. Started with that intent, AppActivity then has to open the matching store
 * page. A push sent to MyNotificationExtenderService has to show exactly one notification built by
 * the app.
 */
package com.norratec.matchbird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.onesignal.OneSignal;

import java.util.List;

import org.cocos2dx.cpp.AppActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Taps a notification and returns the AppActivity intent that the tap started. */
    private Intent tap(JSONObject additionalData, String actionID) {
        OneSignal.notificationTapped(additionalData, actionID);
        // getNextStartedActivity pops the oldest recorded start, so each tap consumes its own
        // intent; if nothing started it gives null and the next line throws.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, AppActivity.class), started.getComponent());
        // The flags must equal exactly these two, not merely include them.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
        return started;
    }

    /** Starts AppActivity with the intent a tap started and returns the page that it opens. */
    private String pageOpenedBy(Intent tapped) {
        // setup runs the activity through onCreate, so AppActivity reads the extras and starts the
        // store page before this returns.
        Robolectric.buildActivity(AppActivity.class, tapped).setup();
        return shadowOf(app).getNextStartedActivity().getDataString();
    }

    @Test
    public void pushShowsItsOwnNotificationInstead() throws Exception {
        // getServiceInfo throws NameNotFoundException when the manifest does not declare the
        // service, failing the test here first.
        app.getPackageManager().getServiceInfo(new ComponentName(app, MyNotificationExtenderService.class), 0);
        Intent push = new Intent(app, MyNotificationExtenderService.class)
                .putExtra("title", "Daily bonus")
                .putExtra("body", "Your birds are waiting");
        // Delivers push with flags 0 and start id 1.
        Robolectric.buildService(MyNotificationExtenderService.class, push).create().startCommand(0, 1);

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Daily bonus", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(shown.get(0).getLargeIcon());
        assertEquals(0xFF0000FF, shown.get(0).color);
    }

    @Test
    public void rateUsTapOpensTheRatePage() throws Exception {
        Intent tapped = tap(new JSONObject().put("activityToBeOpened", "RateUs"), null);
        assertEquals("RateUs", tapped.getStringExtra("activityToBeOpened"));
        // AppActivity answers RateUs with D25Main.rateApp, which opens the market page of the
        // app's own package.
        assertEquals("market://details?id=com.norratec.matchbird", pageOpenedBy(tapped));
    }

    @Test
    public void tapRoutes() throws Exception {
        // AppActivity reads the target package from the extra "rediectto", so this expects the tap
        // to carry redirectPackage under that name.
        Intent clickBanner = tap(new JSONObject().put("activityToBeOpened", "ClickBanner").put("redirectPackage", "com.example.other"), null);
        assertEquals("ClickBanner", clickBanner.getStringExtra("activityToBeOpened"));
        assertEquals("market://details?id=com.example.other", pageOpenedBy(clickBanner));

        // A ClickBanner tap without redirectPackage, and a tap with no data at all, still start
        // AppActivity, but with no routing extra.
        assertFalse(tap(new JSONObject().put("activityToBeOpened", "ClickBanner"), null).hasExtra("activityToBeOpened"));
        assertFalse(tap(null, null).hasExtra("activityToBeOpened"));

        // A tap with an action id shows a toast naming the button.
        tap(new JSONObject(), "ActionOne");
        assertEquals("ActionOne Button was pressed", ShadowToast.getTextOfLatestToast());
    }
}
