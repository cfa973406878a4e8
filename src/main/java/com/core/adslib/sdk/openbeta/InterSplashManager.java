/*
 * Singleton that loads one splash interstitial and shows it from a splash screen, tracking
 * progress in statusInter. loadAd starts a load only when none is in flight and no ad is held.
 * onShowSplash moves the caller straight on after a purchase or a load failure, returns silently
 * while no ad is held or another interstitial is showing, and otherwise attaches revenue and
 * full-screen callbacks and shows the ad if the activity is resumed. Callers can poll
 * interstitialSplashLoadedOrFail to know when calling onShowSplash will do something, and while
 * the ad is on screen AppOpenManager's shared interstitial flag is set.
 */
package com.core.adslib.sdk.openbeta;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.core.adslib.sdk.AllAdsRevenueTracking;
import com.core.adslib.sdk.ConstantAds;
import com.core.adslib.sdk.admob.AdCallback;
import com.core.adslib.sdk.nonecopy.AdsTestUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.concurrent.atomic.AtomicBoolean;

public class InterSplashManager {
    private static final String LOG_TAG = "InterSplashManager";
    private static InterSplashManager instance;
    /**
     * Null before a load, after a load failure, after dismissal and after a show failure, so
     * onShowSplash cannot show the same ad twice.
     */
    InterstitialAd mInterstitialSplash;

    private boolean disableAdResumeWhenClickAds = false;
    private boolean isShowLoadingSplash = false;
    boolean isTimeDelay = false;
    private boolean isTimeout;
    private boolean openActivityAfterShowInterAds = true;
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    /**
     * -1 means no load has started; the Type_ fields below give the values 0 to 4. Example: -1
     * becomes 0 in loadAd, then 1 or 2 in the load callback, then 3 or 4 from the show callbacks.
     */
    private int statusInter = -1;
    private int Type_Loading = 0;
    private int Type_Load_Success = 1;
    private int Type_Load_Fail = 2;
    private int Type_Show_Success = 3;
    private int Type_Show_Fail = 4;

    private InterSplashManager() {

    }

    /**
     * Lazy and unsynchronized, so it relies on being called from one thread.
     */
    public static InterSplashManager getInstance() {
        if (instance == null) {
            instance = new InterSplashManager();
            instance.isShowLoadingSplash = false;
        }
        return instance;
    }

    /**
     * Initialize the Google Mobile Ads SDK once, then load the splash interstitial.
     */
    private void initializeMobileAdsSdk(Application application, Activity activity) {
        // getAndSet returns the previous value, so only the first call reaches
        // MobileAds.initialize; later calls log and return even if that first initialization has
        // not finished.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            AdsTestUtils.logs("isMobileAdsInitializeCalled: ");
            return;
        }


        MobileAds.initialize(application, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Loads with the activity captured on the first call.
                loadAd(activity);
            }
        });


    }
    public boolean getInterSplashShowed(){
        // True only after the ad has appeared; a later loadAd sets the status back to 0 and this
        // turns false.
        return statusInter==Type_Show_Success;
    }
    public InterstitialAd getmInterstitialSplash(){
        return mInterstitialSplash;
    }
    public void loadAd(Activity activity) {
        // Example: status 0 skips because a load is in flight; status 2 with no ad retries; status
        // 1 with an ad held skips.
        if (statusInter != Type_Loading && mInterstitialSplash == null) {
            statusInter = Type_Loading;
            AdRequest adRequest = new AdRequest.Builder().build();
            // Uses the first entry of AdsTestUtils.getPopOpenAds as the ad unit; onShowSplash
            // reads the same entry for revenue tracking.
            InterstitialAd.load(activity, AdsTestUtils.getPopOpenAds(activity)[0], adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            mInterstitialSplash = interstitialAd;
                            statusInter = Type_Load_Success;

                            AdsTestUtils.logs(LOG_TAG, "onAdLoaded");
                            if (AdsTestUtils.isIsAdsTest()) {
                                Toast.makeText(activity, "InterSplash onAdLoaded", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // Handle the error
                            AdsTestUtils.logs(LOG_TAG, loadAdError.getMessage());
                            mInterstitialSplash = null;
                            statusInter = Type_Load_Fail;
                            if (AdsTestUtils.isIsAdsTest()) {
                                Toast.makeText(activity, "InterSplash onAdFailedToLoad", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }


    }

    public void onShowSplash(AppCompatActivity activity, AdCallback adListener ) {

        isShowLoadingSplash = true;

        // A load failure counts as nothing to show, so the caller moves on at once instead of
        // waiting.
        if (AdsTestUtils.isInAppPurchase(AppContext.get().getContext())||statusInter == Type_Load_Fail) {
            adListener.onNextAction();
            return;
        }

        // Returns without calling the listener while nothing is loaded or the ad has already been
        // consumed, so the caller has to call again later.
        if (mInterstitialSplash == null) {
            return;
        }
        // Another interstitial is on screen; returns without calling the listener.
        if(AppOpenManager.isIsIntertialAdsShowing()){
            return;
        }

        String adUnitId=AdsTestUtils.getPopOpenAds(activity)[0];
        // The lambda reads mInterstitialSplash when the paid event fires.
        mInterstitialSplash.setOnPaidEventListener(adValue ->AllAdsRevenueTracking.setRevenueAdmobEvent(activity,mInterstitialSplash.getResponseInfo().getLoadedAdapterResponseInfo(),adValue,"INTERSTITIAL",adUnitId));

        if (adListener != null) {
            // Tells the caller the ad is about to be shown; this comes from onShowSplash, not from
            // the load callback.
            adListener.onAdLoaded();
        }
        mInterstitialSplash.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                AdsTestUtils.logs(LOG_TAG, " Splash:onAdShowedFullScreenContent ");
                isShowLoadingSplash = false;
                statusInter = Type_Show_Success;
                InterOnboarding.Companion.getInstance().setShowInterSplash(true);
                ConstantAds.countEditor++;
                // Set while the ad is on screen so the AppOpenManager flag checked above blocks
                // another interstitial; dismissal clears it.
                AppOpenManager.setIsIntertialAdsShowing(true);
                if (AdsTestUtils.isIsAdsTest()) {
                    Toast.makeText(activity, "InterSplash onAdShowedFullScreenContent", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onAdDismissedFullScreenContent() {
                AdsTestUtils.logs(LOG_TAG, " Splash:onAdDismissedFullScreenContent ");
                AppOpenManager.setIsIntertialAdsShowing(false);

                // Set the ad reference to null so you don't show the ad a second time.
                mInterstitialSplash = null;
                if (adListener != null) {
                    adListener.onAdClosed();
                }

                isShowLoadingSplash = false;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {


                AdsTestUtils.logs(LOG_TAG, "Splash onAdFailedToShowFullScreenContent: " + adError.getMessage());
                if (AdsTestUtils.isIsAdsTest()) {

                    Toast.makeText(activity, "InterSplash onAdFailedToShowFullScreenContent", Toast.LENGTH_SHORT).show();
                }
                mInterstitialSplash = null;
                isShowLoadingSplash = false;
                statusInter = Type_Show_Fail;

                if (adListener != null) {
                    adListener.onAdFailedToShow(adError);
                    // On a show failure the listener gets both calls, so the caller still
                    // proceeds; dismissal gives only onAdClosed.
                    adListener.onNextAction();
                }
            }

            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                if (adListener != null) {
                    adListener.onAdImpression();
                }

            }
        });


        // When the activity is not resumed nothing is shown and the listener is not called, but
        // the callbacks stay attached and the ad stays held, so a later call can show it.
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            if (mInterstitialSplash != null) {
                AdsTestUtils.logs(LOG_TAG, "start show InterstitialAd " + activity.getLifecycle().getCurrentState().name() + "/" + ProcessLifecycleOwner.get().getLifecycle().getCurrentState().name());
                mInterstitialSplash.show(activity);
                isShowLoadingSplash = false;
            } else {
                if (adListener != null) {
                    adListener.onNextAction();
                    isShowLoadingSplash = false;
                }
            }
        }



    }


    public  boolean interstitialSplashLoadedOrFail(){
        // True once the load has resolved either way. Example: status 2 gives true with no ad, a
        // held ad gives true, and status 0 or status 3 after dismissal gives false.
        return mInterstitialSplash != null||statusInter == Type_Load_Fail;
    }
}
