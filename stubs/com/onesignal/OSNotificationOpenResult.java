package com.onesignal;

/** Stand-in for OneSignal (a push service, not to be had here): a tapped notification and the action taken on it. */
public class OSNotificationOpenResult {
    public OSNotification notification = new OSNotification();
    public OSNotificationAction action = new OSNotificationAction();
}
