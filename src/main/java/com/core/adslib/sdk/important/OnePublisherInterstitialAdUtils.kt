/*
 * Loads and shows one Google Mobile Ads interstitial for a single ad unit, tied to an activity's
 * lifecycle. The constructor registers the object as a lifecycle observer, init() starts the first
 * load, and showInterstitialAds() decides whether to show, skip or reload. A display is gated by
 * purchase state, a shared cooldown read from AppOpenManager, and whether a loaded ad is still
 * unused. One FullScreenContentCallback is shared by every loaded ad: it updates AppOpenManager's
 * showing flag and last-show time, then forwards open and close events to the listener saved by
 * the latest show call.
 */
package com.core.adslib.sdk.important

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.appsflyer.adrevenue.adnetworks.AppsFlyerAdNetworkEventType
import com.core.adslib.sdk.AdjustTracking
import com.core.adslib.sdk.BaseAppAdsActivity
import com.core.adslib.sdk.FirebaseTracking
import com.core.adslib.sdk.NetworkUtil
import com.core.adslib.sdk.openbeta.AdsTestUtils
import com.core.adslib.sdk.openbeta.AppContext
import com.core.adslib.sdk.openbeta.AppOpenManager
import com.google.android.adslib.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The lifecycle defaults to the activity's own. popupId is the ad unit id passed to
 * InterstitialAd.load.
 */
class OnePublisherInterstitialAdUtils(val activity: AppCompatActivity, private val lifecycle: Lifecycle = activity.lifecycle,private val popupId:String):
    DefaultLifecycleObserver {

    private var isAppInBackground:Boolean = false
    private var publisherInterstitialAd:InterstitialAd?=null
    private var onAdsListener: OnAdsPopupListener?=null
    /**
     * Set to true on dismiss so the same ad object is not shown twice. Only reloadAds() sets it
     * back to false.
     */
    private var isShowedAds=false
    init {
        // Registering here means onDestroy() will clear the loaded ad without any extra call from
        // the owner.
        lifecycle.addObserver(this)
    }

    companion object{


    }
    /**
     * Assigned to each ad in onAdLoaded. A failed show still calls onAdsClose so the caller can
     * continue.
     */
    private val fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            onAdsListener?.onAdsClose()

        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            AppOpenManager.setIsIntertialAdsShowing(true)
            AppOpenManager.setLastTimeShowAds(System.currentTimeMillis())
            onAdsListener?.onAdOpened()

        }

        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()

            // On dismiss the ad is marked used, the showing flag is cleared and the timestamp is
            // refreshed. The cooldown in isAllowShowAdsInapp() therefore counts from when the ad
            // closed.
            isShowedAds=true
            AppOpenManager.setIsIntertialAdsShowing(false)
            AppOpenManager.setLastTimeShowAds(System.currentTimeMillis())
            onAdsListener?.onAdsClose()
            onAdsListener?.onPreloadIfNeed()

        }
    }
    fun init(){
        if (AdsTestUtils.isInAppPurchase(activity!!)) {
            return

        }
        loadInterstitialAd()

    }
    fun reloadAds(){
        // Returns early while no ad has ever loaded. The first load comes only from init().
        if(publisherInterstitialAd == null){
            return
        }
        isShowedAds=false
        AdsTestUtils.logs("OnePublisherInterstitialAdUtils","reloadAds: ")

        loadInterstitialAd()

    }


    private fun loadInterstitialAd(){
        // With no network, nothing is requested and no callback runs. Any previously loaded ad
        // stays in place.
        if (!NetworkUtil.isNetworkConnect(activity)) {
            return
        }
        AppOpenManager.setIsIntertialAdsShowing(false)
        InterstitialAd.load(activity, popupId, AdsTestUtils.getDefaultAdRequest(activity), object :
            InterstitialAdLoadCallback() {
            override fun onAdLoaded(adManagerInterstitialAd: InterstitialAd) {
                super.onAdLoaded(adManagerInterstitialAd)
                AdsTestUtils.logs("OnePublisherInterstitialAdUtils","onAdLoaded: ${adManagerInterstitialAd.responseInfo.mediationAdapterClassName}")
                // The new ad replaces the old one and receives the shared callback.
                if(publisherInterstitialAd!=null){
                    publisherInterstitialAd=null
                }
                publisherInterstitialAd=adManagerInterstitialAd
                publisherInterstitialAd!!.fullScreenContentCallback = fullScreenContentCallback
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                // A failure is only logged. The previous ad reference and isShowedAds are left
                // unchanged.
                AdsTestUtils.logs("OnePublisherInterstitialAdUtils","onAdFailedToLoad: ${loadAdError.code} msg: ${loadAdError.message}")

            }
        })
    }
    fun showInterstitialAds(adsListener: OnAdsPopupListener){
        // Each path that does not show an ad calls onAdsClose at once. When an ad is shown, the
        // close comes later through fullScreenContentCallback.
        if (AdsTestUtils.isInAppPurchase(activity!!)) {
            adsListener.onAdsClose()
            return

        }
        if(!isAllowShowAdsInapp()){
            adsListener.onAdsClose()
            return
        }
        if(canShowInterstitialAd()) {
            onAdsListener = adsListener
            showAds()
        }else{
            // A consumed ad starts a fresh load for the next request while the caller continues
            // right away.
            reloadAds()
            adsListener.onAdsClose()
        }

    }

    /**
     * Runs in a new Main-dispatcher scope that is not tied to the activity lifecycle.
     */
    private fun showAds(): Job = CoroutineScope(Dispatchers.Main).launch {
        // Activities other than BaseAppAdsActivity get the ad immediately, without the countdown
        // dialog.
        if (activity !is BaseAppAdsActivity) {
            publisherInterstitialAd?.show(activity)
            publisherInterstitialAd?.onPaidEventListener =
                OnPaidEventListener { adValue: AdValue ->
                    FirebaseTracking.sentEventRevenueAdmob(adValue)
                    AdjustTracking.setRevenueAdmobEvent(
                        adValue,
                        AppsFlyerAdNetworkEventType.INTERSTITIAL.toString()
                    )
                }

            return@launch
        }

        // Show a per-second countdown loading dialog before displaying the ad
        val countDownTimer = AdsTestUtils.getAdsshow_delay(activity)
        // For example, a delay value of 3500 gives 3500/1000 = 3, plus 1, so 4 ticks showing 4, 3,
        // 2, 1 about one second apart. A value of 1000 or less gives one tick.
        val length = if (countDownTimer <= 1000) 1 else (countDownTimer / 1000).toInt() + 1
        for (i in 0 until length) {
            activity.showLoadingWithTitle(activity.getString(R.string.msg_loading_ad) + " ( " + (length - i) + " )")
            delay(1000L)
        }
        activity.hideLoadingAds()
        publisherInterstitialAd?.show(activity)

        // The paid-event listener is attached after show(). Its revenue is sent to both Firebase
        // and Adjust as an interstitial.
        publisherInterstitialAd?.onPaidEventListener =
            OnPaidEventListener { adValue: AdValue ->
                FirebaseTracking.sentEventRevenueAdmob(adValue)
                AdjustTracking.setRevenueAdmobEvent(
                    adValue,
                    AppsFlyerAdNetworkEventType.INTERSTITIAL.toString()
                )
            }

    }
    private fun isAllowShowAdsInapp():Boolean{
        // The elapsed milliseconds since the last ad must exceed the configured delay times 1000.
        // For example, a delay of 30 requires more than 30000 ms to have passed.
        return System.currentTimeMillis() - AppOpenManager.getLastTimeShowAds() > AdsTestUtils.getAdstime_delay(
            AppContext.get().context) * 1000

    }
    private fun canShowInterstitialAd():Boolean{

        return (publisherInterstitialAd!=null&&!isShowedAds)
    }
    override fun onCreate(owner: LifecycleOwner) {
        AdsTestUtils.logs("OnePublisherInterstitialAdUtils","onAdCreate")
        isAppInBackground=false
        // Clears the global showing flag when the activity is created.
        AppOpenManager.setIsIntertialAdsShowing(false)
    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {
        AdsTestUtils.logs("OnePublisherInterstitialAdUtils","onAdResume")

        isAppInBackground=false
    }

    override fun onPause(owner: LifecycleOwner) {
        AdsTestUtils.logs("OnePublisherInterstitialAdUtils","onAdPause")
        isAppInBackground=true
    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {
        AdsTestUtils.logs("OnePublisherInterstitialAdUtils","onAdDestroy")
        isAppInBackground=true
        // Dropping the ad means later reloadAds() calls return early until init() loads a new one.
        publisherInterstitialAd=null
    }


}
