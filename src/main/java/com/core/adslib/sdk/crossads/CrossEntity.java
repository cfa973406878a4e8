/*
 * Data holder for one promoted app: its id, link and app details, plus image URLs prefetched on
 * the home screen and used by the icon adapter.
 */
package com.core.adslib.sdk.crossads;

public class CrossEntity {
    public int id;
    public String link;

    public String pubName;
    public String appName;
    public String appId;
    public String appUrl;
    public String shortDesc;
    public String ratingCount;
    public String downloadCount;

    public String iconUrl;
    public String iconUrlFull;

    public String nativeUrl;
    public String storeUrl;
    public String popupUrl;
}
