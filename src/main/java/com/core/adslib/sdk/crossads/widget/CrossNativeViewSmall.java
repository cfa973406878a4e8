/*
 * Holds a tracking listener and the same link-then-appId click routing as CrossNativeView but
 * inflates no layout. Its only constructor is protected, so instances come from subclasses or from
 * code in this package.
 */
package com.core.adslib.sdk.crossads.widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.core.adslib.sdk.crossads.CrossEntity;
import com.core.adslib.sdk.crossads.CrossTrackingListener;
import com.core.adslib.sdk.crossads.PlayStoreUtil;

public class CrossNativeViewSmall extends FrameLayout {

    private CrossTrackingListener mListenner;

    public void setListenner(CrossTrackingListener mListenner) {
        this.mListenner = mListenner;
    }

    /**
     * Same branch order as CrossNativeView: a link of three or more characters wins, then a short
     * appId opens appUrl, otherwise openPlayApp. Clicks are reported with the same
     * "CROSS_NATIVE_CLICK_" prefix, e.g. "CROSS_NATIVE_CLICK_7".
     */
    private void setClickAction(CrossEntity crossEntity) {
        if (crossEntity == null) return;
        if (crossEntity.link.length() >= 3) {
            PlayStoreUtil.openUrl(getContext(), crossEntity.link);
        } else if (crossEntity.appId.length() < 3) {
            PlayStoreUtil.openUrl(getContext(), crossEntity.appUrl);
        } else {
            PlayStoreUtil.openPlayApp(getContext(), crossEntity.appId);
        }
        if (mListenner != null) {
            try {
                String idClick = "CROSS_NATIVE_CLICK_" + crossEntity.id;
                mListenner.onClickView(idClick);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setTagAd(boolean isTag) {
    }

    protected CrossNativeViewSmall(Context context) {
        super(context);
    }

}
