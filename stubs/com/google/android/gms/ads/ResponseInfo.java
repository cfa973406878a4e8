package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served here): no mediation adapter serves the stand-in's ads. */
public class ResponseInfo {
    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return null;
    }
}
