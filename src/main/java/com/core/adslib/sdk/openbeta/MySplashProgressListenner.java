package com.core.adslib.sdk.openbeta;

/**
 * Progress of the splash countdown: onStartProgess gets the milliseconds per tick, ticks run 0 to 99.
 */
public interface MySplashProgressListenner {
    void onStartProgess(int max);

    void onUpdateProgress(int progress);

    void onFinishProgress();
}
