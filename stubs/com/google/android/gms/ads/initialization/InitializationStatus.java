package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads (not served here): the stand-in has no adapters to report. */
public class InitializationStatus {
}
