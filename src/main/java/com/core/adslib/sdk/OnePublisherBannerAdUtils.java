/*
 * Shows one Google Mobile Ads banner inside a caller-supplied container and ties that banner to an
 * activity lifecycle. The constructor registers the object as an observer, so pause, resume and
 * destroy are passed to the current AdView, and on resume the container is hidden once
 * AdsTestUtils.isInAppPurchase reports true. Each init method stores the container, stops if that
 * check is true, initializes MobileAds and hands a size to one of two loaders. Each loader builds
 * a new AdView, attaches load and paid-event listeners, and requests an ad only when the network
 * is connected; the view enters the container only after it loads.
 */
package com.core.adslib.sdk;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.core.adslib.sdk.nonecopy.AdsTestUtils;
import com.google.android.adslib.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class OnePublisherBannerAdUtils implements DefaultLifecycleObserver {

    /**
     * The constructor appends the activity's simple class name, so a MainActivity host logs under
     * "OnePublisher Banner MainActivity" without the space inside the prefix.
     */
    private String TAG = "OnePublisherBanner ";
    private ViewGroup frameLayoutAds;
    /**
     * Holds only the most recently built AdView; every load call replaces this reference, so the
     * lifecycle callbacks reach only the latest banner.
     */
    private AdView publisherAdView;
    private Activity activity;

    public OnePublisherBannerAdUtils(Activity activity, Lifecycle lifecycle) {
        this.activity = activity;
        TAG += activity.getClass().getSimpleName();
        // Lifecycle callbacks start from this point; an owner already past CREATED dispatches the
        // missed events up to its current state.
        lifecycle.addObserver(this);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
        AdsTestUtils.logs(TAG, "onAdCreate");
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        AdsTestUtils.logs(TAG, "onAdDestroy");
        // Stays null until a loader has run, which also covers the case where a purchase or
        // missing arguments stopped every load.
        if (publisherAdView != null) {
            publisherAdView.destroy();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        AdsTestUtils.logs(TAG, "onAdPause");
        if (publisherAdView != null) {
            publisherAdView.pause();
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        AdsTestUtils.logs(TAG, "onAdResume");
        // Hiding on resume means a purchase made on another screen removes the ad area when the
        // user comes back, even though the banner below is still resumed.
        if (frameLayoutAds != null && AdsTestUtils.isInAppPurchase(activity)) {
            frameLayoutAds.setVisibility(View.GONE);
        }
        if (publisherAdView != null) {
            publisherAdView.resume();
        }
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    public void initBannerExit(ViewGroup frameLayoutAds, String idAds) {
        // The container is stored before the checks, so onResume can hide it even when no ad
        // request is made.
        this.frameLayoutAds = frameLayoutAds;
        if (activity != null && frameLayoutAds != null) {
            if (AdsTestUtils.isInAppPurchase(activity)) return;
            MobileAds.initialize(activity);
            AdSize size = AdSize.MEDIUM_RECTANGLE;
            loadBanner(activity, frameLayoutAds, idAds, size);
        }
    }

    public void initBannerAdaptive(ViewGroup frameLayoutAds, String idAds) {
        this.frameLayoutAds = frameLayoutAds;
        if (activity != null && frameLayoutAds != null) {
            if (AdsTestUtils.isInAppPurchase(activity)) return;
            MobileAds.initialize(activity);
            // A fixed banner size, unlike initBannerCollapsible, which measures the container.
            AdSize size = AdSize.BANNER;
            loadBanner(activity, frameLayoutAds, idAds, size);
        }
    }

    public void initBannerRect(ViewGroup frameLayoutAds, String idAds) {
        this.frameLayoutAds = frameLayoutAds;
        if (activity != null && frameLayoutAds != null) {
            if (AdsTestUtils.isInAppPurchase(activity)) return;
            MobileAds.initialize(activity);
            AdSize size = AdSize.MEDIUM_RECTANGLE;
            loadBanner(activity, frameLayoutAds, idAds, size);
        }
    }

    /**
     * Returns silently on a null activity, container or unit id, or when the purchase check is
     * true, leaving the earlier AdView reference in place.
     */
    private void loadBanner(Activity activity, ViewGroup adContainerView, String idAds, AdSize size) {
        if (activity == null) return;
        if (adContainerView == null) return;
        if (idAds == null) return;
        if (AdsTestUtils.isInAppPurchase(activity)) return;

        AdsTestUtils.logs("loadBanner");
        publisherAdView = new AdView(activity);
        publisherAdView.setAdUnitId(idAds);
        publisherAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The banner is attached only after a successful load, so a failed load leaves
                // whatever the container already showed untouched.
                adContainerView.removeAllViews();
                adContainerView.addView(publisherAdView);
                AdsTestUtils.logs(TAG, "onAdLoaded " + idAds);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                AdsTestUtils.logs(TAG, "onAdFailedToLoad " + adError.getMessage());
            }
        });
        publisherAdView.setBackgroundResource(R.drawable.bg_banner_ads);
        publisherAdView.setAdSize(size);

        // Each paid event reports its value under the label "BANNER" with the unit id, reading the
        // response info from the AdView at the time of the event.
        publisherAdView.setOnPaidEventListener(adValue -> {
            AllAdsRevenueTracking.setRevenueAdmobEvent(activity,
                    publisherAdView.getResponseInfo().getLoadedAdapterResponseInfo(),
                    adValue, "BANNER", idAds);
        });

        // Offline, the AdView stays configured but detached and no request is sent; nothing in
        // this class retries later.
        if (!NetworkUtil.isNetworkConnect(activity)) return;

        if (!publisherAdView.isLoading()) {
            AdRequest adRequest = AdsTestUtils.getDefaultAdRequest(activity);
            publisherAdView.loadAd(adRequest);
        }
    }

    public void initBannerCollapsible(ViewGroup frameLayoutAds, String idAds, boolean isTop) {
        this.frameLayoutAds = frameLayoutAds;
        if (activity != null && frameLayoutAds != null) {
            if (AdsTestUtils.isInAppPurchase(activity)) return;
            MobileAds.initialize(activity);
            // The size is derived from the container's current width rather than a fixed constant.
            AdSize size = getAdSize(activity, frameLayoutAds);
            loadBannerCollapsible(activity, frameLayoutAds, idAds, size, isTop);
        }
    }

    private void loadBannerCollapsible(Activity activity, ViewGroup adContainerView, String idAds, AdSize size, boolean isTop) {
        if (activity == null) return;
        if (adContainerView == null) return;
        if (idAds == null) return;
        if (AdsTestUtils.isInAppPurchase(activity)) return;

        AdsTestUtils.logs("loadBanner");
        publisherAdView = new AdView(activity);
        // In test mode the fixed test unit replaces idAds for the request, while idAds is still
        // used in logs and revenue events.
        if (AdsTestUtils.isIsAdsTest()) {
            publisherAdView.setAdUnitId("ca-app-pub-3940256099942544/2014213617");
        } else {
            publisherAdView.setAdUnitId(idAds);
        }
        publisherAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                try {
                    // addView throws IllegalStateException for a view that already has a parent,
                    // so the banner is detached from any earlier parent first.
                    if (publisherAdView.getParent() != null) {
                        ((ViewGroup) publisherAdView.getParent()).removeView(publisherAdView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adContainerView.removeAllViews();
                adContainerView.addView(publisherAdView);
                AdsTestUtils.logs(TAG, "onAdLoaded " + idAds);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                AdsTestUtils.logs(TAG, "onAdFailedToLoad " + adError.getMessage());
            }
        });
        publisherAdView.setBackgroundResource(R.drawable.bg_banner_ads);
        publisherAdView.setAdSize(size);
        publisherAdView.setOnPaidEventListener(adValue -> {
            AllAdsRevenueTracking.setRevenueAdmobEvent(activity,
                    publisherAdView.getResponseInfo().getLoadedAdapterResponseInfo(),
                    adValue, "BANNER_COLLAPSIBLE", idAds);
        });

        if (!NetworkUtil.isNetworkConnect(activity)) return;

        if (!publisherAdView.isLoading()) {
            // The collapsible request is built with isTop, which selects the edge the collapsible
            // banner anchors to.
            AdRequest adRequest = AdsTestUtils.getCollapseBannerAdRequest(activity, isTop);
            publisherAdView.loadAd(adRequest);
        }
    }

    /**
     * Converts the available width from pixels to dp for an anchored adaptive size. Example: an
     * unmeasured container on a 1080 px wide screen with density 2.75 gives 1080 / 2.75 = 392.7,
     * truncated to 392 dp.
     */
    private AdSize getAdSize(Activity activity, ViewGroup adContainerView) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = (float) outMetrics.widthPixels;
        }

        // The int cast truncates, so the requested width never exceeds the measured space.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }
}
