package com.core.adslib.sdk.rate;

/**
 * Told the star rating when the user goes on to rate the app on the store.
 */
public interface ReviewListener {
    void onReview(int stars);
}
