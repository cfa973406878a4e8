/*
 * Callbacks that report display, click, close and see-all events, each tagged with an event
 * string.
 */
package com.core.adslib.sdk.crossads;

public interface CrossTrackingListener {
    void onDisplayView(String typeAds);
    void onClickView(String typeAds);
    void onCloseView(String typeAds);
    void onSponsoredAllClick(String typeAds);
}
