/* Stand-in for AppsFlyer's purchase connector (not served here): the app store observed. */
package com.appsflyer.api;

public enum Store {
    GOOGLE
}
