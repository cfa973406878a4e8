/*
 * Callbacks for unlocking, load failure and retry of a rewarded video.
 */
package com.core.adslib.sdk;

public interface RewardedVideoListener {
    void onUnlockFeatures();

    void onRewardedVideoAdLoadedFail();

    void onRetryVideoReward();
}
