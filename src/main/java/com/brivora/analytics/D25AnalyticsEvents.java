/*
 * Keeps one Google Analytics tracker behind a lazily created singleton so callers can report
 * events. The first getInstance call builds the tracker from its context, and later calls return
 * that same instance whatever context they pass. sendGoogleAnalyticsEvent sends only while a
 * tracker exists. destroy flushes queued hits and drops the tracker, after which sends silently do
 * nothing.
 */
package com.brivora.analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class D25AnalyticsEvents {

    //Google Analytics Properties
    private final boolean ANALYTICS_ENABLED = true;
    private final String ANALYTICS_ID = "UA-00000000-0"; // Tracking ID

    private static D25AnalyticsEvents mInstance;

    private Context mContext = null;

    private Tracker mTracker = null;

    /**
     * A null context leaves both fields null, so that instance never sends anything.
     */
    private D25AnalyticsEvents(Context context){
        if(context != null){
            this.mContext = context;
            mTracker = getDefaultTracker();
        }
    }

    public static D25AnalyticsEvents getInstance(Context context) {
        // Only the first caller's context is ever used; if it was null, the instance stays a
        // permanent no-op.
        if (mInstance == null) {
            mInstance = new D25AnalyticsEvents(context);
        }
        return mInstance;
    }

    private Tracker getDefaultTracker() {
        return GoogleAnalytics.getInstance(mContext).newTracker(ANALYTICS_ID);
    }

    public void sendGoogleAnalyticsEvent(String screenName,String category, String action, String label){
        // Null or empty arguments become fixed placeholder strings, so every event carries all
        // four fields.
        if(screenName == null || screenName.isEmpty()) screenName = "default screen";
        if(category == null || category.isEmpty()) category = "default category";
        if(action == null || action.isEmpty()) action = "default action";
        if(label == null || label.isEmpty()) label = "default label";

        if(null != mTracker){
            // set screen name.
            mTracker.setScreenName(screenName);

            // send event
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .build());
        }

    }

    public void destroy(){
        if (null != mTracker) {
            // Pushes locally queued hits out before the tracker is cleared; nulling it also makes
            // repeated destroy calls no-ops.
            GoogleAnalytics.getInstance(mContext).dispatchLocalHits();
            mTracker = null;
        }

    }
}
