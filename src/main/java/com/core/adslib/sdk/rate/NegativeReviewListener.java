package com.core.adslib.sdk.rate;

/**
 * Listener for a low rating; FiveStarsDialog keeps it but calls nothing on it.
 */
public interface NegativeReviewListener {
}
