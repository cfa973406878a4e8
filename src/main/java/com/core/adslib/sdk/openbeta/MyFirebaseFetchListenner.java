/*
 * Callback whose only method reports a failed fetch, passing no error details.
 */
package com.core.adslib.sdk.openbeta;

public interface MyFirebaseFetchListenner {

    void onFetchFail();
}
