/*
 * Shows an adaptive AdMob banner in a given container and ties the ad view to the host activity's
 * lifecycle. Construction registers the observer, and initAdaptiveBanner must then be called. It
 * either hides the container or waits for the first layout pass before loading. Revenue from paid
 * events goes to AdjustTracking, and pause, resume and destroy are passed on to the AdView.
 */
package com.core.adslib.sdk.important

import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.appsflyer.adrevenue.adnetworks.AppsFlyerAdNetworkEventType
import com.core.adslib.sdk.AdjustTracking
import com.core.adslib.sdk.NetworkUtil
import com.core.adslib.sdk.openbeta.AdsTestUtils
import com.google.android.adslib.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class BannerAdsManager(
    private val idAds: String,
    private val activity: FragmentActivity,
    private val adContainerView: ViewGroup
) : DefaultLifecycleObserver {
    /**
     * Stays true after the first layout, so later layout passes do not build another AdView.
     */
    private var initialLayoutComplete = false

    /**
     * Null until the first layout pass calls loadBanner. After that it is replaced only if
     * loadBanner runs again.
     */
    var publisherAdView: AdView? = null
        private set

    init {
        // Registering in init means the lifecycle callbacks below reach the ad view without any
        // further call.
        activity.lifecycle.addObserver(this)
    }

    fun initAdaptiveBanner() {
        // The container is hidden and nothing is loaded when the user has bought the in-app
        // purchase or the first ad flag is 0.
        if (AdsTestUtils.isInAppPurchase(activity) || AdsTestUtils.getFlagAds(activity)[0] == 0) {
            adContainerView.visibility = View.GONE
            return
        }
        // An empty listener makes the container clickable, so taps on its empty area are not
        // passed to views behind it.
        adContainerView.setOnClickListener {}
        // Load once, after the container has been laid out and its width is known
        adContainerView.viewTreeObserver.addOnGlobalLayoutListener {
            if (!initialLayoutComplete) {
                initialLayoutComplete = true
                loadBanner()
            }
        }
    }

    private fun loadBanner() {
        publisherAdView = AdView(activity)
        publisherAdView!!.adUnitId = idAds
        publisherAdView!!.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // The container keeps its earlier children until an ad has actually loaded.
                adContainerView.removeAllViews()
                adContainerView.addView(publisherAdView)
            }
        }
        publisherAdView!!.setBackgroundResource(R.drawable.bg_banner_ads)
        publisherAdView!!.adSize = getAdaptiveAdSize()
        publisherAdView!!.setOnPaidEventListener {
            AdjustTracking.setRevenueAdmobEvent(
                it,
                AppsFlyerAdNetworkEventType.BANNER.toString()
            )
        }
        // When offline, the AdView has been built but never requests an ad, and the container
        // stays hidden.
        if (!NetworkUtil.isConnectInternet(activity)) {
            adContainerView.visibility = View.GONE
            return
        }
        if (publisherAdView?.isLoading == false) {
            val adRequest = AdsTestUtils.getDefaultAdRequest(activity)
            publisherAdView?.loadAd(adRequest)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        publisherAdView?.pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        publisherAdView?.resume()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        publisherAdView?.destroy()
    }

    private fun getAdaptiveAdSize(): AdSize {
        val density: Float
        val adWidth: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val bounds = windowMetrics.bounds

            // A container that has not been measured yet reports 0, so the window width is used
            // instead. For example, 1080 px at density 2.75 gives 392 dp.
            var adWidthPixels = adContainerView.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = bounds.width().toFloat()
            }
            density = activity.resources.displayMetrics.density
            adWidth = (adWidthPixels / density).toInt()
        } else {
            // Before API level R, the full display width is used, not the container's width.
            val display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            density = outMetrics.density
            val adWidthPixels = outMetrics.widthPixels.toFloat()
            adWidth = (adWidthPixels / density).toInt()
        }
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    companion object
}
