package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served here): revenue of an impression. */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
