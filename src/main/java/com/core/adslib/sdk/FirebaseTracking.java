package com.core.adslib.sdk;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends the ads library's events to Firebase Analytics.
 */
public class FirebaseTracking {
    public static void logEventFirebase(Context context, String event) {
        FirebaseAnalytics.getInstance(context).logEvent(event, null);
    }
}
