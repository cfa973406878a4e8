/*
 * Application base class that creates the shared AppContext and logger at startup and offers
 * separate calls to set up AppsFlyer and Firebase, to create the app-open manager and to load the
 * app-open and splash interstitial ads. The static AppOpenManager stays null until
 * initOnlyAppOpenAfterApplyer runs.
 */
package com.core.adslib.sdk.openbeta;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDexApplication;

import com.core.adslib.sdk.AppsFlyerTracking;
import com.core.support.baselib.LoggerSync;
import com.google.firebase.FirebaseApp;

public class BaseOpenApplication extends MultiDexApplication {
    public static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before anything else because InterSplashManager and OneRewardAdsUtils read
        // AppContext.get().getContext().
        AppContext.create(getApplicationContext());//must init to get context in app
        LoggerSync.init(this);
    }

    public void initAppsFlyerInApplicatonBeforeAppOpen() {
        AppsFlyerTracking.initAppsFlyer(this);
        FirebaseApp.initializeApp(this);
    }

    public void initOnlyAppOpenAfterApplyer() {
        appOpenManager = new AppOpenManager(this);
    }


    public void loadAd(@NonNull Activity activity) {
        // getAppOpenManager returns null until initOnlyAppOpenAfterApplyer has run, so this call
        // must come after it.
        getAppOpenManager().loadAd(activity);
        InterSplashManager.getInstance().loadAd(activity);
    }

    public static AppOpenManager getAppOpenManager() {
        return appOpenManager;
    }
}
