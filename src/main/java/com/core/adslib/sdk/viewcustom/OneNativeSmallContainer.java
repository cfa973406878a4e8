/*
 * A frame layout that inflates the small native ad container into itself and exposes its tag text
 * and inner frame. Unlike the larger containers, it installs no event relay on any child view.
 */
package com.core.adslib.sdk.viewcustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.core.adslib.sdk.crossads.CrossTrackingListener;
import com.core.adslib.sdk.crossads.widget.CrossNativeViewSmall;
import com.google.android.adslib.R;

public class OneNativeSmallContainer extends FrameLayout {

    private CrossTrackingListener listenner;
    private TextView tvTagAd;
    private FrameLayout frameContainer;


    public OneNativeSmallContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.ad_native_container_small, this);

        // Both views come from the inflated small layout and share their ids with the larger
        // native container's layout.
        tvTagAd = view.findViewById(R.id.oneNativeTag);
        frameContainer = view.findViewById(R.id.oneNativeContainer);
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

    /**
     * Returns null in every case, so callers must handle a null result.
     */
    public CrossNativeViewSmall getCrossNativeViewSmall() {
        return null;
    }
}
