/* Stand-in for AppsFlyer's ad-revenue connector (not served here): the mediation that served an ad. */
package com.appsflyer.adrevenue.adnetworks.generic;

public enum MediationNetwork {
    googleadmob
}
