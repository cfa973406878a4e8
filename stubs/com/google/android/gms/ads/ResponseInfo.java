/* Stand-in for Google Mobile Ads (not served here): no mediation adapter serves the stand-in's ads. */
package com.google.android.gms.ads;

public class ResponseInfo {
    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return null;
    }
}
