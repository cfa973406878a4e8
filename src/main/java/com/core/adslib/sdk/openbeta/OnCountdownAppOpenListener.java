/*
 * Callbacks for a countdown's total length, each tick and its end.
 */
package com.core.adslib.sdk.openbeta;

public interface OnCountdownAppOpenListener {
    void onCountdownStart(long totalMs);

    void updateProgress(long tick);

    void onCountdownComplete();
}
