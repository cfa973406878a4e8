/*
 * Keeps one rewarded ad preloaded for an activity, shows it on request and reports the outcome to
 * a RewardedVideoListener. init and loadAndShowNow both reach loadAds, which starts a load only
 * while no ad is held; its callbacks store the ad or clear it, set finishLoadAds and reset coins.
 * When no ad is held at show time, a main-thread poll waits for finishLoadAds and then shows the
 * ad or reports failure. The reward callback stores the earned amount, and on dismissal a zero
 * amount means retry while a non-zero one unlocks features, after which the listener is cleared
 * and a new ad is loaded.
 */
package com.core.adslib.sdk;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.core.adslib.sdk.nonecopy.AdsTestUtils;
import com.core.adslib.sdk.openbeta.AppContext;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class OneRewardAdsUtils implements LifecycleObserver {


    /**
     * The constructor appends the activity's simple class name, so for an activity class
     * MainActivity the tag becomes "OneRewardAdsUtils MainActivity".
     */
    private String TAG = "OneRewardAdsUtils ";
    /**
     * Null means no ad is held, which is the only case in which loadAds starts a load; it is
     * cleared on dismissal, show failure, load failure and ON_DESTROY.
     */
    private RewardedAd mRewardedVideoAdPreLoad;
    private Activity activity;
    /**
     * Listener for the current show request; each path that reports an outcome nulls it
     * afterwards, so background reloads report to nobody.
     */
    public RewardedVideoListener onAdsListenner;
    /**
     * Reset to 0 on each successful load, so a value of 0 at dismissal means the reward callback
     * did not fire for that ad.
     */
    private int coins = 0;

    /**
     * Set true by both load callbacks, success or failure; the poll in loadAndShowNow treats true
     * as "the load has resolved".
     */
    private boolean finishLoadAds;

    public OneRewardAdsUtils(Activity activity, Lifecycle lifecycle) {
        this.activity = activity;
        TAG = TAG + activity.getClass().getSimpleName();
        // Registering here is what makes onAdDestroy run when the owner reaches ON_DESTROY.
        lifecycle.addObserver(this);

    }

    /**
     * Preload only: returns without loading when there is no activity, when the purchase check
     * passes or when there is no network.
     */
    public void init() {
        if (activity == null) return;
        if (AdsTestUtils.isInAppPurchase(activity)) {
            return;
        }
        if (!NetworkUtil.isNetworkConnect(activity)) {
            return;
        }
        loadAds();
    }

    private OnUserEarnedRewardListener rewardCallBack = new OnUserEarnedRewardListener() {
        @Override
        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
            // This amount decides between unlock and retry in onAdDismissedFullScreenContent.
            coins = rewardItem.getAmount();
            rewardItem.getType();
        }
    };

    /**
     * Reports the revenue of the held ad; shared by both show paths in loadAndShowNow.
     */
    private OnPaidEventListener paidEventListener = new OnPaidEventListener() {
        @Override
        public void onPaidEvent(@NonNull AdValue adValue) {
            if (mRewardedVideoAdPreLoad != null && mRewardedVideoAdPreLoad.getAdUnitId() != null)
                AllAdsRevenueTracking.setRevenueAdmobEvent(activity, mRewardedVideoAdPreLoad.getResponseInfo().getLoadedAdapterResponseInfo(), adValue, "REWARDED", mRewardedVideoAdPreLoad.getAdUnitId());
        }
    };

    /**
     * The checks run in order: the purchase check unlocks without any ad, a missing activity or
     * network reports a load failure, and otherwise a held ad is shown or a load is started and
     * polled.
     */
    public void loadAndShowNow(RewardedVideoListener onAdsListenner) {
        this.onAdsListenner = onAdsListenner;
        if (AdsTestUtils.isInAppPurchase(activity)) {
            this.onAdsListenner.onUnlockFeatures();
            this.onAdsListenner = null;
            return;
        }
        if (activity == null || !NetworkUtil.isNetworkConnect(activity)) {
            this.onAdsListenner.onRewardedVideoAdLoadedFail();
            this.onAdsListenner = null;
            return;
        }
        if (mRewardedVideoAdPreLoad != null) {
            // The full-screen callback is attached before show so the show, failure and dismissal
            // events reach it.
            mRewardedVideoAdPreLoad.setFullScreenContentCallback(mFullScreenContentCallback);
            mRewardedVideoAdPreLoad.show(activity, rewardCallBack);
            mRewardedVideoAdPreLoad.setOnPaidEventListener(paidEventListener);

        } else {
            // Cleared so a true value left from an earlier load cannot end the poll before this
            // load resolves.
            finishLoadAds = false;
            loadAds();
            // Poll until the load finishes, then show the ad or report the failure
            Observable.interval(0, 500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        private Disposable pollDisposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            pollDisposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            // A null ad here means the load failed; onAdFailedToLoad may already
                            // have reported and cleared the listener, and the null check stops a
                            // second report.
                            if (finishLoadAds) {
                                if (mRewardedVideoAdPreLoad != null) {
                                    mRewardedVideoAdPreLoad.setFullScreenContentCallback(mFullScreenContentCallback);
                                    mRewardedVideoAdPreLoad.show(activity, rewardCallBack);
                                    mRewardedVideoAdPreLoad.setOnPaidEventListener(paidEventListener);
                                } else {
                                    if (OneRewardAdsUtils.this.onAdsListenner != null) {
                                        OneRewardAdsUtils.this.onAdsListenner.onRewardedVideoAdLoadedFail();
                                        OneRewardAdsUtils.this.onAdsListenner = null;
                                    }
                                }
                                // Disposing after one decision matters, because the ad stays held
                                // until dismissal and finishLoadAds stays true, so later ticks
                                // would call show again.
                                pollDisposable.dispose();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Shared by both show paths; every outcome clears the held ad and starts a reload.
     */
    private FullScreenContentCallback mFullScreenContentCallback = new FullScreenContentCallback() {
        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            // Clearing the reference lets loadAds start a new load, since it skips while an ad is
            // held. The caller hears the failure once, before the reload.
            mRewardedVideoAdPreLoad = null;
            if (onAdsListenner != null) {
                onAdsListenner.onRewardedVideoAdLoadedFail();
                onAdsListenner = null;
            }
            loadAds();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            // Cleared before loadAds so the reload at the end is not skipped.
            mRewardedVideoAdPreLoad = null;
            // Example: a reward of 10 sets coins to 10, so the listener gets onUnlockFeatures;
            // closing before the reward leaves 0 and gives onRetryVideoReward.
            if (coins == 0) {
                if (onAdsListenner != null) {
                    onAdsListenner.onRetryVideoReward();
                }
            } else {
                if (onAdsListenner != null) {
                    onAdsListenner.onUnlockFeatures();
                }
            }
            // The caller has its answer; the background reload reports to nobody.
            onAdsListenner = null;
            loadAds();
        }
    };


    /**
     * Returns without loading while an ad is held, so repeated calls from init and from a show
     * cannot stack loads on a held ad.
     */
    private void loadAds() {
        if (mRewardedVideoAdPreLoad == null) {
            RewardedAd.load(activity, AdsTestUtils.getRewardAdsId(activity), AdsTestUtils.getDefaultAdRequest(AppContext.get().getContext()), new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                    super.onAdLoaded(rewardedAd);
                    mRewardedVideoAdPreLoad = rewardedAd;
                    finishLoadAds = true;
                    // Each new ad starts with no reward recorded.
                    coins = 0;
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    finishLoadAds = true;
                    // A preload started by init has no listener, so its failure is silent; a load
                    // started by loadAndShowNow reports here.
                    if (onAdsListenner != null) {
                        onAdsListenner.onRewardedVideoAdLoadedFail();
                        onAdsListenner = null;
                    }
                    mRewardedVideoAdPreLoad = null;
                }
            });
        }
    }

    /**
     * Drops the held ad when the observed lifecycle reaches ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onAdDestroy() {
        mRewardedVideoAdPreLoad = null;
    }


}
