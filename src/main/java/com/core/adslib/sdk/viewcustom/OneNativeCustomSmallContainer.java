/*
 * Compound FrameLayout that inflates a small native-ad container layout into itself and exposes
 * two child views through getters: a frame that holds the ad content and a text view for the ad
 * tag.
 */
package com.core.adslib.sdk.viewcustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.adslib.R;

public class OneNativeCustomSmallContainer extends FrameLayout {
    private FrameLayout frameContainer;
    private TextView tvTagAd;

    public OneNativeCustomSmallContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Passing this as the root attaches the layout directly, so both lookups below search this
        // view's own children.
        View rv = LayoutInflater.from(getContext()).inflate(R.layout.ad_native_container_custom_small, this);
        tvTagAd = rv.findViewById(R.id.oneNativeTag);
        frameContainer = rv.findViewById(R.id.oneNativeContainer);
    }

    public FrameLayout getFrameContainer() {
        return frameContainer;
    }

    public TextView getTvTagAd() {
        return tvTagAd;
    }
}
