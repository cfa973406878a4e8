/*
 * Passed by LoggerSync.loadConfig to ConfigFetcher; reports only success or failure, with no data.
 */
package com.core.support.baselib;

public interface ConfigListener {
    void onSuccessMessage();

    void onErrorMessage();
}
