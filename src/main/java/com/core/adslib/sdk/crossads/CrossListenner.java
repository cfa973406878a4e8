/*
 * Callback type with no methods, passed to CrossUtils.getConfig.
 */
package com.core.adslib.sdk.crossads;

public interface CrossListenner {
}
