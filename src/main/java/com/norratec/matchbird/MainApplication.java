package com.norratec.matchbird;

import android.app.Application;
import android.content.Context;

import com.onesignal.OneSignal;

/**
 * Keeps the application context for the notification classes and registers the handler for
 * opened notifications.
 */
public class MainApplication extends Application {
  private static Context context;

  @Override
  public void onCreate() {
    super.onCreate();
    // getContext gives null until this line runs; it is set before OneSignal starts, so callbacks
    // from that point on see it.
    context = getApplicationContext();
    OneSignal.startInit(this)
        .setNotificationOpenedHandler(new MyNotificationOpenedHandler())
        .init();
  }

  public static Context getContext() {
    return context;
  }
}
