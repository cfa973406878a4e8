/*
 * Loads and shows an AdMob interstitial on every third showAdsDetail call, counted in
 * AdsConstant.countToShowAdsDetail. The loaded ad lives in a companion field shared by all
 * instances: initAds fills it, the second call of a cycle preloads and the third shows. The caller
 * resumes through onAdsClose, either at once when nothing shows or from fullScreenContentCallback
 * after dismissal or a failed show. onDestroy detaches that callback.
 */
package com.core.adslib.sdk.important

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.core.adslib.sdk.BaseAppAdsActivity
import com.core.adslib.sdk.FirebaseTracking
import com.core.adslib.sdk.NetworkUtil
import com.core.adslib.sdk.openbeta.AdsTestUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Quản lí ads interstitial AdMob
 */
class InterstitialAdsManager(private val activity: FragmentActivity, private val idsId: String) : DefaultLifecycleObserver {

    /**
     * Receives onAdsClose whenever the caller may continue, and onFailedToLoadAds when a load
     * fails.
     */
    var onAdsClose: OnAdsClose? = null

    /**
     * Set on load failure and cleared on load success; a due show with no ad reloads only while
     * this is true.
     */
    var isFailedLoadAds = false

    /**
     * One object serves every ad this instance loads or shows, so onDestroy can compare it by
     * identity.
     */
    private val fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            interstitialAds = null
            onAdsClose?.onAdsClose()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            interstitialAds = null
            onAdsClose?.onAdsClose()
            // Undoes the count of this show, so the next showAdsDetail call lands on a multiple of
            // three again.
            AdsConstant.countToShowAdsDetail--
        }
    }

    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * khởi tạo ads interstitial nếu chưa có
     */
    fun initAds() {
        // Skips loading while any instance holds a loaded ad, since the field is shared.
        if (interstitialAds == null) {
            val adRequest = AdsTestUtils.getDefaultAdRequest(activity)
            InterstitialAd.load(
                activity, idsId,
                adRequest, object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        onAdsClose?.onFailedToLoadAds()
                        isFailedLoadAds = true
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        super.onAdLoaded(interstitialAd)
                        isFailedLoadAds = false
                        interstitialAds = interstitialAd

                        // Dismissal or a failed show of this ad then reaches this instance's
                        // onAdsClose.
                        interstitialAds?.fullScreenContentCallback = fullScreenContentCallback
                    }
                }
            )
        }
    }

    /**
     * Hiện ads interstitial mỗi lần thứ ba được gọi
     */
    fun showAdsDetail(activity: AppCompatActivity) = CoroutineScope(Dispatchers.Main).launch {
        // With no connection, or the flag at index 8 equal to 0, the counter is left alone and the
        // caller resumes at once.
        if (!NetworkUtil.isConnectInternet(activity) || AdsTestUtils.getFlagAds(activity)[8] == 0) {
            onAdsClose?.onAdsClose()
            return@launch
        }
        // From 0, the first call gets 1 and resumes, the second gets 2 and preloads, and the third
        // gets 3 and shows.
        AdsConstant.countToShowAdsDetail++
        if (AdsConstant.countToShowAdsDetail % 3 != 0) {
            if (AdsConstant.countToShowAdsDetail % 3 == 2) {
                initAds()
            }

            onAdsClose?.onAdsClose()
            return@launch
        }

        if (interstitialAds != null) {
            // The ad is shared, so this manager's callback is set before it shows: its own
            // listener hears the dismissal.
            interstitialAds?.fullScreenContentCallback = fullScreenContentCallback
            if (activity is BaseAppAdsActivity) {
                activity.showLoadingAds()
                delay(1000L)
                activity.hideLoadingAds()
                interstitialAds?.show(activity)
                // The paid listener is attached after show, and each paid event sends the ad value
                // to Firebase tracking.
                interstitialAds?.setOnPaidEventListener { adValue ->
                    FirebaseTracking.sentEventRevenueAdmob(adValue)
                }
            } else {
                interstitialAds?.show(activity)
                interstitialAds?.setOnPaidEventListener { adValue ->
                    FirebaseTracking.sentEventRevenueAdmob(adValue)
                }
            }
        } else {
            if (isFailedLoadAds) {
                initAds()
            }
            // No ad is ready, so the count is undone and the next call tries to show again.
            AdsConstant.countToShowAdsDetail--
            onAdsClose?.onAdsClose()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The shared ad outlives this screen: it keeps no callback that holds this manager.
        if (interstitialAds?.fullScreenContentCallback == fullScreenContentCallback) {
            interstitialAds?.fullScreenContentCallback = null
        }
    }

    companion object {
        /**
         * One ad per process, shared by all instances and cleared on dismissal or a failed show.
         */
        var interstitialAds: InterstitialAd? = null
    }
}
