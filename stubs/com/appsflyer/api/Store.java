package com.appsflyer.api;

/** Stand-in for AppsFlyer's purchase connector (not served here): the app store observed. */
public enum Store {
    GOOGLE
}
