/*
 * Loads, caches and shows Google Mobile Ads app open ads, and runs the splash screen countdown
 * that decides when the first one may appear. The instance registers for activity callbacks, which
 * keep currentActivity pointing at the visible activity unless an ad is on screen, and for process
 * lifecycle events: onStart tries a show when the app returns to the foreground, and onPause and
 * onStop mark it as backgrounded. loadAd keeps one ad with its load time, and isAdCacheAvailable
 * treats that ad as fresh for a configured number of minutes. The resume path and the splash path
 * to showing pass the same chain of gates: cool-down, purchase, config flags and background state.
 * Most flags are static, so they are shared by every instance and carry over between splashes
 * until clearDataBeforeInitSplash resets them.
 */
package com.core.adslib.sdk.openbeta;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.core.adslib.sdk.AllAdsRevenueTracking;
import com.core.adslib.sdk.FirebaseTracking;
import com.core.adslib.sdk.admob.AdCallback;
import com.core.adslib.sdk.nonecopy.AdsTestUtils;
import com.core.support.baselib.ConfigListener;
import com.core.support.baselib.LoggerSync;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Gets per-activity changes through ActivityLifecycleCallbacks and whole-process foreground and
 * background changes through DefaultLifecycleObserver, so one object can both track the visible
 * activity and react to the app coming back.
 */
public class AppOpenManager implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Written by the server config listener and read on the splash countdown tick; false means the
     * tick at delay_server falls back to firebaseFetch.
     */
    private static volatile boolean isLoadConfigSuccess = false;
    public static boolean isCheckAppOpenOrInterSlashShowed = false;

    private static final String LOG_TAG = "AppOpenManager";
    /**
     * Incremented once per onAdShowedFullScreenContent. While it is 0,
     * checkTimeShowAppOpenAvaiable skips the cool-down, so the first ad in a session can show at
     * once.
     */
    private static int countAppOpenShowed = 0;
    private static boolean isIntertialAdsShowing = false;
    /**
     * Starts true and is set false only by a failed load; a successful load or
     * clearDataBeforeInitSplash sets it back to true.
     */
    private static boolean isAppOpenLoaded = true;
    /**
     * Set true just before show() and cleared by the dismiss and failed-to-show callbacks. While
     * it is true, both show paths return early and the activity callbacks stop replacing
     * currentActivity.
     */
    private static boolean isAppOpenShowed = false;
    /**
     * Guards navigation to mainActivitySkip so the main activity is started at most once per
     * splash; it is reset by clearDataBeforeInitSplash.
     */
    public static boolean isOpenMainActity = false;
    /**
     * Lets a splash onStart schedule the server config load only the first time, until
     * clearDataBeforeInitSplash sets it back.
     */
    private static boolean isFirstOpenSplash = true;
    /**
     * Once handlerLoadOpenApp has acted it sets this, and every later call returns immediately
     * until clearDataBeforeInitSplash clears it.
     */
    private static boolean isHandlerAdsOpen = false;
    /**
     * Records which path reached handlerLoadOpenApp: 0 is the default, 1 is server config success,
     * 2 is the firebaseFetch fallback finishing.
     */
    private static volatile int typeLoadApi = 0;
    private static long lastTimeShowAds = 0;
    /**
     * Reference time for the show cool-down. It is stamped when an ad is shown, when an ad is
     * dismissed and when the process stops, and a splash onStart sets it to 0 so the cool-down
     * passes there.
     */
    public static long lastTimeShowPopOpenBeta = 0;
    /**
     * Time of the last scheduleLoadConfig call; isAllowRefeshConfig measures the refresh interval
     * from here, and its starting value 0 makes the first check pass.
     */
    private static long lastTimeRefreshAPI = 0;

    private String actionFromCustomViewAfterCall;

    private final Application myApplication;


    private AppOpenAd splashAdAll = null;
    public static boolean isAppHasBeenTakenToBackground;

    private Activity currentActivity;
    private List<Class> listActivityNotShowAds;
    private int statusHigh = -1;
    private int statusAll = -1;

    /* splashAdOpen AppOpenBeta */

    private AppOpenAd splashAdOpen = null;
    private int statusOpen = -1;
    private int statusInter = -1;


    private int Type_Loading = 0;
    private int Type_Load_Success = 1;
    private int Type_Load_Fail = 2;
    private int Type_Show_Success = 3;
    private int Type_Show_Fail = 4;


    /**
     * Wall-clock milliseconds of the last successful load; it is compared against the freshness
     * window in wasLoadTimeLessThanNMinutesAgo.
     */
    private long loadTime = 0;
    /**
     * Keeps a second load from starting while one is in flight; both load callbacks clear it.
     */
    private boolean isLoadingAd = false;

    /**
     * Start time of the server config request, used to log how long it took on success.
     */
    private long timeLoadMyServerConfig = 0;

    /**
     * Compared only by simple class name with the current activity to tell whether the splash is
     * on screen.
     */
    private Class splashActivityStart = null;
    /**
     * Activity started once after the splash app open ad is dismissed; it is also the only
     * activity allowed in resume mode 2.
     */
    private Class mainActivitySkip = null;
    private boolean testDevice = false;
    private boolean iap = false;
    /**
     * Set true when the app open ad fails to load or fails to show;
     * showInterSplashWhenFinishProcess does nothing until it is true.
     */
    public boolean checkShowInterWhenAppOpenFail = false;
    /**
     * Set on each splash countdown tick; until then handlerLoadOpenApp only records the type it is
     * given and does not show anything.
     */
    private boolean isCanShowOpenBeta = false;
    @NonNull
    private CompositeDisposable disposableCountAppOpen;
    @NonNull
    private CompositeDisposable disposableCountInterSlash;
    @NonNull
    private Disposable disposableCountDown;
    private String mPathOther = "";

    /**
     * Ad unit id that produced the currently cached ad; it is passed to revenue tracking when the
     * ad pays.
     */
    private String mAppOpenIdLoadedCurrent = "";

    /**
     * The app's own config fetch, asked for when the server config has not arrived by the
     * server-delay tick; it calls onFetchFail when it is done.
     */
    public interface FirebaseFetch {
        /**
         * Must eventually call listenner.onFetchFail, because that callback is what reports the
         * fallback as done and calls handlerLoadOpenApp(2).
         */
        void onFetch(Context context, MyFirebaseFetchListenner listenner);
    }

    /**
     * Optional; when it is null the countdown treats the fallback fetch as finished straight away.
     */
    private FirebaseFetch firebaseFetch;


    /**
     * Every instance registers itself with both lifecycles, so two instances would each react to
     * every process start while sharing the same static flags.
     */
    public AppOpenManager(Application myApplication) {

        this.myApplication = myApplication;
        listActivityNotShowAds = new ArrayList<>();

        splashActivityStart = null;
        mainActivitySkip = null;
        initMaxAppOpen();
        this.myApplication.registerActivityLifecycleCallbacks(this);
        // Process-level events fire once when the whole app enters or leaves the foreground, not
        // for each activity switch.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);


    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        AdsTestUtils.logs("AppOpenManager", "onActivityCreated " + activity.getLocalClassName());
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        AdsTestUtils.logs(">> onActivityStarted: " + activity);
        // An ad being shown starts a screen of its own; skipping the update while isAppOpenShowed
        // is true keeps currentActivity on the app's own activity, which the dismiss callback then
        // uses for navigation.
        if (!this.isIsShowingAds()) {
            this.currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {


        // Same rule as in onActivityStarted, so a resume during an ad does not move
        // currentActivity either.
        if (!this.isIsShowingAds()) {
            this.currentActivity = activity;
        }

        AdsTestUtils.logs("AppOpenManager", "onActivityResumed " + activity.getLocalClassName());
    }


    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        AdsTestUtils.logs("AppOpenManager", "onActivityStopped " + activity.getLocalClassName());
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        AdsTestUtils.logs("AppOpenManager", "onActivityPaused " + activity.getLocalClassName());
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        AdsTestUtils.logs("AppOpenManager", "onActivitySaveInstanceState " + activity.getLocalClassName());
    }


    /**
     * A null argument keeps the previous value; it returns this so the setters can be chained.
     */
    public AppOpenManager setMainActivityName(Class mainActivity) {
        if (mainActivity == null) return this;
        this.mainActivitySkip = mainActivity;
        return this;
    }

    public AppOpenManager setSplashActivityName(Class splashActivity) {
        if (splashActivity == null) return this;
        this.splashActivityStart = splashActivity;
        return this;
    }

    /**
     * Null-safe on both sides. Because only simple names are compared, two classes with the same
     * simple name in different packages both count as the splash.
     */
    private boolean isSplashActivityName() {
        return currentActivity != null
                && this.splashActivityStart != null
                && TextUtils.equals(currentActivity.getClass().getSimpleName(), splashActivityStart.getSimpleName());
    }


    /**
     * Each call appends, so repeated calls add to the list instead of replacing it; null or empty
     * input is ignored.
     */
    public AppOpenManager setListActivityNotShowAds(Class... nameActivityNotShowAds) {
        if (nameActivityNotShowAds == null || nameActivityNotShowAds.length == 0) return this;
        listActivityNotShowAds.addAll(Arrays.asList(nameActivityNotShowAds));
        return this;
    }


    /**
     * Expects currentActivity to be set, since it is dereferenced before the loop; a match by
     * simple name with any listed class blocks the resume ad.
     */
    private boolean isActivityNotShowAds() {
        String classCurrent = currentActivity.getClass().getSimpleName();
        for (Class nameActivity : listActivityNotShowAds) {
            if (TextUtils.equals(classCurrent, nameActivity.getSimpleName())) {
                AdsTestUtils.logs("AppOpenAds", "isActivityNotShowAds: true");
                return true;
            }
        }

        return false;
    }

    /**
     * Returns false when no activity is tracked or no main activity was set; used by resume mode
     * 2.
     */
    private boolean isMainActivityCurrentToShowAds() {
        if (currentActivity == null) return false;
        String classCurrent = currentActivity.getClass().getSimpleName();

        return this.getMainActivitySkip() != null
                && TextUtils.equals(classCurrent, this.getMainActivitySkip().getSimpleName());
    }


    private void setTestDevice() {
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(AdsTestUtils.getTestDevice(myApplication))
                        .build()
        );
    }

    /**
     * Example: numMinutes 4 and an ad loaded 3 minutes ago gives 180000 < 240000, so true. With
     * loadTime still 0 the difference is the whole epoch time and the result is false.
     */
    private boolean wasLoadTimeLessThanNMinutesAgo(long numMinutes) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerMinute = 60000;
        return (dateDifference < (numMilliSecondsPerMinute * numMinutes));
    }


    /**
     * The cache counts only when an ad object exists and is younger than the configured minutes; a
     * configured value of 0 makes the check 0 < 0, so no ad ever counts as available.
     */
    public boolean isAdCacheAvailable() {
        long numminutes = AdsTestUtils.getTimedelay_app_open_ads(AppContext.get().getContext());
        if (splashAdOpen != null) {
            boolean isAvailable = wasLoadTimeLessThanNMinutesAgo(numminutes);
            AdsTestUtils.logs("AppOpenManager", "isAdAvailable " + isAvailable);
            return isAvailable;
        }
        return false;
    }

    ////////////////////////////splashAdOpen callback///////////////////////////////////

    public void showAdIfAvailable(@NonNull final Activity activity,
                                  @NonNull final OnShowAdCompleteListener onShowAdCompleteListener) {
        // If the app open ad is already showing, do not show the ad again.
        if (AppOpenManager.isAppOpenShowed) {
            AdsTestUtils.logs("AppOpenManager", "The app open ad is already showing.");
            return;
        }
        // If the app open ad is not available yet, invoke the callback then load the ad.
        if (!this.isAdCacheAvailable()) {
            AdsTestUtils.logs("AppOpenManager", "The app open ad is not ready yet.");
            onShowAdCompleteListener.onShowAdComplete();
            // A new load is requested only outside the EU or when the consent manager allows ad
            // requests.
            if (!AdsTestUtils.isNetworkCountryInEU(myApplication) || GoogleMobileAdsConsentManager.getInstance(myApplication).canRequestAds()) {
                AdsTestUtils.logs("AppOpenManager", "canRequestAds 1 ");
                this.loadAd(activity);
            }


            return;
        }


        AdsTestUtils.logs("AppOpenManager", "Will show ad.");
        // Cool-down gate; it passes for the first show in a session, because getCountAppOpenShowed
        // is still 0.
        if (!checkTimeShowAppOpenAvaiable(lastTimeShowPopOpenBeta)) {
            AdsTestUtils.logs("AppOpenManager", "TimeShowAppOpen NotAvaiable.");
            return;
        }
        if (AdsTestUtils.isInAppPurchase(AppContext.get().getContext())) {
            return;
        }
        if (isAppOpenShowed) return;
        if (currentActivity == null) return;


        if (!AdsTestUtils.getAllCaseShowOpenBeta()) {
            return;
        }

        // Cleared by onResume or by the non-splash onStart branch, so a show attempted between
        // onPause and the next foreground is dropped.
        if (isAppHasBeenTakenToBackground) {
            AdsTestUtils.logs("AppOpenManager", "Will not show ad By App have MoveToBackground");
            return;
        }

        // App-level switch that can veto the show even when every other gate passes.
        if (!AdsTestUtils.isFoceShowOpenBetaByApp(AppContext.get().getContext())) {
            AdsTestUtils.logs("AppOpenManager", "Will not show ad By App have MoveToBackground");
            return;

        }

        if (currentActivity != null && isFixAppOpenDuplicate()) {
            // The timestamp and flag are set before show(), so a second trigger arriving during
            // the ad is rejected by the earlier checks.
            lastTimeShowPopOpenBeta = System.currentTimeMillis();
            isAppOpenShowed = true;


            splashAdOpen.show(currentActivity);
            // The paid-event listener reports revenue with the ad unit id that was stored when the
            // ad loaded.
            splashAdOpen.setOnPaidEventListener(value ->
                    AllAdsRevenueTracking.setRevenueAdmobEvent(currentActivity, this.splashAdOpen.getResponseInfo().getLoadedAdapterResponseInfo(), value
                            , "APP_OPEN", mAppOpenIdLoadedCurrent));

        }
    }


    /**
     * Always marks the status as loading, even when it then returns early because an ad is cached
     * or already loading.
     */
    public void loadAd(final Activity context) {

        statusOpen = Type_Loading;

        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoadingAd || isAdCacheAvailable()) {
            return;
        }
        isLoadingAd = true;
        // Uses the first ad unit id of the configured app open list.
        final String openid = AdsTestUtils.getAdmobAppOpenBeta(AppContext.get().getContext())[0];
        AdsTestUtils.logs("AppOpenManager", "loadAd: " + openid);
        AppOpenAd.load(context, openid, AdsTestUtils.getDefaultAdRequest(context), new AppOpenAd.AppOpenAdLoadCallback() {


            @Override
            public void onAdLoaded(AppOpenAd ad) {

                // The new ad replaces the cached one, and its load time starts the freshness
                // window that isAdCacheAvailable checks.
                splashAdOpen = ad;
                isAppOpenLoaded = true;
                isLoadingAd = false;
                mAppOpenIdLoadedCurrent = openid;
                loadTime = (new Date()).getTime();
                FirebaseTracking.logEventFirebase(myApplication, "APPOPEN_AdLoaded_H");
                AdsTestUtils.logs("AppOpenManager", "onAppOpenAdLoaded_H");
                AdsTestUtils.setUserConsent(myApplication, true);
                if (AdsTestUtils.isIsAdsTest()) {
                    Toast.makeText(context, "onAdLoaded", Toast.LENGTH_SHORT).show();
                }

                // The callbacks are attached at load time, so they apply whichever path later
                // shows this ad.
                splashAdOpen.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {

                        // Set the reference to null so isAdAvailable() returns false.
                        splashAdOpen = null;
                        // Clearing the ad and the flag lets the next foreground or splash show run
                        // again.
                        isAppOpenShowed = false;
                        AdsTestUtils.logs("AppOpenManager", "onAdDismissedFullScreenContent.");

                        // Restarts the cool-down from the moment the user closes the ad, not from
                        // when it appeared.
                        lastTimeShowPopOpenBeta = System.currentTimeMillis();
                        if (!AdsTestUtils.isNetworkCountryInEU(myApplication) || GoogleMobileAdsConsentManager.getInstance(myApplication).canRequestAds()) {
                            AdsTestUtils.logs("AppOpenManager", "canRequestAds 2 ");
                            // Preloads the next ad under the same consent rule as the show path.
                            loadAd(context);
                        }

                        // On the splash this moves on to the main activity; on other screens the
                        // call does nothing.
                        showCallbackDissmissAppOpen();

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {


                        // Set the reference to null so isAdAvailable() returns false.

                        splashAdOpen = null;
                        isAppOpenShowed = false;
                        FirebaseTracking.logEventFirebase(myApplication, "APPOPEN_AdFailedToShow");
                        AdsTestUtils.logs("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                        if (!AdsTestUtils.isNetworkCountryInEU(myApplication) || GoogleMobileAdsConsentManager.getInstance(myApplication).canRequestAds()) {
                            AdsTestUtils.logs("AppOpenManager", "canRequestAds 3 ");
                            loadAd(context);
                        }
                        // Lets the splash countdown switch to the interstitial splash instead.
                        checkShowInterWhenAppOpenFail = true;

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Raising the count above 0 turns on the cool-down for later shows.
                        AppOpenManager.setCountAppOpenShowedAuto();
                        AdsTestUtils.logs("AppOpenManager", "APPOPEN_AdShowed: onAdShowedFullScreenContent.");

                        // The event name ends in _SPL or _RES depending on whether the splash was
                        // on screen when the ad appeared.
                        FirebaseTracking.logEventFirebase(myApplication, "APPOPEN_AdShowed" + getNameTagShowAppOpen());
                    }
                });

                // Persisted counter raised on every successful load. On the splash the ad is shown
                // immediately only once the count has reached the first-open threshold; for
                // example, a threshold of 2 skips the loads seen with counts 0 and 1 and shows on
                // the load where the count is 2.
                int countSplash = AdsTestUtils.getCountShowOpenBeta(AppContext.get().getContext());

                if (isSplashActivityName()) {
                    int firstOpen = AdsTestUtils.getIs_showfirst_openbeta(AppContext.get().getContext());
                    AdsTestUtils.logs("AppOpenManager", "onAppOpenAdLoaded_H: countSplash = " + (countSplash) + ", firstOpen: " + firstOpen);

                    if (countSplash >= firstOpen) {
                        if (currentActivity != null && isFixAppOpenDuplicate()) {
                            showAdIfSplash_AppOpenandInterOpen(currentActivity);
                        }
                    }
                    // Incremented after the comparison, so the threshold check uses the count from
                    // before this load.
                    countSplash++;
                    AdsTestUtils.setCountShowOpenBeta(AppContext.get().getContext(), countSplash);
                } else {
                    countSplash++;
                    AdsTestUtils.setCountShowOpenBeta(AppContext.get().getContext(), countSplash);

                    AdsTestUtils.logs("AppOpenManager", "onAppOpenAdLoaded_H: !SplashScreen");
                }

            }

            // The failed status and cleared loading flag allow the next trigger to start a new
            // load.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                statusOpen = Type_Load_Fail;
                isLoadingAd = false;
                isAppOpenLoaded = false;
                FirebaseTracking.logEventFirebase(myApplication, "APPOPEN_AdFailedToLoad_H");
                AdsTestUtils.logs("AppOpenManager", "onAppOpenAdFailedToLoad_H");
                if (AdsTestUtils.isIsAdsTest()) {
                    Toast.makeText(context, "onAppOpenAdFailedToLoad_H", Toast.LENGTH_SHORT).show();
                }
                checkShowInterWhenAppOpenFail = true;

            }
        });


    }


    /**
     * Process foreground entry. On the splash it shows a cached ad and schedules the config once;
     * elsewhere it may refresh the config and then show a resume ad, depending on the configured
     * resume mode.
     */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {

        DefaultLifecycleObserver.super.onStart(owner);

        // Refesh config when user move from background to app
        AdsTestUtils.logs("AppOpenManager", "onMoveToBackground false: onStart");
        if (isSplashActivityName()) {
            AdsTestUtils.logs("AppOpenManager", "onStart from Splash");
            // Setting the time to 0 makes the cool-down pass, since the current time minus 0
            // exceeds any configured delay.
            lastTimeShowPopOpenBeta = 0;
            boolean isOpenBetaCacheShow = checkCacheToShowOpenBeta();
            AdsTestUtils.logs("AppOpenManager", "isCacheOpenBeta " + isOpenBetaCacheShow);


            if (isFirstOpenSplash) {
                scheduleLoadConfig();
                isFirstOpenSplash = false;
            }

        } else {
            // Cleared here because the process onResume that would clear it comes later, and
            // otherwise the background gate in showAdIfAvailable would block this show.
            isAppHasBeenTakenToBackground = false;
            if (isAllowRefeshConfig()) scheduleLoadConfig();

            // Purchasers get no resume ad, although the config refresh above has already been
            // scheduled.
            if (AdsTestUtils.isInAppPurchase(AppContext.get().getContext())) return;
            if (isActivityNotShowAds()) {
                AdsTestUtils.logs("AppOpenManager", "onStart != Splash, beta not show");

            } else {
                if (AdsTestUtils.getAllCaseShowOpenBeta()) {
                    // Resume mode 1 shows on any allowed activity, mode 2 only on the main
                    // activity, and any other value shows nothing; an interstitial on screen
                    // blocks both modes.
                    if (AdsTestUtils.getCheck_appopen_resume(AppContext.get().getContext()) == 1 && !isIsIntertialAdsShowing()) {
                        if (currentActivity != null) {
                            showAdIfAvailable(currentActivity);
                        }
                    } else if (AdsTestUtils.getCheck_appopen_resume(AppContext.get().getContext()) == 2 && !isIsIntertialAdsShowing() && isMainActivityCurrentToShowAds()) {
                        if (currentActivity != null) {
                            showAdIfAvailable(currentActivity);
                        }
                    }
                }

                AdsTestUtils.logs("AppOpenManager", "onStart != Splash, beta controlled, Ads showing= " + (isIsIntertialAdsShowing()));

            }


        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        AdsTestUtils.logs("AppOpenManager", "onMoveToBackground: Resume false");
        // Foreground again, so the background gate in the show paths opens.
        isAppHasBeenTakenToBackground = false;


    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        AdsTestUtils.logs("AppOpenManager", "onMoveToBackground: Pause true");
        // Marks the app as leaving the foreground, which blocks both show paths from here on.
        isAppHasBeenTakenToBackground = true;
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        AdsTestUtils.logs("AppOpenManager", "onMoveToBackground Stop true");
        isAppHasBeenTakenToBackground = true;

        // Starts the cool-down when the app goes to the background. For example, with a 30 s
        // delay, a return 20 s later gives 20000 < 30000 and no ad, once at least one ad has been
        // shown.
        lastTimeShowPopOpenBeta = System.currentTimeMillis();

    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        System.out.println("onDestroy App");
        // Resets the shared splash state and disposes both countdowns, so a later splash starts
        // from defaults.
        clearDataBeforeInitSplash();
        stopCountDown();
        stopCountDownAppOpen();
        AppOpenManager.clearAllAds();

    }

    public boolean isIap() {
        return iap;
    }

    public AppOpenManager setIap(boolean iap) {
        this.iap = iap;
        return this;
    }

    /**
     * Resume entry point: it checks the cool-down first and then delegates with a listener that
     * only logs, since the user stays on the current screen.
     */
    public void showAdIfAvailable(@NonNull final Activity activity) {
        if (!AdsTestUtils.isOnApplovinOpenSplash(activity)) {
            isSplashActivityName();
        }


        if (!checkTimeShowAppOpenAvaiable(lastTimeShowPopOpenBeta)) {
            AdsTestUtils.logs("AppOpenManager", "TimeShowAppOpen MAX NotAvaiable.");
            return;
        }
        showAdIfAvailable(
                activity,
                new OnShowAdCompleteListener() {
                    @Override
                    public void onShowAdComplete() {
                        AdsTestUtils.logs("Empty because the user will go back to the activity that shows the ad");
                    }
                });

    }

    /**
     * Splash variant of showAdIfAvailable. It shows on currentActivity rather than the argument,
     * loads without a completion callback when nothing is cached, and marks the onboarding
     * interstitial as having seen an app open ad.
     */
    public void showAdIfSplash_AppOpenandInterOpen(@NonNull final Activity activity) {

        if (!checkTimeShowAppOpenAvaiable(lastTimeShowPopOpenBeta)) {
            AdsTestUtils.logs("AppOpenManager", "TimeShowAppOpen MAX NotAvaiable.");
            return;
        }


        // If the app open ad is already showing, do not show the ad again.
        if (AppOpenManager.isAppOpenShowed) {
            AdsTestUtils.logs("AppOpenManager", "The app open ad is already showing.");
            return;
        }
        // If the app open ad is not available yet, load the ad.
        if (!this.isAdCacheAvailable()) {
            AdsTestUtils.logs("AppOpenManager", "The app open ad is not ready yet.");
            if (!AdsTestUtils.isNetworkCountryInEU(myApplication) || GoogleMobileAdsConsentManager.getInstance(myApplication).canRequestAds()) {
                AdsTestUtils.logs("AppOpenManager", "canRequestAds 1 ");
                // Once this load succeeds, onAdLoaded calls this method again if the splash is
                // still on screen and the first-open threshold is met.
                this.loadAd(currentActivity);
            }


            return;
        }


        AdsTestUtils.logs("AppOpenManager", "Will show ad.");
        if (!checkTimeShowAppOpenAvaiable(lastTimeShowPopOpenBeta)) {
            AdsTestUtils.logs("AppOpenManager", "TimeShowAppOpen NotAvaiable.");
            return;
        }
        if (AdsTestUtils.isInAppPurchase(AppContext.get().getContext())) {
            return;
        }
        if (isAppOpenShowed) return;
        if (currentActivity == null) return;


        if (!AdsTestUtils.getAllCaseShowOpenBeta()) {

            return;
        }

        if (isAppHasBeenTakenToBackground) {

            AdsTestUtils.logs("AppOpenManager", "Will not show ad By App have MoveToBackground");
            return;
        }

        if (!AdsTestUtils.isFoceShowOpenBetaByApp(AppContext.get().getContext())) {

            AdsTestUtils.logs("AppOpenManager", "Will not show ad By App have MoveToBackground");
            return;

        }

        if (currentActivity != null && isFixAppOpenDuplicate()) {
            lastTimeShowPopOpenBeta = System.currentTimeMillis();
            isAppOpenShowed = true;
            // Records on the InterOnboarding instance that an app open ad is being shown, before
            // show() is called.
            InterOnboarding.Companion.getInstance().setShowAppOpen(true);

            splashAdOpen.show(currentActivity);
            splashAdOpen.setOnPaidEventListener(value ->
                    AllAdsRevenueTracking.setRevenueAdmobEvent(currentActivity, this.splashAdOpen.getResponseInfo().getLoadedAdapterResponseInfo(), value
                            , "APP_OPEN", mAppOpenIdLoadedCurrent));

        }
    }


    /**
     * The parameter shadows the static field of the same name; callers pass that field. Example: a
     * delay of 20 s, the last show at 100000 ms and the current time 115000 ms gives 15000 <
     * 20000, so false.
     */
    private boolean checkTimeShowAppOpenAvaiable(long lastTimeShowPopOpenBeta) {
        if (getCountAppOpenShowed() <= 0) return true;

        long finalTime = AdsTestUtils.getTimedelay_appopen_resume(AppContext.get().getContext());
        long cttime = System.currentTimeMillis();
        return cttime - lastTimeShowPopOpenBeta >= finalTime * 1000L;
    }

    public void showCallbackDissmissAppOpen() {
        // Only from the splash, and only the first time per splash, because isOpenMainActity is
        // set before the activity is started.
        if (currentActivity != null && mainActivitySkip != null && isSplashActivityName() && !isOpenMainActity) {
            {
                isOpenMainActity = true;
                Intent intent = new Intent(currentActivity, mainActivitySkip);
                currentActivity.startActivity(intent);

            }


        }
    }

    private void showCallbackDissmissInterSplash() {
        if (currentActivity != null && mainActivitySkip != null && !isOpenMainActity) {
            {
                isOpenMainActity = true;
                Intent intent = new Intent(currentActivity, mainActivitySkip);
                currentActivity.startActivity(intent);

            }


        }
    }


    /**
     * Returns true when a fresh cached ad existed and a show was attempted, even if a later gate
     * inside the show path rejected it.
     */
    private boolean checkCacheToShowOpenBeta() {
        if (AdsTestUtils.isInAppPurchase(AppContext.get().getContext())) return false;
        if (AdsTestUtils.getAllCaseShowOpenBeta() && !isAppOpenShowed && isAdCacheAvailable()) {
            if (currentActivity != null) {
                showAdIfSplash_AppOpenandInterOpen(currentActivity);
            }
            return true;
        }
        return false;
    }

    /**
     * Unlike checkCacheToShowOpenBeta, it calls the splash show path even without a cached ad,
     * which then starts a load; its return value is always false.
     */
    private boolean checkAndShowOpenBeta() {
        if (AdsTestUtils.isInAppPurchase(AppContext.get().getContext())) return false;
        if (AdsTestUtils.getAllCaseShowOpenBeta()) {

            if (currentActivity != null) {
                showAdIfSplash_AppOpenandInterOpen(currentActivity);
            }
        }
        return false;
    }


    public void initMaxAppOpen() {


    }


    /**
     * The refresh time is stamped before the activity check, so the refresh interval restarts even
     * when no activity is available to load with.
     */
    private void scheduleLoadConfig() {
        lastTimeRefreshAPI = System.currentTimeMillis();
        if (currentActivity == null) return;
        timeLoadMyServerConfig = System.currentTimeMillis();
        LoggerSync.loadConfig(currentActivity, new ConfigListener() {
            @Override
            public void onErrorMessage() {
                AdsTestUtils.logs("LoadConfig", "onErrorMessage");
                // Leaves the outcome to the countdown, which then uses the firebaseFetch fallback
                // at the delay_server tick.
                isLoadConfigSuccess = false;
            }

            @Override
            public void onSuccessMessage() {
                AdsTestUtils.logs("LoadConfig", "onSuccessMessage");
                MyTracking.logEventFirebase("TIME_LOAD_SERVER_CONFIG", String.valueOf((System.currentTimeMillis() - timeLoadMyServerConfig)));
                isLoadConfigSuccess = true;
                // Reports path 1, though it only leads to a show if the handler has not already
                // run for this splash.
                handlerLoadOpenApp(1);

            }
        });
    }

    /**
     * Resets the static splash flags and the shown-ad counter, so the next splash gets a fresh
     * first show without a cool-down.
     */
    public void clearDataBeforeInitSplash() {
        isOpenMainActity = false;
        isFirstOpenSplash = true;
        isLoadConfigSuccess = false;
        setIsAppOpenShowed(false);
        isHandlerAdsOpen = false;
        AppOpenManager.setCountAppOpenShowed(0);
        isAppOpenLoaded = true;
    }


    public static void clearAllAds() {
        AppOpenManager.setIsIntertialAdsShowing(false);
    }

    public static boolean isAllowRefeshConfig() {
        // The configured value counts in 10-minute steps: a value of 3 gives 3 × 10 × 60 × 1000 =
        // 1800000 ms, so the config refreshes only after 30 minutes.
        return (System.currentTimeMillis() - lastTimeRefreshAPI) > AdsTestUtils.getTime_reload_api(AppContext.get().getContext()) * 10L * 60 * 1000;
    }

    //////////////////////progressbar/////////////////////////////////
    public void setProgressBarView(MySplashProgressListenner progressListenner, FirebaseFetch firebaseFetch) {
        // Stored before the countdown starts so the fallback at the delay_server tick can use it.
        this.firebaseFetch = firebaseFetch;
        setProgressBarView(progressListenner);
    }

    public void setProgressBarView(MySplashProgressListenner progressListenner) {
        // A countdown still running for an earlier splash stops here, before the new one starts.
        stopCountDown();
        int splash_delay = AdsTestUtils.getSplash_delay(AppContext.get().getContext());

        // Clamps the splash length to 3 to 15 seconds; for example, 1 becomes 3 and 20 becomes 15.
        if (splash_delay <= 3) splash_delay = 3;
        else splash_delay = splash_delay < 15 ? splash_delay : 15;

        // Milliseconds per tick, so the 100 ticks span the splash length: 5 seconds gives 50 ms
        // per tick.
        int countTime = ((splash_delay) * 1000) / 100;

        if (progressListenner != null) {
            progressListenner.onStartProgess(countTime);
        }

        // Tick index at which the config check runs: the configured value divided by 100, so 3000
        // gives tick 30. A result of 100 or more never matches, because the ticks stop at 99.
        final long[] delay_server = {AdsTestUtils.getTimedelay_myserver(AppContext.get().getContext()) / 100};
        // Emits 0 to 99, the first immediately and the rest one per countTime, on the main thread.
        disposableCountDown = Observable.intervalRange(0, 100, 0, countTime, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                            if (progressListenner != null)
                                progressListenner.onUpdateProgress(aLong.intValue());
                            AdsTestUtils.logs("SplashActivity", "CountDown " + aLong.intValue());

                            if (aLong.intValue() == delay_server[0]) {
                                AdsTestUtils.logs("SplashActivity", "start " + aLong.intValue() + " ,times: " + (countTime));
                                // If the server config has already arrived, this only logs;
                                // otherwise the firebaseFetch fallback runs and reports type 2
                                // when it finishes.
                                if (isLoadConfigSuccess) {
                                    MyTracking.logEventFirebase("CASE_LOAD_CONFIG_TRUE");


                                } else {
                                    MyTracking.logEventFirebase("CASE_LOAD_CONFIG_FALSE");

                                    long statrCong = System.currentTimeMillis();
                                    MyFirebaseFetchListenner onFetchDone = () -> {
                                        MyTracking.logEventFirebase("TIME_LOAD_FIREBASE_CONFIG", String.valueOf(System.currentTimeMillis() - statrCong));
                                        handlerLoadOpenApp(2);
                                    };
                                    if (firebaseFetch != null) {
                                        firebaseFetch.onFetch(AppContext.get().getContext(), onFetchDone);
                                    } else {
                                        onFetchDone.onFetchFail();
                                    }

                                }


                            }

                            // Every tick opens the handler and retries it, so the handler acts at
                            // the first tick where isHandlerAdsOpen is still false, with whatever
                            // typeLoadApi holds at that moment; later calls with 1 or 2 then
                            // return early.
                            isCanShowOpenBeta = true;
                            handlerLoadOpenApp(typeLoadApi);
                            // At the last tick the countdown disposes itself before telling the
                            // listener that the progress has finished.
                            if(aLong.intValue()>=99){


                                AdsTestUtils.logs("SplashActivity", "finish  ALL");
                                stopCountDown();
                                if (progressListenner != null)
                                    progressListenner.onFinishProgress();
                            }


                    }, throwable -> {
                            // On error the countdown stops, but onFinishProgress is not called.
                            stopCountDown();

                        AdsTestUtils.logs("AppOpenManager", "Throwable");
                    }
                );


    }

    public void stopCountDown() {
        // Null-safe, and safe to call repeatedly, since dispose on an already disposed
        // subscription has no effect.
        if (disposableCountDown != null) disposableCountDown.dispose();
    }


    ///////////////////////////////////////////////////////
    //  check handler
    ///////////////////////////////////////////////////////

    private void handlerLoadOpenApp(int type) {

        // At most one show per splash: after the first full run, later calls do not even record
        // their type.
        if (isHandlerAdsOpen) {
            return;
        }
        // Recorded even when the handler cannot act yet, so the next countdown tick retries with
        // this type.
        typeLoadApi = type;

        if (!isCanShowOpenBeta) return;
        isHandlerAdsOpen = true;
        String status = "LOAD_CONFIG_SUCCESS_WITH_TYPE" + typeLoadApi;
        MyTracking.logEventFirebase(status);
        // Type 0 means neither the server config nor the fallback had reported when the handler
        // ran.
        if (typeLoadApi == 0) {
            MyTracking.logEventFirebase("CASE_LOAD_CONFIG_DEFAULT_0_CHECK_" + AdsTestUtils.getIsmyads(AppContext.get().getContext()));


        }
        AdsTestUtils.logs("LoadConfig", status);


            // Tries the splash show path; a missing cached ad leads to a load, and the show
            // happens from onAdLoaded.
            checkAndShowOpenBeta();



    }


    ///////////////////////////////////////////////////////
    //  static
    ///////////////////////////////////////////////////////
    public static boolean isIsOpenMainActity() {
        return isOpenMainActity;
    }

    public static int getCountAppOpenShowed() {
        return countAppOpenShowed;
    }

    public static void setCountAppOpenShowed(int countAppOpenShowed) {
        AppOpenManager.countAppOpenShowed = countAppOpenShowed;
    }

    /**
     * Called from the show callback; once the count is above 0, the cool-down applies.
     */
    public static void setCountAppOpenShowedAuto() {
        AppOpenManager.countAppOpenShowed++;
    }

    public static long getLastTimeShowAds() {
        return lastTimeShowAds;
    }

    public static void setLastTimeShowAds(long lastTimeShowAds) {
        AppOpenManager.lastTimeShowAds = lastTimeShowAds;
    }

    /**
     * Reflects only the app open flag, not interstitials; the activity callbacks use it to freeze
     * currentActivity.
     */
    public static boolean isIsShowingAds() {
        return isAppOpenShowed;
    }

    public static void setIsAppOpenShowed(boolean isAppOpenShowed) {
        AppOpenManager.isAppOpenShowed = isAppOpenShowed;
    }

    public static boolean isIsAppOpenLoaded() {
        return isAppOpenLoaded;
    }

    public static boolean isIsIntertialAdsShowing() {
        return isIntertialAdsShowing;
    }

    public String getActionFromCustomViewAfterCall() {
        return actionFromCustomViewAfterCall;
    }

    public void setActionFromCustomViewAfterCall(String actionFromCustomViewAfterCall) {
        this.actionFromCustomViewAfterCall = actionFromCustomViewAfterCall;
    }


    public static boolean isAppIsInBackground() {
        return isAppHasBeenTakenToBackground;
    }

    public static void setIsAppHasBeenTakenToBackground(boolean isAppHasBeenTakenToBackground) {
        AppOpenManager.isAppHasBeenTakenToBackground = isAppHasBeenTakenToBackground;
    }

    public static void setIsIntertialAdsShowing(boolean isIntertialAdsShowing) {
        AppOpenManager.isIntertialAdsShowing = isIntertialAdsShowing;
    }

    public Class getMainActivitySkip() {
        return mainActivitySkip;
    }


    /**
     * Suffix for the show analytics event: _SPL on the splash, _RES otherwise.
     */
    public String getNameTagShowAppOpen() {
        if (isSplashActivityName()) return "_SPL";
        else return "_RES";
    }

    public boolean isFixAppOpenDuplicate() {
        return true;
    }

    public AppOpenManager setTestDevice(boolean testDevice) {
        this.testDevice = testDevice;
        return this;
    }

    public void setmPathOther(String mPathOther) {
        this.mPathOther = mPathOther;
    }

    public String getmPathOther() {
        return mPathOther;
    }


    //////////////////////countdownOpenBeta Open Ads Loading showloading Ads////////////////////

    public void initCountdownAppOpenLoading(@NonNull Activity activity, ProgressBar progressBar, AdCallback adCallback, @NonNull OnCountdownAppOpenListener listener) {
        // Total countdown length in milliseconds: the firebase delay plus 4000, so a delay of 6000
        // gives 10000.
        long finalTime = AdsTestUtils.getTimedelay_firebase(AppContext.get().getContext()) + 4000;
        disposableCountAppOpen = new CompositeDisposable();
        long tickUnit = finalTime / 10;  // đặt tiến trình =10

        // Only a negative firebase delay puts the total under 4000; in that case completion is
        // reported at once and no countdown runs.
        if (finalTime < 4000) {
            AdsTestUtils.logs("countdownOpenBeta <0");
            listener.onCountdownComplete();


        } else {
            listener.onCountdownStart(finalTime);

            // Ten ticks, 0 to 9, one per tickUnit; with a total of 10000 ms that is one tick per
            // second.
            Observable<Long> observable = Observable.intervalRange(0, 10, 0, tickUnit, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread());
            disposableCountAppOpen.add(observable.subscribe(aLong -> {
                        if (progressBar != null) {
                            // Progress goes 0, 10, up to 90, because the last tick value is 9.
                            progressBar.setProgress((int) (aLong * 10));
                        }

                        AdsTestUtils.logs("countdownOpenBeta Loading " + aLong);
                        listener.updateProgress(aLong);

                        if (aLong >= finalTime) {
                            listener.onCountdownComplete();
                            stopCountDownAppOpen();
                        }
                        // Each tick retries the interstitial fallback, which only acts after an
                        // app open failure has been recorded.
                        showInterSplashWhenFinishProcess(activity, adCallback);

                    }, throwable -> {
                        AdsTestUtils.logs("countdownOpenBeta Error");
                        listener.onCountdownComplete();
                        stopCountDownAppOpen();

                    }, () -> {
                        AdsTestUtils.logs("countdownOpenBeta Finish");
                        listener.onCountdownComplete();
                        stopCountDownAppOpen();

                    }
            ));
        }
    }


    public void stopCountDownAppOpen() {
        // Null-safe because the disposable is only created once initCountdownAppOpenLoading runs.
        if (disposableCountAppOpen != null) {
            disposableCountAppOpen.dispose();
        }
    }

    public void showInterSplashWhenFinishProcess(@NonNull Activity activity, AdCallback adCallback) {
        // Acts only after an app open load or show has failed, as recorded by
        // checkShowInterWhenAppOpenFail.
        if (!checkShowInterWhenAppOpenFail) return;
        if (activity != null) {
            checkToShowInterSplash(activity, adCallback);
        }

    }
    private void checkToShowInterSplash(@NonNull Activity activity, AdCallback adCallback) {

        // The interstitial fallback runs only while the splash is the tracked activity and the
        // config allows interstitial splash ads.
        if (!isSplashActivityName()) {
            return;
        }
        if (!AdsTestUtils.getAllCaseShowInterSplash()) {
            return;
        }



        // Requires an AppCompatActivity, and the interstitial manager must report its ad as loaded
        // or failed before onShowSplash is called.
        if (activity instanceof AppCompatActivity && isSplashActivityName()) {
            if (InterSplashManager.getInstance().interstitialSplashLoadedOrFail()) {
                InterSplashManager.getInstance().onShowSplash((AppCompatActivity) activity, adCallback);
            }

        }


    }

}
