/* Stand-in for Google Mobile Ads (not served here): a banner that shows the "Ad" box once loaded. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    /**
     * BANNER by default here, while the real AdView throws on loadAd unless both an ad size and an
     * ad unit ID were set.
     */
    private AdSize adSize = AdSize.BANNER;
    private AdListener adListener;
    private boolean loading;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The stand-in earns nothing, so no paid event is ever reported. */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(AdRequest adRequest) {
        loading = true;
        StandInAd.load(adUnitId, () -> {
            loading = false;
            float density = getResources().getDisplayMetrics().density;
            removeAllViews();
            addView(StandInAd.label(getContext()), new LayoutParams((int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density)));
            if (adListener != null) adListener.onAdLoaded();
        }, error -> {
            loading = false;
            if (adListener != null) adListener.onAdFailedToLoad(error);
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        removeAllViews();
    }
}
