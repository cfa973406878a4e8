/*
 * A frame layout that inflates the banner container layout into itself and keeps references to its
 * tag text, inner frame and cross banner view. It relays the cross banner's display, click, close
 * and sponsored events to the listener most recently set. The relay is installed once during
 * construction, so the outer listener can be set or replaced at any time afterwards. While no
 * listener is set, events are dropped.
 */
package com.core.adslib.sdk.viewcustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.core.adslib.sdk.crossads.CrossTrackingListener;
import com.core.adslib.sdk.crossads.widget.CrossBannerView;
import com.google.android.adslib.R;

public class OneBannerContainer extends FrameLayout {

    /**
     * Outer listener read on every relayed event; it may be null, and then the event is ignored.
     */
    private CrossTrackingListener listenner;
    private TextView tvTagAd;
    private ViewGroup frameContainer;
    private CrossBannerView crossBannerView;

    public OneBannerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Inflating with this view as root attaches the layout's children to this frame, so the
        // lookups below search this view's own subtree.
        View view = layoutInflater.inflate(R.layout.ad_banner_container, this);

        tvTagAd = view.findViewById(R.id.oneBannerTag);
        frameContainer = view.findViewById(R.id.oneBannerContainer);
        crossBannerView = view.findViewById(R.id.oneCrossBanner);

        // The banner view keeps this fixed relay rather than the outer listener, so
        // setTrackingListenner only swaps the field and never has to reach the banner view again.
        crossBannerView.setListenner(new CrossTrackingListener() {
            @Override
            public void onDisplayView(String adsType) {
                if (listenner != null) {
                    listenner.onDisplayView(adsType);
                }
            }

            @Override
            public void onClickView(String adsType) {
                if (listenner != null) {
                    listenner.onClickView(adsType);
                }
            }

            @Override
            public void onCloseView(String adsType) {
                if (listenner != null) {
                    listenner.onCloseView(adsType);
                }
            }

            @Override
            public void onSponsoredAllClick(String adsType) {
                if (listenner != null) {
                    listenner.onSponsoredAllClick(adsType);
                }
            }
        });
    }

    public void setTrackingListenner(CrossTrackingListener listenner) {
        this.listenner = listenner;
    }

    public ViewGroup getFrameContainer() {
        return frameContainer;
    }

    public CrossBannerView getCrossBannerView() {
        return crossBannerView;
    }

    public TextView getTvTagAd() {
        return tvTagAd;
    }
}
