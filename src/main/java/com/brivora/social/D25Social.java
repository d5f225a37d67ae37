/*
 * Starts Android activities for sharing text and for opening a store page, both through
 * D25Common.CocosActivity, which has to be set before either call.
 */
package com.brivora.social;

import android.content.Intent;
import android.net.Uri;

import com.brivora.D25Common;

/**
 * Sharing and rating, started from the running activity.
 */
public class D25Social {
    private static final String URL_STORE_PAGE = "market://details?id=";

    public static void onShare(String title, String message, String url) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        // String concatenation turns a null message or url into the text "null".
        shareIntent.putExtra(Intent.EXTRA_TEXT, message + " " + url);
        D25Common.CocosActivity.startActivity(Intent.createChooser(shareIntent, title));
    }

    public static void onRate(String packageName) {
        D25Common.CocosActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URL_STORE_PAGE + packageName)));
    }
}
