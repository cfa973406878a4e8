/*
 * Formats tracking events as log lines under the "FIREBASE " tag through AdsTestUtils.logs;
 * nothing else is sent from here.
 */
package com.core.adslib.sdk.openbeta;

import com.core.adslib.sdk.nonecopy.AdsTestUtils;

public class MyTracking {
    public static void logEventFirebase(String id, String value) {
        AdsTestUtils.logs("FIREBASE ", id + " ,value " + value);
    }

    public static void logEventFirebase(String id) {
        AdsTestUtils.logs("FIREBASE ", id);
    }
}
