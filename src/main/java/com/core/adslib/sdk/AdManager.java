/*
 * Gates banner, native, interstitial and rewarded ad requests for one activity on per-slot values
 * from AdsTestUtils.getFlagAds, where a value of 1 turns a slot on, and most methods stop early
 * when AdsTestUtils reports an in-app purchase. Init methods build the ad helpers: banner and
 * native helpers are created fresh on each call, while interstitial and reward helpers are kept in
 * fields that the matching show and reload methods use later. So an init must run before its show,
 * or the show only reports close or failure. Each interstitial show method runs a fixed chain of
 * checks (purchase, configured frequency, click availability, a ConstantAds counter, and time
 * since AppOpenManager's last ad), and every path that shows nothing calls the listener's
 * onAdsClose, so the caller's flow always continues. The ConstantAds counters are read through the
 * class, and several are shared by two show methods, so calls through any AdManager instance
 * advance the same count.
 */
package com.core.adslib.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.core.adslib.sdk.nonecopy.AdsTestUtils;
import com.core.adslib.sdk.openbeta.AppContext;
import com.core.adslib.sdk.openbeta.AppOpenManager;
import com.core.adslib.sdk.viewcustom.OneBannerContainer;

public class AdManager {

    private static int countShowPopupDetail = 0;
    /**
     * Every instance method reads AdsTestUtils state through this activity, and each one except
     * initRewardAds returns early or reports close when it is null.
     */
    private Activity mActivity;
    /**
     * Set only by initPopupInApp from flag slot 8, so it stays 0 until that runs, and every in-app
     * show method then falls through to onAdsClose.
     */
    private int popupType;
    /**
     * Created by initPopupInApp and used by the preview-back, discard, preview-camera and
     * cache-FAN show methods and by reloadAds.
     */
    private OnePublisherInterstitialAdUtils onePublisherInterstitialAdUtils;
    /**
     * A separate interstitial created by initPopupOpenDiscard from the open-ad id list. Only
     * showPopupOpenWithCacheFANTypeDiscard and reloadAdsOpenDiscard use it.
     */
    private OnePublisherInterstitialAdUtils onePublisherInterOpenAdUtils;
    /**
     * Null until initRewardAds runs. showRewardAds reports a load failure while it is null.
     */
    private OneRewardAdsUtils oneRewardAdsUtils;
    /**
     * Set by initPopupHome from the same slot 8 as popupType but kept separately, so the home and
     * in-app interstitials can be initialised independently.
     */
    private int popupHomeType;
    /**
     * Created by initPopupHome and used only by showPopupHome and reloadPopupHome.
     */
    private OnePublisherInterstitialAdUtils popupHomeAdUtils;
    private Lifecycle mLifecycle;
    private String trackingName;

    public AdManager(Activity activity, Lifecycle lifecycle, String trackingName) {
        this.mActivity = activity;
        this.mLifecycle = lifecycle;
        this.trackingName = trackingName;
        // Runs before any other method can read AdsTestUtils state, so the gates below see values
        // that have already been through this reset check.
        AdsTestUtils.checkTimeResetIfNeed(activity);
    }

    /**
     * Loads an adaptive banner with the first home banner id when slot 0 is 1. A new helper is
     * built on each call, so calling twice starts two loads. Unlike initBannerOther, this also
     * requires isCheckCountClickAvaiable.
     */
    public void initBannerHome(OneBannerContainer oneBannerContainer, ViewGroup layoutBannerAds) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) return;
        int flag = AdsTestUtils.getFlagAds(mActivity)[0];
        if (!AdsTestUtils.isCheckCountClickAvaiable(mActivity)) return;
        if (flag == 1) {
            OnePublisherBannerAdUtils onePublisherBannerAdUtils = new OnePublisherBannerAdUtils(mActivity, mLifecycle);
            onePublisherBannerAdUtils.initBannerAdaptive(layoutBannerAds, AdsTestUtils.getBannerHomeAds(mActivity)[0]);
        }
    }

    /**
     * Same as initBannerHome but uses slot 1 and the "other" banner ids, and it has no
     * click-availability check.
     */
    public void initBannerOther(OneBannerContainer oneBannerContainer, ViewGroup layoutBannerAds) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) return;
        int flag = AdsTestUtils.getFlagAds(mActivity)[1];
        if (flag == 1) {
            OnePublisherBannerAdUtils onePublisherBannerAdUtils = new OnePublisherBannerAdUtils(mActivity, mLifecycle);
            onePublisherBannerAdUtils.initBannerAdaptive(layoutBannerAds, AdsTestUtils.getBannerOtherAds(mActivity)[0]);
        }
    }

    /**
     * Reads slot 2 and the exit banner ids, the same as initBannerExit. The top flag is passed to
     * the helper unchanged.
     */
    public void initBannerCollapsible(ViewGroup layoutBannerAds, boolean top) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) return;
        int flag = AdsTestUtils.getFlagAds(mActivity)[2];
        if (flag == 1) {
            OnePublisherBannerAdUtils onePublisherBannerAdUtils = new OnePublisherBannerAdUtils(mActivity, mLifecycle);
            onePublisherBannerAdUtils.initBannerCollapsible(layoutBannerAds, AdsTestUtils.getBannerExitAds(mActivity)[0], top);
        }
    }

    /**
     * Uses slot 2, the same slot as initBannerCollapsible, so one flag value turns both on or off
     * together.
     */
    public void initBannerExit(OneBannerContainer oneBannerContainer, ViewGroup layoutBannerAds) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) return;
        int flag = AdsTestUtils.getFlagAds(mActivity)[2];
        if (flag == 1) {
            OnePublisherBannerAdUtils onePublisherBannerAdUtils = new OnePublisherBannerAdUtils(mActivity, mLifecycle);
            onePublisherBannerAdUtils.initBannerExit(layoutBannerAds, AdsTestUtils.getBannerExitAds(mActivity)[0]);
        }
    }

    /**
     * Native ad for slot 3, rendered into layoutNative with the caller's layout resource. The
     * helper is new per call and is not kept.
     */
    public void initNativeTopHome(FrameLayout layoutNative, int layout) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) return;
        int flag = AdsTestUtils.getFlagAds(mActivity)[3];
        if (!AdsTestUtils.isCheckCountClickAvaiable(mActivity)) return;
        if (flag == 1) {
            OnePublisherNativeAdUtils onePublisherNativeAdUtils = new OnePublisherNativeAdUtils(mActivity, mLifecycle);
            onePublisherNativeAdUtils.initNativeGoogleAds(mActivity, AdsTestUtils.getNativeTopHomeAds(mActivity)[0], layoutNative, layout, NativeType.NATIVE_NORMAL);
        }

    }

    public void initNativeOnboarding(FrameLayout layoutNative, int layout) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) return;
        // Reads index 12, so the flag array must have at least 13 entries or this throws
        // ArrayIndexOutOfBoundsException.
        int flag = AdsTestUtils.getFlagAds(mActivity)[12];
        if (!AdsTestUtils.isCheckCountClickAvaiable(mActivity)) return;
        if (flag == 1) {
            OnePublisherNativeAdUtils onePublisherNativeAdUtils = new OnePublisherNativeAdUtils(mActivity, mLifecycle);
            onePublisherNativeAdUtils.initNativeGoogleAds(mActivity, AdsTestUtils.getNativeOnboardingAds(mActivity)[0], layoutNative, layout, NativeType.NATIVE_NORMAL);
        }

    }

    public void initNativeBottomHome(FrameLayout layoutNative, int layout) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) return;
        // Slot 4 is also the flag that initNativeCache and showNativeAdCache use for
        // NATIVE_CACHE_1.
        int flag = AdsTestUtils.getFlagAds(mActivity)[4];
        if (!AdsTestUtils.isCheckCountClickAvaiable(mActivity)) return;
        if (flag == 1) {
            OnePublisherNativeAdUtils onePublisherNativeAdUtils = new OnePublisherNativeAdUtils(mActivity, mLifecycle);
            onePublisherNativeAdUtils.initNativeGoogleAds(mActivity, AdsTestUtils.getNativeBottomHomeAds(mActivity)[0], layoutNative, layout, NativeType.NATIVE_NORMAL);
        }
    }

    public void initNativeOther(FrameLayout layoutNative, int layout) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) return;
        // Slot 6 also gates every cache type other than NATIVE_CACHE_1 in initNativeCache and
        // showNativeAdCache.
        int flag = AdsTestUtils.getFlagAds(mActivity)[6];
        if (!AdsTestUtils.isCheckCountClickAvaiable(mActivity)) return;
        if (flag == 1) {
            OnePublisherNativeAdUtils onePublisherNativeAdUtils = new OnePublisherNativeAdUtils(mActivity, mLifecycle);
            onePublisherNativeAdUtils.initNativeGoogleAds(mActivity, AdsTestUtils.getNativeOtherAds(mActivity)[0], layoutNative, layout, NativeType.NATIVE_NORMAL);
        }

    }

    /**
     * Preloads a native ad without a container so showNativeAdCache can display it later. For
     * example, NATIVE_CACHE_1 maps to slot 4 and the bottom-home ids, and any other type maps to
     * slot 6 and the "other" ids.
     */
    public void initNativeCache(NativeType nativeType) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) return;
        int flag = 0;
        if (nativeType == NativeType.NATIVE_CACHE_1) {
            flag = AdsTestUtils.getFlagAds(mActivity)[4];
        } else {
            flag = AdsTestUtils.getFlagAds(mActivity)[6];
        }

        if (flag == 1) {

            String[] listIdNative = nativeType == NativeType.NATIVE_CACHE_1 ? AdsTestUtils.getNativeBottomHomeAds(mActivity) :
                    AdsTestUtils.getNativeOtherAds(mActivity);

            OnePublisherNativeAdUtils onePublisherNativeAdUtils = new OnePublisherNativeAdUtils(mActivity, mLifecycle);
            onePublisherNativeAdUtils.initNativeGoogleAdsCache(mActivity, listIdNative[0], nativeType);
        }

    }

    /**
     * Static, so it needs no AdManager or activity and does no purchase check. It uses the same
     * slot mapping as initNativeCache, so a type that was preloaded is also shown. The view comes
     * from a fresh helper, and addMyViewToContainer ignores it when it is null.
     */
    public static void showNativeAdCache(Context mContext, NativeType nativeType, FrameLayout layoutNative, int layout, int heightView) {

        int flag = 0;
        if (nativeType == NativeType.NATIVE_CACHE_1) {
            flag = AdsTestUtils.getFlagAds(mContext)[4];
        } else {
            flag = AdsTestUtils.getFlagAds(mContext)[6];
        }

        if (flag == 1) {
            View v = new OnePublisherNativeAdUtils().getNativeView(mContext, nativeType, layout);
            addMyViewToContainer(layoutNative, v);
        }
    }

    public void initNativeExitHome(FrameLayout layoutNative, int layout) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) return;
        // Slot 5 is read only here.
        int flag = AdsTestUtils.getFlagAds(mActivity)[5];
        if (!AdsTestUtils.isCheckCountClickAvaiable(mActivity)) return;
        if (flag == 1) {
            OnePublisherNativeAdUtils onePublisherNativeAdUtils = new OnePublisherNativeAdUtils(mActivity, mLifecycle);
            onePublisherNativeAdUtils.initNativeGoogleAds(mActivity, AdsTestUtils.getNativeExitAds(mActivity)[0], layoutNative, layout, NativeType.NATIVE_NORMAL);
        }

    }

    /**
     * A null or empty idPopup falls back to the first in-app popup id, so that list must not be
     * empty. The activity must be an AppCompatActivity, or the cast throws ClassCastException.
     */
    public void initPopupInApp(String idPopup) {
        if (mActivity == null) return;
        String[] listIdPopup = AdsTestUtils.getPopInAppAds(mActivity);
        if (idPopup == null || idPopup.isEmpty())
            idPopup = listIdPopup[0];
        popupType = AdsTestUtils.getFlagAds(mActivity)[8];
        // Types 1, 3 and 4 all get an initialised helper, but the show methods only display an ad
        // for type 1.
        if (popupType == 1 || popupType == 3 || popupType == 4) {
            onePublisherInterstitialAdUtils = new OnePublisherInterstitialAdUtils((AppCompatActivity) mActivity, mLifecycle, trackingName);
            onePublisherInterstitialAdUtils.init(idPopup);
            if (AdsTestUtils.isInAppPurchase(mActivity)) return;
        }
    }

    /**
     * The show decision is taken in order, and the first failing check calls onAdsClose and
     * returns. Exactly one listener callback path is taken per call: either onAdsClose here or the
     * helper's own callbacks once the ad is shown.
     */
    public void showPopInAppPreviewBack(OnAdsPopupListener listener) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) {
            listener.onAdsClose();
            return;
        }
        // A configured count of 0 turns this popup off. It must be checked before the modulo
        // below, because x % 0 throws ArithmeticException.
        if (AdsTestUtils.getCount_preview_back(mActivity) == 0) {
            listener.onAdsClose();
            return;
        }
        if (!AdsTestUtils.isCheckCountClickAvaiable(mActivity)) {
            listener.onAdsClose();
            return;
        }
        // The ad is due when the counter is a multiple of the configured count. With count 3 and
        // the counter starting at 0, calls 1 and 4 are due, and calls 2 and 3 only advance the
        // counter.
        boolean isShowAdWithCount = (ConstantAds.countPreviewPhoto % AdsTestUtils.getCount_preview_back(mActivity)) == 0;
        // getAdstime_delay is in seconds and is multiplied to milliseconds. For example, a delay
        // of 30 means 30000 ms must have passed since AppOpenManager last recorded an ad.
        boolean isShowAdWithDelay = (System.currentTimeMillis() - AppOpenManager.getLastTimeShowAds()) >= AdsTestUtils.getAdstime_delay(AppContext.get().getContext()) * 1000;

        AdsTestUtils.logs("AdManager", "isShowAdWithCount " + isShowAdWithCount + ", isShowAdWithDelay " + isShowAdWithDelay);

        // The counter advances only on skipped calls and after a show. If the count is due but the
        // delay fails, the counter stays on the multiple, so the next call tries to show again.
        if (!isShowAdWithCount) {
            ConstantAds.countPreviewPhoto++;
            listener.onAdsClose();
            return;
        }
        if (!isShowAdWithDelay) {
            listener.onAdsClose();
            return;
        }
        // Click availability is checked again just before showing, after the counter and delay
        // checks.
        if (!AdsTestUtils.isCheckCountClickAvaiable(mActivity)) {
            listener.onAdsClose();
            return;
        }
        // Only type 1 shows, and the helper must exist. popupType is still 0 if initPopupInApp was
        // never called.
        if (popupType == 1) {
            if (onePublisherInterstitialAdUtils == null) {
                listener.onAdsClose();
                return;
            } else {
                onePublisherInterstitialAdUtils.showInterstitialAds(listener);
                // Advancing past the multiple after a show makes the next count-minus-one calls
                // skip.
                ConstantAds.countPreviewPhoto++;
            }
        } else {
            listener.onAdsClose();
        }
    }


    /**
     * Same chain as showPopInAppPreviewBack, but it uses getCount_discard and
     * ConstantAds.countDiscard. That counter is shared with showPopupOpenWithCacheFANTypeDiscard,
     * so calls to either one move the same cycle.
     */
    public void showPopInAppDiscard(OnAdsPopupListener listener) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) {
            listener.onAdsClose();
            return;
        }
        if (AdsTestUtils.getCount_discard(mActivity) == 0) {
            listener.onAdsClose();
            return;
        }
        if (!AdsTestUtils.isCheckCountClickAvaiable(mActivity)) {
            listener.onAdsClose();
            return;
        }
        boolean isShowAdWithCount = (ConstantAds.countDiscard % AdsTestUtils.getCount_discard(mActivity)) == 0;
        boolean isShowAdWithDelay = (System.currentTimeMillis() - AppOpenManager.getLastTimeShowAds()) >= AdsTestUtils.getAdstime_delay(AppContext.get().getContext()) * 1000;

        AdsTestUtils.logs("AdManager", "isShowAdWithCount " + isShowAdWithCount + ", isShowAdWithDelay " + isShowAdWithDelay);

        if (!isShowAdWithCount) {
            ConstantAds.countDiscard++;
            listener.onAdsClose();
            return;
        }
        if (!isShowAdWithDelay) {
            listener.onAdsClose();
            return;
        }
        if (!AdsTestUtils.isCheckCountClickAvaiable(mActivity)) {
            listener.onAdsClose();
            return;
        }
        if (popupType == 1) {
            if (onePublisherInterstitialAdUtils == null) {
                listener.onAdsClose();
                return;
            } else {
                onePublisherInterstitialAdUtils.showInterstitialAds(listener);
                ConstantAds.countDiscard++;
            }
        } else listener.onAdsClose();
    }

    /**
     * Same chain with getCount_preview_camera and ConstantAds.countSaveCamera. The counter is
     * shared with showPopupInappWithCacheFANTypeCameraBack.
     */
    public void showPopInAppPreviewCamera(OnAdsPopupListener listener) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) {
            listener.onAdsClose();
            return;
        }
        if (AdsTestUtils.getCount_preview_camera(mActivity) == 0) {
            listener.onAdsClose();
            return;
        }
        if (!AdsTestUtils.isCheckCountClickAvaiable(mActivity)) {
            listener.onAdsClose();
            return;
        }
        boolean isShowAdWithCount = (ConstantAds.countSaveCamera % AdsTestUtils.getCount_preview_camera(mActivity)) == 0;
        boolean isShowAdWithDelay = (System.currentTimeMillis() - AppOpenManager.getLastTimeShowAds()) >= AdsTestUtils.getAdstime_delay(AppContext.get().getContext()) * 1000;

        AdsTestUtils.logs("AdManager", "isShowAdWithCount " + isShowAdWithCount + ", isShowAdWithDelay " + isShowAdWithDelay);

        if (!isShowAdWithCount) {
            ConstantAds.countSaveCamera++;
            listener.onAdsClose();
            return;
        }
        if (!isShowAdWithDelay) {
            listener.onAdsClose();
            return;
        }
        if (!AdsTestUtils.isCheckCountClickAvaiable(mActivity)) {
            listener.onAdsClose();
            return;
        }
        if (popupType == 1) {
            if (onePublisherInterstitialAdUtils == null) {
                listener.onAdsClose();
                return;
            } else {
                onePublisherInterstitialAdUtils.showInterstitialAds(listener);
                ConstantAds.countSaveCamera++;
            }
        } else listener.onAdsClose();
    }

    /**
     * Skips the count and delay checks. An ad is attempted only when both caller flags are true,
     * the click check passes and popupType is 1. The counter is not advanced here.
     */
    public void showPopupInAppWithCacheFAN(boolean allowShowPopup, boolean isAppBackground, OnAdsPopupListener listener) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) {
            listener.onAdsClose();
            return;
        }
        if (allowShowPopup && isAppBackground) {
            if (!AdsTestUtils.isCheckCountClickAvaiable(mActivity)) {
                listener.onAdsClose();
                return;
            }

            if (popupType == 1) {
                if (onePublisherInterstitialAdUtils == null) {
                    listener.onAdsClose();
                    return;
                } else onePublisherInterstitialAdUtils.showInterstitialAds(listener);
            } else listener.onAdsClose();

        } else {
            listener.onAdsClose();
        }
    }

    /**
     * Reloads for any of types 1, 3 or 4, the same set that initPopupInApp initialises. It does
     * nothing if init never ran.
     */
    public void reloadAds() {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) {
            return;
        }
        if (popupType == 1 || popupType == 3 || popupType == 4) {
            if (onePublisherInterstitialAdUtils == null) return;
            onePublisherInterstitialAdUtils.reloadAds();
        }
    }

    /**
     * The purchase check comes first, and there is no null check on mActivity here. Each call
     * replaces the previous reward helper.
     */
    public void initRewardAds() {
        if (AdsTestUtils.isInAppPurchase(mActivity)) return;
        oneRewardAdsUtils = new OneRewardAdsUtils(mActivity, mLifecycle);
        oneRewardAdsUtils.init();
    }

    /**
     * A purchasing user gets onUnlockFeatures straight away, with no ad. Otherwise the helper
     * loads and shows in one step, and a missing helper or activity reports
     * onRewardedVideoAdLoadedFail.
     */
    public void showRewardAds(RewardedVideoListener rewardedVideoListener) {
        if (AdsTestUtils.isInAppPurchase(mActivity)) {
            rewardedVideoListener.onUnlockFeatures();
            return;
        }
        if (oneRewardAdsUtils != null && mActivity != null)
            oneRewardAdsUtils.loadAndShowNow(rewardedVideoListener);
        else rewardedVideoListener.onRewardedVideoAdLoadedFail();
    }

    /**
     * Android's addView throws IllegalStateException for a view that already has a parent, so the
     * view is detached first. Because this is done with removeAllViews, any siblings in the old
     * parent are removed as well. Any exception is only logged.
     */
    public static void addMyViewToContainer(ViewGroup viewContainer, View v) {
        if (viewContainer == null || v == null) return;
        try {
            // detach the view from its current parent
            if (v.getParent() != null) {
                ((ViewGroup) v.getParent()).removeAllViews();
            }
            // Clearing the target first leaves the container holding just this one view.
            viewContainer.removeAllViews();
            viewContainer.addView(v);
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }
    }


    /**
     * Same gates, the same countPreviewPhoto counter and the same helper as
     * showPopInAppPreviewBack. Mixing calls to the two advances a single shared cycle.
     */
    public void showPopupInappWithCacheFAN(OnAdsPopupListener listener) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) {
            listener.onAdsClose();
            return;
        }
        if (AdsTestUtils.getCount_preview_back(mActivity) == 0) {
            listener.onAdsClose();
            return;
        }
        if (!AdsTestUtils.isCheckCountClickAvaiable(mActivity)) {
            listener.onAdsClose();
            return;
        }
        boolean isShowAdWithCount = (ConstantAds.countPreviewPhoto % AdsTestUtils.getCount_preview_back(mActivity)) == 0;
        boolean isShowAdWithDelay = (System.currentTimeMillis() - AppOpenManager.getLastTimeShowAds()) >= AdsTestUtils.getAdstime_delay(AppContext.get().getContext()) * 1000;

        AdsTestUtils.logs("AdManager", "isShowAdWithCount " + isShowAdWithCount + ", isShowAdWithDelay " + isShowAdWithDelay);

        if (!isShowAdWithCount) {
            ConstantAds.countPreviewPhoto++;
            listener.onAdsClose();
            return;
        }
        if (!isShowAdWithDelay) {
            listener.onAdsClose();
            return;
        }
        if (!AdsTestUtils.isCheckCountClickAvaiable(mActivity)) {
            listener.onAdsClose();
            return;
        }
        if (popupType == 1) {
            if (onePublisherInterstitialAdUtils == null) {
                listener.onAdsClose();
                return;
            } else {
                onePublisherInterstitialAdUtils.showInterstitialAds(listener);
                ConstantAds.countPreviewPhoto++;
            }
        } else {
            listener.onAdsClose();
        }
    }


    /**
     * Same gates and counter as showPopInAppPreviewCamera, reading getCount_preview_camera and
     * ConstantAds.countSaveCamera.
     */
    public void showPopupInappWithCacheFANTypeCameraBack(OnAdsPopupListener listener) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) {
            listener.onAdsClose();
            return;
        }
        if (AdsTestUtils.getCount_preview_camera(mActivity) == 0) {
            listener.onAdsClose();
            return;
        }
        if (!AdsTestUtils.isCheckCountClickAvaiable(mActivity)) {
            listener.onAdsClose();
            return;
        }
        boolean isShowAdWithCount = (ConstantAds.countSaveCamera % AdsTestUtils.getCount_preview_camera(mActivity)) == 0;
        boolean isShowAdWithDelay = (System.currentTimeMillis() - AppOpenManager.getLastTimeShowAds()) >= AdsTestUtils.getAdstime_delay(AppContext.get().getContext()) * 1000;

        AdsTestUtils.logs("AdManager", "isShowAdWithCount " + isShowAdWithCount + ", isShowAdWithDelay " + isShowAdWithDelay);

        if (!isShowAdWithCount) {
            ConstantAds.countSaveCamera++;
            listener.onAdsClose();
            return;
        }
        if (!isShowAdWithDelay) {
            listener.onAdsClose();
            return;
        }
        if (!AdsTestUtils.isCheckCountClickAvaiable(mActivity)) {
            listener.onAdsClose();
            return;
        }
        if (popupType == 1) {
            if (onePublisherInterstitialAdUtils == null) {
                listener.onAdsClose();
                return;
            } else {
                onePublisherInterstitialAdUtils.showInterstitialAds(listener);
                ConstantAds.countSaveCamera++;
            }
        } else {
            listener.onAdsClose();
        }
    }

    /**
     * Uses the open-ad id list and slot 7 instead of the in-app list and slot 8. An empty id falls
     * back to the first open id, and only type 1 builds the helper.
     */
    public void initPopupOpenDiscard(String idPopup) {
        if (mActivity == null) return;
        String[] listIdPopup = AdsTestUtils.getPopOpenAds(mActivity);
        if (idPopup == null || idPopup.isEmpty())
            idPopup = listIdPopup[0];
        int openAppType = AdsTestUtils.getFlagAds(mActivity)[7];
        if (openAppType == 1) {
            onePublisherInterOpenAdUtils = new OnePublisherInterstitialAdUtils((AppCompatActivity) mActivity, mLifecycle, trackingName);
            onePublisherInterOpenAdUtils.init(idPopup);
            if (AdsTestUtils.isInAppPurchase(mActivity)) return;
        }
    }

    /**
     * Discard-count gating like showPopInAppDiscard, but it shows the open-ad interstitial.
     */
    public void showPopupOpenWithCacheFANTypeDiscard(OnAdsPopupListener listener) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) {
            listener.onAdsClose();
            return;
        }
        if (AdsTestUtils.getCount_discard(mActivity) == 0) {
            listener.onAdsClose();
            return;
        }
        if (!AdsTestUtils.isCheckCountClickAvaiable(mActivity)) {
            listener.onAdsClose();
            return;
        }
        boolean isShowAdWithCount = (ConstantAds.countDiscard % AdsTestUtils.getCount_discard(mActivity)) == 0;
        boolean isShowAdWithDelay = (System.currentTimeMillis() - AppOpenManager.getLastTimeShowAds()) >= AdsTestUtils.getAdstime_delay(AppContext.get().getContext()) * 1000;

        AdsTestUtils.logs("AdManager", "isShowAdWithCount " + isShowAdWithCount + ", isShowAdWithDelay " + isShowAdWithDelay);

        if (!isShowAdWithCount) {
            ConstantAds.countDiscard++;
            listener.onAdsClose();
            return;
        }
        if (!isShowAdWithDelay) {
            listener.onAdsClose();
            return;
        }
        if (!AdsTestUtils.isCheckCountClickAvaiable(mActivity)) {
            listener.onAdsClose();
            return;
        }
        // Slot 7 is read again at show time instead of being stored, so it must still be 1 and the
        // helper must have been built by initPopupOpenDiscard.
        int openAppType = AdsTestUtils.getFlagAds(mActivity)[7];
        if (openAppType == 1) {
            if (onePublisherInterOpenAdUtils == null) {
                listener.onAdsClose();
                return;
            } else {
                onePublisherInterOpenAdUtils.showInterstitialAds(listener);
                ConstantAds.countDiscard++;
            }
        } else listener.onAdsClose();
    }

    /**
     * Reloads only when slot 7 is currently 1 and the open helper exists.
     */
    public void reloadAdsOpenDiscard() {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) return;
        int openAppType = AdsTestUtils.getFlagAds(mActivity)[7];
        if (openAppType == 1) {
            if (onePublisherInterOpenAdUtils == null) return;
            onePublisherInterOpenAdUtils.reloadAds();
        }
    }

    /**
     * Reads the same slot 8 and in-app id list as initPopupInApp but fills popupHomeType and
     * popupHomeAdUtils, so it must be called separately before showPopupHome.
     */
    public void initPopupHome(String idPopup) {
        if (mActivity == null) return;
        String[] listIdPopup = AdsTestUtils.getPopInAppAds(mActivity);
        if (idPopup == null || idPopup.isEmpty())
            idPopup = listIdPopup[0];
        popupHomeType = AdsTestUtils.getFlagAds(mActivity)[8];
        if (popupHomeType == 1 || popupHomeType == 3 || popupHomeType == 4) {
            popupHomeAdUtils = new OnePublisherInterstitialAdUtils((AppCompatActivity) mActivity, mLifecycle, trackingName);
            popupHomeAdUtils.init(idPopup);
            if (AdsTestUtils.isInAppPurchase(mActivity)) return;
        }
    }

    /**
     * Gated on getCount_editor and ConstantAds.countEditor, with the same order of checks as the
     * other show methods. The delay is multiplied with 1000L, so it is computed in long
     * arithmetic.
     */
    public void showPopupHome(OnAdsPopupListener listener) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) {
            listener.onAdsClose();
            return;
        }

        if (AdsTestUtils.getCount_editor(mActivity) == 0) {
            listener.onAdsClose();
            return;
        }
        if (!AdsTestUtils.isCheckCountClickAvaiable(mActivity)) {
            listener.onAdsClose();
            return;
        }

        boolean isShowAdWithCount = (ConstantAds.countEditor % AdsTestUtils.getCount_editor(mActivity)) == 0;
        boolean isShowAdWithDelay = (System.currentTimeMillis() - AppOpenManager.getLastTimeShowAds()) >= AdsTestUtils.getAdstime_delay(AppContext.get().getContext()) * 1000L;

        AdsTestUtils.logs("AdManager", "isShowAdWithCount " + isShowAdWithCount + ", isShowAdWithDelay " + isShowAdWithDelay);

        // countEditor is incremented only in this branch. The show path below leaves it unchanged.
        if (!isShowAdWithCount) {
            ConstantAds.countEditor++;
            listener.onAdsClose();
            return;
        }
        if (!isShowAdWithDelay) {
            listener.onAdsClose();
            return;
        }
        if (!AdsTestUtils.isCheckCountClickAvaiable(mActivity)) {
            listener.onAdsClose();
            return;
        }
        // Shows only for popupHomeType 1, using the home helper and not
        // onePublisherInterstitialAdUtils.
        if (popupHomeType == 1) {
            if (popupHomeAdUtils == null) {
                listener.onAdsClose();
                return;
            } else popupHomeAdUtils.showInterstitialAds(listener);
        } else listener.onAdsClose();
    }

    /**
     * Reads slot 8 at call time, and unlike reloadAds it reloads only for type 1.
     */
    public void reloadPopupHome() {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) {
            return;
        }
        int type = AdsTestUtils.getFlagAds(mActivity)[8];
        if (type == 1) {
            if (popupHomeAdUtils == null) return;
            popupHomeAdUtils.reloadAds();
        }
    }

    /**
     * Collapsible banner fixed to the bottom (top is false), gated on slot 0 with the home banner
     * ids.
     */
    public void initBannerCollapsibleBottomHome(ViewGroup layoutBannerAds) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) return;
        int flag = AdsTestUtils.getFlagAds(mActivity)[0];
        if (flag == 1) {
            OnePublisherBannerAdUtils onePublisherBannerAdUtils = new OnePublisherBannerAdUtils(mActivity, mLifecycle);
            onePublisherBannerAdUtils.initBannerCollapsible(layoutBannerAds, AdsTestUtils.getBannerHomeAds(mActivity)[0], false);
        }
    }

    /**
     * Bottom collapsible with slot 1 and the "other" ids. The next method differs only by passing
     * true.
     */
    public void initBannerCollapsibleBottomInApp(ViewGroup layoutBannerAds) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) return;
        int flag = AdsTestUtils.getFlagAds(mActivity)[1];
        if (flag == 1) {
            OnePublisherBannerAdUtils onePublisherBannerAdUtils = new OnePublisherBannerAdUtils(mActivity, mLifecycle);
            onePublisherBannerAdUtils.initBannerCollapsible(layoutBannerAds, AdsTestUtils.getBannerOtherAds(mActivity)[0], false);
        }
    }

    public void initBannerCollapsibleTopInApp(ViewGroup layoutBannerAds) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) return;
        int flag = AdsTestUtils.getFlagAds(mActivity)[1];
        if (flag == 1) {
            OnePublisherBannerAdUtils onePublisherBannerAdUtils = new OnePublisherBannerAdUtils(mActivity, mLifecycle);
            onePublisherBannerAdUtils.initBannerCollapsible(layoutBannerAds, AdsTestUtils.getBannerOtherAds(mActivity)[0], true);
        }
    }
}
