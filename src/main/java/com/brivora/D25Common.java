/*
 * Shares the Cocos2d-x activity with other classes, reports whether a network connection is
 * active, and writes info logs only when the debug flag is on.
 */
package com.brivora;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

public class D25Common {
    public static Cocos2dxActivity CocosActivity = null;
    private static boolean DEBUG_ON;
    private static String DEBUG_TAG = "D-25";

    public static boolean isInternetConnected() {
        // CocosActivity must be set first; having no active network yields false.
        NetworkInfo activeNetwork = ((ConnectivityManager) CocosActivity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static void writeLog(String message) {
        if (DEBUG_ON) {
            Log.i(DEBUG_TAG, message);
        }
    }
}
