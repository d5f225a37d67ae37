package com.onesignal;

import org.json.JSONObject;

/** Stand-in for OneSignal (a push service, not to be had here): what a push carries. */
public class OSNotificationPayload {
    public String title;
    public String body;
    public JSONObject additionalData;
}
