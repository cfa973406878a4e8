package com.appsflyer.adrevenue.adnetworks.generic;

/** Stand-in for AppsFlyer's ad-revenue connector (not served here): the mediation that served an ad. */
public enum MediationNetwork {
    googleadmob
}
