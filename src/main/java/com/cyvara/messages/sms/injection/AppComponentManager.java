package com.cyvara.messages.sms.injection;

import android.app.Application;

/**
 * Holds the app's component; init runs once, in MessApplication.onCreate before its inject.
 */
public class AppComponentManager {

    static AppComponent appComponent;

    public static void init(Application application) {
        appComponent = DaggerAppComponent.builder().application(application).build();
    }
}
