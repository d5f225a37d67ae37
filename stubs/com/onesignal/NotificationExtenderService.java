/*
 * Builds a received result from an intent's title, body and JSON additionalData extras, offers it
 * to onNotificationProcessing, and posts it with empty overrides when that returns false.
 * displayNotification uses the result from the latest onStartCommand and numbers posts from a
 * static counter starting at 1.
 */
package com.onesignal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for OneSignal (a push service, not to be had here). A push reaches the service as an
 * Intent whose extras "title", "body" and "additionalData" (a JSON object) carry it. The service
 * hands it to onNotificationProcessing, and shows it as it came when that returns false.
 */
public abstract class NotificationExtenderService extends Service {
    private static final String CHANNEL_ID = "default";
    private static int lastNotificationId;

    private OSNotificationReceivedResult currentNotification;

    public static class OverrideSettings {
        public NotificationCompat.Extender extender;
    }

    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        currentNotification = new OSNotificationReceivedResult();
        currentNotification.payload.title = intent.getStringExtra("title");
        currentNotification.payload.body = intent.getStringExtra("body");
        String additionalData = intent.getStringExtra("additionalData");
        try {
            currentNotification.payload.additionalData = additionalData == null ? null : new JSONObject(additionalData);
        } catch (JSONException e) {
            throw new IllegalArgumentException("additionalData is not a JSON object", e);
        }
        if (!onNotificationProcessing(currentNotification)) {
            displayNotification(new OverrideSettings());
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Posts the notification being processed, with the override's extender applied. */
    public OSNotificationDisplayedResult displayNotification(OverrideSettings overrideSettings) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(currentNotification.payload.title)
                .setContentText(currentNotification.payload.body)
                .setSmallIcon(getApplicationInfo().icon);
        if (overrideSettings.extender != null) {
            builder.extend(overrideSettings.extender);
        }
        OSNotificationDisplayedResult displayedResult = new OSNotificationDisplayedResult();
        displayedResult.androidNotificationId = ++lastNotificationId;
        notificationManager.notify(displayedResult.androidNotificationId, builder.build());
        return displayedResult;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
