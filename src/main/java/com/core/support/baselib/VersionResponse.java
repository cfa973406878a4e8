package com.core.support.baselib;

/**
 * The short server answer: only the current config version.
 */
public class VersionResponse {
    private long versionCode;

    public long getVersionCode() {
        return versionCode;
    }
}
