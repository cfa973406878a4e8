/*
 * A single callback for when showing an ad has ended.
 */
package com.core.adslib.sdk.openbeta;

public interface OnShowAdCompleteListener {
    void onShowAdComplete();
}
