/* Stand-in for the AppsFlyer SDK (not served here): records start-up in the log, sends nothing. */
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private String devKey;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, Object conversionListener, Context context) {
        this.devKey = devKey;
        return this;
    }

    public void start(Context context) {
        Log.d("AppsFlyerLib", "start " + context.getPackageName() + (devKey == null ? " without init" : ""));
    }
}
