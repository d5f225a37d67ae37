package com.onesignal;

/** Stand-in for OneSignal (a push service, not to be had here): a notification. */
public class OSNotification {
    public OSNotificationPayload payload = new OSNotificationPayload();
}
