/*
 * Handles taps on OneSignal notifications by starting AppActivity in a fresh task, with extras
 * chosen from the payload's additional data. The activityToBeOpened key picks the branch.
 * ActivityQuotes needs all its quote fields present and value true, yet adds no extras. RateUs
 * passes its key, and ClickBanner also passes the redirect package. Anything else, or a missing
 * payload, just opens the activity. Action-button taps also show a toast for two known button ids.
 */
package com.norratec.matchbird;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.cocos2dx.cpp.AppActivity;
import org.json.JSONObject;

public class MyNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
  // This fires when a notification is opened by tapping on it.
  @Override
  public void notificationOpened(OSNotificationOpenResult result) {
    OSNotificationAction.ActionType actionType = result.action.type;
    JSONObject data = result.notification.payload.additionalData;
    String customKey;
    Log.w("div", "data:-" + data);
    if (data != null) {
      // With a null fallback, absent keys come back as null, so each later null check tests
      // whether the key was sent.
      customKey = data.optString("activityToBeOpened", null);
      String quote_id = data.optString("quote_id",null);
      String type = data.optString("type",null);
      String ItemID = data.optString("ItemID",null);
      String name = data.optString("Name",null);
      // A missing value defaults to false, which alone blocks the ActivityQuotes branch.
      Boolean value = data.optBoolean("value",false);
      String redirect = data.optString("redirectPackage",null);
      // Every field must be present. For example, ActivityQuotes with quote_id but no ItemID fails
      // here, matches neither later key, and reaches the plain default launch.
      if (customKey != null && quote_id != null && type != null && name != null && value == true && ItemID != null && customKey.equals("ActivityQuotes")) {
        Log.i("OneSignalExample", "customkey set with value: " + customKey);
        Log.i("OneSignalExample", "customkey set with value: " + data.optString("category_id",null));
        Intent intent = new Intent(MainApplication.getContext(), AppActivity.class);
        // NEW_TASK is required to start an activity from an application context; CLEAR_TASK
        // discards existing activities so AppActivity starts alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MainApplication.getContext().startActivity(intent);
      } else if (customKey != null && customKey.equals("RateUs")) {
        Log.i("OneSignalExample", "customkey set with value: " + customKey);
        Intent intent = new Intent(MainApplication.getContext(), AppActivity.class);
        intent.putExtra("activityToBeOpened","RateUs");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MainApplication.getContext().startActivity(intent);
      } else if (customKey != null && customKey.equals("ClickBanner") && redirect!=null) {
        Log.i("OneSignalExample", "customkey set with value: " + customKey);
        Intent intent = new Intent(MainApplication.getContext(), AppActivity.class);
        intent.putExtra("activityToBeOpened","ClickBanner");
        // Whatever reads this extra must use the key exactly as spelled here.
        intent.putExtra("rediectto",redirect);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MainApplication.getContext().startActivity(intent);
      } else {
        Intent intent = new Intent(MainApplication.getContext(), AppActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MainApplication.getContext().startActivity(intent);
      }
    } else {
      Intent intent = new Intent(MainApplication.getContext(), AppActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      MainApplication.getContext().startActivity(intent);
    }

    // This runs after the activity has already been started, whichever branch ran above.
    if (actionType == OSNotificationAction.ActionType.ActionTaken) {
      Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID);

      // Button ids other than ActionOne and ActionTwo are only logged.
      if (result.action.actionID.equals("ActionOne"))
        Toast.makeText(MainApplication.getContext(), "ActionOne Button was pressed", Toast.LENGTH_LONG).show();
      else if (result.action.actionID.equals("ActionTwo"))
        Toast.makeText(MainApplication.getContext(), "ActionTwo Button was pressed", Toast.LENGTH_LONG).show();
    }
  }
}
