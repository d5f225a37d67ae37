package com.google.android.gms.analytics;

import java.util.Map;
import java.util.TreeMap;

/** Stand-in for Google Analytics (its service is not to be had here): queues each hit with its tracking id and the current screen name. */
public class Tracker {
    private final GoogleAnalytics analytics;
    private final String trackingId;
    private String screenName;

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new TreeMap<>(params);
        hit.put("&tid", trackingId);
        hit.put("&cd", screenName);
        analytics.queue(hit);
    }
}
