/*
 * Shows an IronSource LevelPlay interstitial on every third call of showInterIronSource.
 * initForDetail starts a load when none is ready and sets the SDK's interstitial listener to one
 * bound to this instance. That listener records load failures and resumes the caller after a close
 * or a failed show. showInterIronSource reads readiness from the SDK rather than from a held ad,
 * and impression revenue goes to Firebase and Adjust.
 */
package com.core.adslib.sdk.important

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.core.adslib.sdk.AdjustTracking
import com.core.adslib.sdk.BaseAppAdsActivity
import com.core.adslib.sdk.FirebaseTracking
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Quản lí ads interstitial IronSource
 */
class InterstitialIronSourceManager {

    /**
     * Called when the ad closes or fails to show, and called directly when no ad shows.
     */
    var onAdsClose: OnAdsClose? = null

    var isFailedLoadAds = false

    /**
     * khởi tạo ads interstitial IronSource nếu chưa sẵn sàng
     */
    fun initForDetail() {
        // When an ad is already ready, nothing is loaded or set, so the listener from an earlier
        // call stays in place.
        if (!IronSource.isInterstitialReady()) {
            IronSource.loadInterstitial()

            // The listener holds this instance, so close and show-failure events go to its
            // onAdsClose.
            IronSource.setLevelPlayInterstitialListener(object : LevelPlayInterstitialListener {

                override fun onAdReady(adInfo: AdInfo?) {
                    // Cleared on ready; a due show with no ready ad reloads only after a failure.
                    isFailedLoadAds = false
                    Log.d("IronSourceManager", "onAdReady")
                }

                override fun onAdLoadFailed(error: IronSourceError?) {
                    isFailedLoadAds = true
                    Log.d("IronSourceManager", "onAdLoadFailed")
                }

                override fun onAdOpened(adInfo: AdInfo?) {
                    Log.d("IronSourceManager", "onAdOpened")
                }

                override fun onAdShowSucceeded(adInfo: AdInfo?) {
                    Log.d("IronSourceManager", "onAdShowSucceeded")
                }

                override fun onAdShowFailed(error: IronSourceError?, adInfo: AdInfo?) {
                    // A failed show is flagged like a failed load, so the next showing call
                    // reloads; the caller resumes as after a close.
                    isFailedLoadAds = true
                    Log.d("IronSourceManager", "onAdShowFailed")
                    onAdsClose?.onAdsClose()
                }

                override fun onAdClicked(adInfo: AdInfo?) {

                }

                // The caller resumes when the ad closes or fails to show, not when it opens.
                override fun onAdClosed(adInfo: AdInfo?) {
                    onAdsClose?.onAdsClose()
                }
            }
            )

            // Added once per process: each added listener tracks every impression.
            if (!isImpressionDataListenerAdded) {
                // The flag lives in the companion and is set before adding, so later calls and
                // instances skip this block.
                isImpressionDataListenerAdded = true
                IronSource.addImpressionDataListener {
                    FirebaseTracking.sentEventRevalueIronMediation(it)
                    AdjustTracking.setRevenueIronSouceEvent(it)
                }
            }
        }
    }

    /**
     * Hiện ads interstitial IronSource mỗi lần thứ ba được gọi
     */
    fun showInterIronSource(activity: FragmentActivity) = CoroutineScope(Dispatchers.Main).launch {
        // This is the same counter the AdMob manager uses, so calls to either one advance a single
        // shared cycle of three.
        AdsConstant.countToShowAdsDetail++
        if (AdsConstant.countToShowAdsDetail % 3 != 0) {
            // On the second call of each cycle the ad is loaded ahead of the third.
            if (AdsConstant.countToShowAdsDetail % 3 == 2) {
                initForDetail()
            }

            onAdsClose?.onAdsClose()
            return@launch
        }

        if (!IronSource.isInterstitialReady()) {
            if (isFailedLoadAds) {
                initForDetail()
            }
            // Undoing the count makes the next call retry the show instead of waiting a full
            // cycle.
            AdsConstant.countToShowAdsDetail -= 1
            onAdsClose?.onAdsClose()
        } else {
            if (activity is BaseAppAdsActivity) {
                activity.showLoadingAds()
                // The loading view stays up for one second before the ad shows.
                delay(1000L)
                activity.hideLoadingAds()
                IronSource.showInterstitial()
            } else {
                IronSource.showInterstitial()
            }
        }
    }

    companion object {
        private var isImpressionDataListenerAdded = false
    }
}
