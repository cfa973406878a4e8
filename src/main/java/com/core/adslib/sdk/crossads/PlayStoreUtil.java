/*
 * openPlayApp tries the market scheme first. When no app handles it, it falls back to the web
 * store page through openUrl. If nothing can open a link at all, openUrl logs the error and
 * returns.
 */
package com.core.adslib.sdk.crossads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a promoted app's web page or its store page.
 */
public class PlayStoreUtil {
    public static void openUrl(Context context, String url) {
        try {
            // NEW_TASK lets a non-activity context, such as the application, start the viewer.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void openPlayApp(Context context, String appId) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            openUrl(context, "https://play.google.com/store/apps/details?id=" + appId);
        }
    }
}
