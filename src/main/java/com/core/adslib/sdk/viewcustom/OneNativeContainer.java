/*
 * A frame layout that inflates the native ad container into itself and exposes its tag text, inner
 * frame and cross native view. During construction it installs a fixed relay on the cross native
 * view. The relay forwards display, click, close and sponsored events to the listener set through
 * setTrackingListenner. Events arriving while no listener is set are silently dropped, and the
 * listener can be replaced at any time.
 */
package com.core.adslib.sdk.viewcustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.core.adslib.sdk.crossads.CrossTrackingListener;
import com.core.adslib.sdk.crossads.widget.CrossNativeView;
import com.google.android.adslib.R;

public class OneNativeContainer extends FrameLayout {

    /**
     * May be null; every relayed callback checks it before forwarding.
     */
    private CrossTrackingListener listenner;
    private CrossNativeView crossNativeView;
    private TextView tvTagAd;
    private FrameLayout frameContainer;

    public OneNativeContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Inflating with this view as root attaches the layout to this frame, so the views found
        // below are children of this container.
        View view = layoutInflater.inflate(R.layout.ad_native_container, this);

        tvTagAd = view.findViewById(R.id.oneNativeTag);
        frameContainer = view.findViewById(R.id.oneNativeContainer);
        crossNativeView = view.findViewById(R.id.oneCrossNative);

        // The relay reads the listener field at event time, so a listener set after construction
        // still receives later events.
        crossNativeView.setListenner(new CrossTrackingListener() {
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


    public FrameLayout getFrameContainer() {
        return frameContainer;
    }

    public TextView getTvTagAd() {
        return tvTagAd;
    }

    public CrossNativeView getCrossNativeView() {
        return crossNativeView;
    }
}
