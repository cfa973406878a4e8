/* Stand-in for the AdMob adapter (not served here): only its class names a request's extras. */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
