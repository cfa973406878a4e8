/*
 * Loads one interstitial ad for a given unit id, shows it on request and ties its state to the
 * host activity's lifecycle. The constructor registers the object as a lifecycle observer. init
 * stores the unit id and starts a load unless the user has an in-app purchase. showInterstitialAds
 * or alwaysShowInterstitials then either show the loaded ad or start a reload and close the
 * listener at once. Three flags (loading, loaded, showed) are shared by the load callback, the
 * full-screen callback and the show path, and every full-screen event clears loading and loaded,
 * so each display needs a fresh load; the last-show time kept in AppOpenManager gates
 * showInterstitialAds.
 */
package com.core.adslib.sdk

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.openbeta.AppContext
import com.core.adslib.sdk.openbeta.AppOpenManager
import com.google.android.adslib.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OnePublisherInterstitialAdUtils(
    val activity: AppCompatActivity,
    val lifecycle: Lifecycle = activity.lifecycle,
    val trackingName : String
) : DefaultLifecycleObserver {
    /**
     * Ad unit id passed to InterstitialAd.load; it stays empty until init sets it, so init must
     * run before any load.
     */
    private var popupId = ""

    /**
     * Set true on pause and destroy and false on create and resume; this class only writes it.
     */
    var isAppInBackground = false

    /**
     * Together with isAdsLoaded, this keeps reloadAds from starting a second load while one is in
     * flight or an ad is already waiting.
     */
    private var isAdsLoading = false
    private var isAdsLoaded = false
    private var isShowedAds = false

    /**
     * Set only in onAdLoaded and replaced by each successful load.
     */
    private var publisherInterstitialAd: InterstitialAd? = null
    /**
     * Listener from the latest show request that found an ad ready; the full-screen callback
     * reports to it.
     */
    private var onAdsListener: OnAdsPopupListener? = null

    /**
     * Registering here means lifecycle events arrive from construction on; lifecycle defaults to
     * the activity's own.
     */
    init {
        lifecycle.addObserver(this)
    }

    /**
     * A user with an in-app purchase gets the id stored but no load.
     */
    fun init(popInappId: String) {
        this.popupId = popInappId
        if (AdsTestUtils.isInAppPurchase(activity)) {
            return
        }

        loadInterstitialAd()
    }

    /**
     * Does nothing while a load is running or an ad is waiting, so repeated calls from the show
     * paths do not stack loads.
     */
    fun reloadAds() {
        if (!isAdsLoading && !isAdsLoaded) {
            AdsTestUtils.logs(TAG, "reloadAds: ")
            loadInterstitialAd()
        }
    }

    /**
     * With no network it returns before setting isAdsLoading, so a later reloadAds call can retry;
     * otherwise it marks a load in flight and leaves the callback below to settle the flags.
     */
    private fun loadInterstitialAd() {
        if (!NetworkUtil.isNetworkConnect(activity)) {
            return
        }
        AppOpenManager.setIsIntertialAdsShowing(false)
        isAdsLoading = true
        isAdsLoaded = false
        InterstitialAd.load(
            activity,
            popupId,
            AdsTestUtils.getDefaultAdRequest(AppContext.get().getContext()),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(adManagerInterstitialAd: InterstitialAd) {
                    super.onAdLoaded(adManagerInterstitialAd)
                    isAdsLoading = false
                    isAdsLoaded = true
                    AdsTestUtils.logs(TAG, "onAdLoaded: ")
                    FirebaseTracking.logEventFirebase(activity, "${trackingName}_ADS_LOADED")
                    publisherInterstitialAd = adManagerInterstitialAd
                    // Attaching the shared callback here ties every display of this ad to the flag
                    // resets below.
                    publisherInterstitialAd!!.fullScreenContentCallback =
                        fullScreenContentCallback
                    // When a paid event fires, the revenue report reads the response info from the
                    // stored ad.
                    publisherInterstitialAd!!.setOnPaidEventListener { adValue ->
                        AllAdsRevenueTracking.setRevenueAdmobEvent(
                            activity, publisherInterstitialAd!!.responseInfo.loadedAdapterResponseInfo, adValue, "INTERSTITIAL", popupId
                        )
                    }
                }

                // Clears both flags so the next reloadAds call can try again.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    FirebaseTracking.logEventFirebase(activity, "${trackingName}_ADS_FailedToLoad")
                    isAdsLoading = false
                    isAdsLoaded = false
                    AdsTestUtils.logs(
                        TAG,
                        "onAdFailedToLoad: " + loadAdError.code + " msg: " + loadAdError.message
                    )
                }
            })
    }

    /**
     * Each of the three events clears isAdsLoading and isAdsLoaded, so after any show attempt a
     * new load is needed before the next show.
     */
    private val fullScreenContentCallback: FullScreenContentCallback =
        object : FullScreenContentCallback() {
            
            // Resets isShowedAds so later requests are allowed, then closes and reloads through
            // the listener, as on dismissal.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                isShowedAds = false
                isAdsLoading = false
                isAdsLoaded = false
                AdsTestUtils.logs(TAG, "AdFailedToShow")
                FirebaseTracking.logEventFirebase(activity, "${trackingName}_ADS_FailedToShow")
                if (onAdsListener != null) {
                    onAdsListener?.onAdsClose()
                    onAdsListener?.onReloadPopupAds()
                }
            }

            
            // Marks the ad as showing in AppOpenManager and stamps the time that
            // isAllowShowAdsInapp measures from.
            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                isShowedAds = true
                isAdsLoading = false
                isAdsLoaded = false
                AdsTestUtils.logs(TAG, "AdShowed")
                FirebaseTracking.logEventFirebase(activity, "${trackingName}_ADS_DISPLAYED")
                AppOpenManager.setIsIntertialAdsShowing(true)
                AppOpenManager.setLastTimeShowAds(System.currentTimeMillis())
                if (onAdsListener != null) {
                    onAdsListener!!.onAdOpened()
                }
            }

            
            // Stamps the time again on close, so the gap in isAllowShowAdsInapp counts from when
            // the user left the ad.
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                isShowedAds = false
                isAdsLoading = false
                isAdsLoaded = false
                AdsTestUtils.logs(TAG, "AdDismissed")
                FirebaseTracking.logEventFirebase(activity, "${trackingName}_ADS_CLOSE")
                AppOpenManager.setIsIntertialAdsShowing(false)
                AppOpenManager.setLastTimeShowAds(System.currentTimeMillis())
                if (onAdsListener != null) {
                    onAdsListener?.onAdsClose()
                    onAdsListener?.onReloadPopupAds()
                }
            }
        }

    private fun canShowInterstitialAd(): Boolean {
        // Both ad checks are needed because onDestroy clears the ad without resetting isAdsLoaded;
        // isShowedAds is set from the show request on, so a second request does not show it again.
        return publisherInterstitialAd != null && isAdsLoaded && !isShowedAds
    }

    /**
     * Skips the time-gap check that showInterstitialAds applies; with no ad ready, it starts a
     * reload for next time and closes the listener right away.
     */
    fun alwaysShowInterstitials(adsListener: OnAdsPopupListener) {
        if (AdsTestUtils.isInAppPurchase(activity)) {
            adsListener.onAdsClose()
            return
        }
        if (canShowInterstitialAd()) {
            onAdsListener = adsListener
            showAds()
        } else {
            reloadAds()
            adsListener.onAdsClose()
        }
    }

    /**
     * Also requires the time gap and counts each shown ad in ConstantAds.countEditor; when the gap
     * blocks it, the listener closes without a reload.
     */
    fun showInterstitialAds(adsListener: OnAdsPopupListener) {
        if (AdsTestUtils.isInAppPurchase(activity)) {
            adsListener.onAdsClose()
            return
        }
        if (!isAllowShowAdsInapp) {
            adsListener.onAdsClose()
            return
        }
        if (canShowInterstitialAd()) {
            ConstantAds.countEditor++
            onAdsListener = adsListener
            showAds()
        } else {
            reloadAds()
            adsListener.onAdsClose()
        }
    }

    private fun showAds(): Job {
        isShowedAds = true
        return CoroutineScope(Dispatchers.Main).launch {
            // Only a BaseAppAdsActivity gets the loading countdown; any other activity shows the
            // ad at once.
            if (activity !is BaseAppAdsActivity) {
                publisherInterstitialAd?.show(activity)
            } else {
                val delay = AdsTestUtils.getAdsshow_delay(activity)
                // Rounds to whole seconds and adds one: a delay of 2500 gives 2 + 1 = 3 ticks,
                // while anything up to 1000 gives 1 tick.
                val totalSecond = if (delay <= 1000) {
                    1
                } else {
                    (delay / 1000).toInt() + 1
                }

                // Shows the remaining count once a second, e.g. 3, 2, 1, then hides the overlay;
                // the safe call skips showing if onDestroy cleared the ad during the wait.
                for (i in 0 until totalSecond) {
                    activity.showLoadingAds("${activity.getString(R.string.msg_loading_ad)} ( ${totalSecond - i} )")
                    delay(1000)
                }
                activity.hideLoadingAds()
                publisherInterstitialAd?.show(activity)
            }
        }
    }

     /**
      * True when the time since the last recorded show exceeds the configured gap, which is in
      * seconds and scaled to milliseconds: with a gap of 30 and a last show 20 000 ms ago, it is
      * false.
      */
     private val isAllowShowAdsInapp: Boolean
        get() = System.currentTimeMillis() - AppOpenManager.getLastTimeShowAds() > AdsTestUtils.getAdstime_delay(
            AppContext.get().getContext()
        ) * 1000

    /**
     * Resets the shared interstitial-showing flag whenever the host is created.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        AdsTestUtils.logs(TAG, "onAdCreate")
        isAppInBackground = false
        AppOpenManager.setIsIntertialAdsShowing(false)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        AdsTestUtils.logs(TAG, "onAdStart")
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        AdsTestUtils.logs(TAG, "onAdResume")
        isAppInBackground = false
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        AdsTestUtils.logs(TAG, "onAdPause")
        isAppInBackground = true
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        AdsTestUtils.logs(TAG, "onAdStop")

    }

    /**
     * Drops the ad reference so it is not shown or held after the activity is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        AdsTestUtils.logs(TAG, "onAdDestroy")
        isAppInBackground = true
        publisherInterstitialAd = null
    }

    companion object {
        const val TAG = "OnePublisherInterstitialAdUtils"
    }
}
