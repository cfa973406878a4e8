/*
 * Loads Google Mobile Ads native ads through an AdLoader, storing each either in shared static
 * slots for later display or in this object, which renders it straight into a frame. Both public
 * init methods call refreshAd with both flags set, and the NativeType decides the destination:
 * NATIVE_CACHE_1 and NATIVE_CACHE_2 replace ConstantAds slots, while NATIVE_NORMAL keeps the ad
 * here, inflates the given layout, fills it and shows it in the stored frame. getNativeView later
 * builds a fresh view from a cached slot. When a lifecycle is supplied, resume hides the frame
 * after a purchase and destroy releases this object's own ad.
 */
package com.core.adslib.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.core.adslib.sdk.nonecopy.AdsTestUtils;
import com.google.android.adslib.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

public class OnePublisherNativeAdUtils implements LifecycleObserver {

    /**
     * The constructor appends the activity's simple class name directly, with no separator.
     */
    private String TAG = "OnePublisherNative";
    private FrameLayout frameLayoutAds;
    private NativeAd nativeAd;
    private Activity activity;

    public OnePublisherNativeAdUtils(Activity activity, Lifecycle lifecycle) {
        this.activity = activity;
        TAG += activity.getClass().getSimpleName();
        lifecycle.addObserver(this);
    }

    /**
     * Leaves activity null and registers no observer, so none of the annotated callbacks run;
     * getNativeView uses only its arguments and the ConstantAds slots.
     */
    public OnePublisherNativeAdUtils(){
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onAdCreate(){
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onAdResume(){
        // Hides the frame on resume when the purchase check becomes true, so a purchase made
        // elsewhere removes the ad area when the user returns.
        if (frameLayoutAds != null && AdsTestUtils.isInAppPurchase(activity)) {
            frameLayoutAds.setVisibility(View.GONE);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onAdPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onAdDestroy() {
        AdsTestUtils.logs(TAG, "onAdDestroy");
        // Only the NATIVE_NORMAL ad held in this object is destroyed; the ads in the ConstantAds
        // slots outlive this observer.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    /**
     * The frame is stored for the resume check; the activity parameter, not the field, is what
     * refreshAd uses.
     */
    public void initNativeGoogleAds(Activity activity, String idAds, FrameLayout frameNative, @LayoutRes int layout, @NonNull NativeType type) {
        this.frameLayoutAds = frameNative;
        refreshAd(activity, idAds, frameNative, true, true, layout, type);
    }

    public void initNativeGoogleAdsCache(Activity activity, String idAds, @NonNull NativeType type) {
        // No container and layout 0, so a NATIVE_CACHE type is expected here; the ad is only
        // stored.
        refreshAd(activity, idAds, null, true, true, 0, type);
    }

    private void refreshAd(Activity activity, String idAds, FrameLayout containerParent, boolean isCache, boolean isNative, @LayoutRes int layout, @NonNull NativeType type) {
        // Both callers pass true for both flags, so this guard does not stop either init path.
        if (!isCache && !isNative) return;
        if (AdsTestUtils.isInAppPurchase(activity)) return;

        // A new builder and loader are made per call, and each registered callback handles the ads
        // that request produces.
        AdLoader.Builder builder = new AdLoader.Builder(activity, idAds);
        if (isCache) {
            builder.forNativeAd(unifiedNativeAd -> {
                // Assign native ad object to our NativeAd instance.
                // A cached ad that is replaced is destroyed first, as the normal one below.
                if (NativeType.NATIVE_CACHE_1.equals(type)) {
                    // The replaced ad is destroyed first, so each slot holds at most one live
                    // NativeAd.
                    if (ConstantAds.unifiedNativeAd != null) ConstantAds.unifiedNativeAd.destroy();
                    ConstantAds.unifiedNativeAd = unifiedNativeAd;
                } else if (NativeType.NATIVE_CACHE_2.equals(type)) {
                    if (ConstantAds.unifiedNativeAd2 != null) ConstantAds.unifiedNativeAd2.destroy();
                    ConstantAds.unifiedNativeAd2 = unifiedNativeAd;
                } else if (NativeType.NATIVE_NORMAL.equals(type)) {
                    if (this.nativeAd != null) {
                        this.nativeAd.destroy();
                    }
                    this.nativeAd = unifiedNativeAd;
                    nativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                        @Override
                        public void onPaidEvent(@NonNull AdValue adValue) {
                            AllAdsRevenueTracking.setRevenueAdmobEvent(activity,
                                    nativeAd.getResponseInfo().getLoadedAdapterResponseInfo(),
                                    adValue, "NATIVE", idAds);
                        }
                    });

                    // Inflating with a null parent ignores the root's layout_ attributes until the
                    // view is added to the container.
                    NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(layout, null);
                    populateUnifiedNativeAdView(nativeAd, adView);
                    // Without a container the ad is kept and tracked for revenue but not shown.
                    if (containerParent != null) {
                        containerParent.removeAllViews();
                        containerParent.addView(adView);
                    }
                }
            });
        }

        // Video assets start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);

        // Offline, the builder is configured but no request is sent and no ad arrives.
        if (!NetworkUtil.isNetworkConnect(activity)) return;

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                AdsTestUtils.logs(TAG, "onAdFailedToLoad " + adError.getMessage());
            }
        })
                .build();

        adLoader.loadAd(AdsTestUtils.getDefaultAdRequest(activity));
    }

    /**
     * Returns a new view bound to the cached ad for NATIVE_CACHE_1 or NATIVE_CACHE_2, or null when
     * that slot is empty. Example: NATIVE_NORMAL always returns null, since only the cache types
     * read a slot.
     */
    public View getNativeView(Context context, NativeType type, int layout) {
        NativeAd cachedNativeAd = null;
        if (type == NativeType.NATIVE_CACHE_1 && ConstantAds.unifiedNativeAd != null) {
            cachedNativeAd = ConstantAds.unifiedNativeAd;
        } else if (type == NativeType.NATIVE_CACHE_2) {
            cachedNativeAd = ConstantAds.unifiedNativeAd2;
        }

        if (cachedNativeAd != null) {
            NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(layout, null);
            populateUnifiedNativeAdView(cachedNativeAd, adView);
            return adView;
        }

        return null;
    }

    /**
     * The layout must contain ad_media as a MediaView, ad_headline, ad_body and ad_call_to_action
     * as TextViews and ad_app_icon as an ImageView, because each is looked up and cast without
     * checks.
     */
    private void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Set the media view. Media content will be automatically populated in the media view once
        // adView.setNativeAd() is called.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        // The headline and media content are guaranteed to be in every NativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getBody() == null) {
            // INVISIBLE keeps the body's space in the layout, unlike the icon below, which uses
            // GONE and collapses.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        // The callback only calls super in onVideoEnd, so video playback behaves as it would
        // without it.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {

                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }
}
