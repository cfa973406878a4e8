package com.core.adslib.sdk;

/**
 * Where a loaded native ad goes: into the caller's container, or into one of the two caches.
 */
public enum NativeType {
    NATIVE_NORMAL, NATIVE_CACHE_1, NATIVE_CACHE_2
}
