/*
 * Intercepts each incoming OneSignal notification and displays it itself. An extender adds the
 * launcher icon as large icon and a blue accent. The code then logs the Android notification id
 * and returns true, so the default display does not also appear.
 */
package com.norratec.matchbird;

import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationDisplayedResult;
import com.onesignal.OSNotificationReceivedResult;

import java.math.BigInteger;

public class MyNotificationExtenderService extends NotificationExtenderService {
  @Override
  protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {
    OverrideSettings overrideSettings = new OverrideSettings();
    overrideSettings.extender = new NotificationCompat.Extender() {
      // The color is parsed through BigInteger because 0xFF0000FF exceeds Integer.MAX_VALUE;
      // intValue wraps it to the negative int that Android reads as opaque blue ARGB.
      @Override
      public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
        // Sets the large icon and the notification color to blue.
        builder.setLargeIcon(BitmapFactory.decodeResource(MainApplication.getContext().getResources(), R.mipmap.ic_launcher)).setColor(new BigInteger("FF0000FF", 16).intValue());
        return builder;
      }
    };

    // The returned result carries the id Android assigned to the notification built with these
    // overrides.
    OSNotificationDisplayedResult displayedResult = displayNotification(overrideSettings);
    Log.d("OneSignalExample", "Notification displayed with id: " + displayedResult.androidNotificationId);

    // Return true to stop the original notification from displaying.
    return true;
  }
}
