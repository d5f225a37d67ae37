package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

/**
 * Stand-in for OneSignal (a push service, not to be had here): init() registers the handler for
 * opened notifications, and notificationTapped is where a tap on a shown notification arrives.
 */
public class OneSignal {
    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    private static NotificationOpenedHandler notificationOpenedHandler;

    /**
     * The context is ignored in this stub, whereas OneSignal uses it to set up the SDK.
     */
    public static Builder startInit(Context context) {
        return new Builder();
    }

    /**
     * A tap on a notification that carries additionalData: on one of its action buttons when
     * actionID is given, else on the notification itself.
     */
    public static void notificationTapped(JSONObject additionalData, String actionID) {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification.payload.additionalData = additionalData;
        result.action.actionID = actionID;
        result.action.type = actionID == null ? OSNotificationAction.ActionType.Opened : OSNotificationAction.ActionType.ActionTaken;
        notificationOpenedHandler.notificationOpened(result);
    }

    public static class Builder {
        private NotificationOpenedHandler handler;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        public void init() {
            notificationOpenedHandler = handler;
        }
    }
}
