package com.core.support.baselib;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
