package com.onesignal;

/** Stand-in for OneSignal (a push service, not to be had here): a push as it was received. */
public class OSNotificationReceivedResult {
    public OSNotificationPayload payload = new OSNotificationPayload();
}
