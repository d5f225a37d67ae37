package com.onesignal;

/** Stand-in for OneSignal (a push service, not to be had here): the id under which a notification was posted. */
public class OSNotificationDisplayedResult {
    public int androidNotificationId;
}
