/*
 * Runs a splash screen that settles ad consent, starts the mobile ads SDK, shows loading progress
 * and then moves on to a main activity. initSplashView is handed a progress bar. It clears the
 * app-open manager's splash data, gathers consent when the network country is in the EU, and
 * registers a progress listener with that manager. The manager then drives the bar: from 90 on it
 * is asked to show a splash interstitial, and at finish the activity navigates on. Navigation
 * state lives partly in static flags on AppOpenManager, so onPause, onResume, onFinishProgress and
 * directToMainActivity all read and write the same background and main-activity flags.
 */
package com.core.adslib.sdk.openbeta;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.core.adslib.sdk.admob.AdCallback;
import com.core.adslib.sdk.nonecopy.AdsIdConstants;
import com.core.adslib.sdk.nonecopy.AdsTestUtils;
import com.google.android.adslib.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public class SplashBaseActivity extends AppCompatActivity {
    private static final String LOG_TAG = "SplashBaseActivity";
    private ProgressBar progressBar;
    /**
     * Set as soon as directToMainActivity runs; onResume and onBackPressed read it to tell that
     * navigation was already requested.
     */
    private boolean isDirectedToMainActivity = false;
    /**
     * Set when the countdown finished while the app was in the background, so onResume can still
     * open the main activity after an app-open ad has loaded.
     */
    private boolean isFixSplashPending = false;
    /**
     * Makes SDK initialization happen at most once, because initSplashView can request it both
     * directly and from the consent callback.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    private boolean isCountdownSplashFinish = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdsTestUtils.logs(LOG_TAG,"Splash onCreate");
        setContentView(R.layout.activity_splash_base);
        progressBar = findViewById(R.id.progressLoading);
        // A determinate bar on a 0 to 100 scale until a progress listener sets its own maximum.
        progressBar.setMax(100);
        progressBar.setIndeterminate(false);
    }

    /**
     * Entry point of the splash flow; it needs a non-null app-open manager from
     * BaseOpenApplication. Outside the EU the progress listener is registered at once. Inside the
     * EU registration waits for the consent callback, so the countdown starts only after consent
     * is settled.
     */
    public void initSplashView(ProgressBar progressBar) {
        BaseOpenApplication.getAppOpenManager().clearDataBeforeInitSplash();
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(this.getApplicationContext());
        if (AdsTestUtils.isNetworkCountryInEU(getApplicationContext())) {
            googleMobileAdsConsentManager.gatherConsentRechecktoShow(this, AdsIdConstants.Admob_APP_ID, error -> {
                if (error != null) {
                    AdsTestUtils.logs(LOG_TAG, String.format("%s: %s", error.getErrorCode(), error.getMessage()));
                }
                setProcessingforSplash(progressBar);
                // Checked again inside the callback because the consent form may have changed
                // whether ads can be requested.
                if (googleMobileAdsConsentManager.canRequestAds() || !AdsTestUtils.isNetworkCountryInEU(getApplicationContext())) {
                    AdsTestUtils.logs("initializeMobileAdsSdk from step1");
                    initializeMobileAdsSdk();
                }
                AdsTestUtils.logs("canRequestAds  from step1 " + googleMobileAdsConsentManager.canRequestAds());
            });
        } else {
            setProcessingforSplash(progressBar);
        }
        // Runs right after consent gathering starts, not after it ends. A user outside the EU, or
        // one whose earlier consent already allows ads, gets the SDK started without waiting. The
        // AtomicBoolean then stops the callback from starting it a second time.
        if (googleMobileAdsConsentManager.canRequestAds() || !AdsTestUtils.isNetworkCountryInEU(getApplicationContext())) {
            AdsTestUtils.logs("initializeMobileAdsSdk from step2");
            AdsTestUtils.logs(LOG_TAG, "canRequestAds 5 ");
            initializeMobileAdsSdk();
        }
    }

    private void setProcessingforSplash(ProgressBar progressBar) {
        // The listener is owned by the app-open manager, which calls these methods as loading
        // advances.
        BaseOpenApplication.getAppOpenManager().setProgressBarView(new MySplashProgressListenner() {
            @Override
            public void onStartProgess(int max) {
                if (progressBar != null) {
                    progressBar.setMax(max);
                    progressBar.setProgress(0);
                }
            }

            @Override
            public void onUpdateProgress(int progress) {
                if (progressBar != null) {
                    progressBar.setProgress(progress);
                }
                // Holds for every update at or above 90, so the interstitial request can be made
                // more than once. Both the next-action and ad-closed callbacks end in
                // directToMainActivity.
                if (progress >= 90) {
                    BaseOpenApplication.getAppOpenManager().showInterSplashWhenFinishProcess(SplashBaseActivity.this, new AdCallback() {
                        @Override
                        public void onNextAction() {
                            super.onNextAction();
                            directToMainActivity();
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            directToMainActivity();
                        }
                    });
                }
            }

            @Override
            public void onFinishProgress() {
                isCountdownSplashFinish = true;
                AdsTestUtils.logs(LOG_TAG,"isCountdownSplashFinish canRequestAds: "+GoogleMobileAdsConsentManager.getInstance(getApplicationContext()).canRequestAds());
                // In the EU the main activity opens here only if consent allows ads. Otherwise no
                // navigation happens in this method.
                if(AdsTestUtils.isNetworkCountryInEU(getApplicationContext()))
                {
                    if(GoogleMobileAdsConsentManager.getInstance(getApplicationContext()).canRequestAds())
                    {
                        // Skipped when the main activity is already open, so it is not started
                        // twice.
                        if (!AppOpenManager.isIsOpenMainActity()) {
                            AdsTestUtils.logs(LOG_TAG,"directToMainActivity");
                            directToMainActivity();
                            isFixSplashPending = false;
                        }
                    }
                }
                else {
                    if (!AppOpenManager.isIsOpenMainActity()) {
                        directToMainActivity();
                        isFixSplashPending = false;
                    }
                }
                // Read by onResume when an app-open ad is loaded, to finish navigation once the
                // user returns.
                if (AppOpenManager.isAppHasBeenTakenToBackground) {
                    isFixSplashPending = true;
                }
            }
        });
    }

    private void initializeMobileAdsSdk() {
        // getAndSet returns the old value, so only the first caller gets past this check.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            AdsTestUtils.logs("isMobileAdsInitializeCalled: ");
            return;
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                // The test device list, muting and the app-open ad load all wait until the SDK
                // reports that initialization is complete.
                RequestConfiguration configuration =
                        new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("58EF7E38CDD56F54909097D2572DD808", "A98487CD7D9FBB13C3F1799FB43D6988")).build();
                MobileAds.setRequestConfiguration(configuration);
                MobileAds.setAppMuted(true);
                MobileAds.setAppVolume(0);
                ((BaseOpenApplication) getApplication()).loadAd(SplashBaseActivity.this);
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        AdsTestUtils.logs(LOG_TAG,"Splash OnPause");
        // Shared static flag; onFinishProgress reads it to tell that the splash left the
        // foreground.
        AppOpenManager.setIsAppHasBeenTakenToBackground(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdsTestUtils.logs(LOG_TAG,"Splash OnResume");
        AppOpenManager.setIsAppHasBeenTakenToBackground(false);
        // While a full-screen ad is showing, navigation is left to the ad callbacks rather than
        // done on resume.
        if (BaseOpenApplication.getAppOpenManager() != null && AppOpenManager.isIsShowingAds()) {
            AdsTestUtils.logs(LOG_TAG + " isIsShowingAd");
            return;
        }
        // Without the open-beta case, resuming finishes any navigation already requested. With it,
        // an already loaded app-open ad defers navigation unless the countdown ended in the
        // background.
        if (!AdsTestUtils.getAllCaseShowOpenBeta()) {
            if (AppOpenManager.isIsOpenMainActity() || isDirectedToMainActivity) {
              showMainActivity();
            }
        } else {
            AdsTestUtils.logs(LOG_TAG + " fail this case"+AppOpenManager.isIsAppOpenLoaded() + " >" +AppOpenManager.isIsOpenMainActity() + " >" +isDirectedToMainActivity);
            if (!AppOpenManager.isIsAppOpenLoaded()) {
                if (AppOpenManager.isIsOpenMainActity() || isDirectedToMainActivity) {
                    showMainActivity();
                }
            } else {
                if (isFixSplashPending) {
                    showMainActivity();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does nothing during the countdown; it only works once an ad is showing or
        // navigation has been requested.
        if (AppOpenManager.isIsShowingAds() || isDirectedToMainActivity) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdsTestUtils.logs(LOG_TAG,"Splash onDestroy");
    }

    /**
     * Does nothing when no target activity class is registered with the app-open manager. The
     * optional action string is put as both extra key and value, and finish removes the splash
     * from the back stack.
     */
    private void showMainActivity()
    {
        if (BaseOpenApplication.getAppOpenManager().getMainActivitySkip() != null) {
            Intent intent = new Intent(this, BaseOpenApplication.getAppOpenManager().getMainActivitySkip());
            String action = BaseOpenApplication.getAppOpenManager().getActionFromCustomViewAfterCall();
            if (action != null) {
                intent.putExtra(action, action);
            }
            startActivity(intent);
            finish();
        }
    }

    public void directToMainActivity() {
        // Set before the checks below, so a later onResume can complete navigation that is skipped
        // now.
        isDirectedToMainActivity = true;
        if (AppOpenManager.isAppIsInBackground() || AppOpenManager.isIsOpenMainActity()) {
            AdsTestUtils.logs(LOG_TAG, "Splash Dispose Error");
            // No activity is started while in the background; onResume does it when the app
            // returns.
            if (!AppOpenManager.isAppIsInBackground()) showMainActivity();
            return;
        }
        if (BaseOpenApplication.getAppOpenManager() != null && AppOpenManager.isIsShowingAds()) {
            AdsTestUtils.logs(LOG_TAG, "AppOpen isIsShowingAd TRUE");
            return;
        }
        AdsTestUtils.logs(LOG_TAG, "AppOpen only 1 show open normal");
        if (!AppOpenManager.isAppIsInBackground()) showMainActivity();
    }
}
