package com.onesignal;

/** Stand-in for OneSignal (a push service, not to be had here): how a notification was tapped. */
public class OSNotificationAction {
    public enum ActionType {
        Opened,
        ActionTaken
    }

    public ActionType type;
    public String actionID;
}
