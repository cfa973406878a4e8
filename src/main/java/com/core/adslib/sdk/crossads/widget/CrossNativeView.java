/*
 * Shows one cross-promotion entry as a native card with a promotion image, icon, name, publisher
 * and an action button. The card inflates gone with its button invisible. initCrossNative reveals
 * both only for an entry with a nativeUrl, then wires the button, promotion image and logo to
 * setClickAction and reports a display event. setClickAction chooses the destination from the
 * entry's link and appId and reports a click. A listener set after initCrossNative misses the
 * display event but still gets clicks.
 */
package com.core.adslib.sdk.crossads.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.core.adslib.sdk.crossads.CrossEntity;
import com.core.adslib.sdk.crossads.CrossTrackingListener;
import com.core.adslib.sdk.crossads.CrossUtils;
import com.core.adslib.sdk.crossads.PlayStoreUtil;
import com.google.android.adslib.R;

public class CrossNativeView extends FrameLayout {
    private ImageView ivPromotion;
    private ImageView ivLogo;
    private ProgressBar prLoadingAds;
    private TextView tvHeadline;
    private TextView tvAdvertiser;
    private TextView tvActionCall;
    private View rlDetailCustom;
    private ViewGroup crossViewParent;

    private CrossTrackingListener mListenner;

    public void setListenner(CrossTrackingListener mListenner) {
        this.mListenner = mListenner;
    }

    public CrossNativeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cross_native_view, this);

        ivPromotion = view.findViewById(R.id.ivPromotion);
        ivLogo = view.findViewById(R.id.ivLogo);
        prLoadingAds = view.findViewById(R.id.prLoadingAds);
        tvHeadline = view.findViewById(R.id.tvHeadline);
        tvAdvertiser = view.findViewById(R.id.tvAdvertiser);
        tvActionCall = view.findViewById(R.id.tvActionCall);
        rlDetailCustom = view.findViewById(R.id.rlDetailCustom);
        crossViewParent = view.findViewById(R.id.crossViewParent);

        // Both stay hidden until an entry with a nativeUrl arrives, so an unfilled card takes no
        // space and its button takes no clicks.
        tvActionCall.setVisibility(INVISIBLE);
        crossViewParent.setVisibility(GONE);
    }

    public void initCrossNative(CrossEntity crossEntity) {
        // Only nativeUrl controls display. A null iconUrl is still passed to the icon loader, and
        // any loader exception is caught so the text is still set.
        if (crossEntity != null && crossEntity.nativeUrl != null) {
            crossViewParent.setVisibility(VISIBLE);
            tvActionCall.setVisibility(VISIBLE);
            try {
                prLoadingAds.setVisibility(GONE);
                CrossUtils.loadImageGlide(getContext(), crossEntity.nativeUrl, ivPromotion);
                CrossUtils.loadImageGlideRound(getContext(), crossEntity.iconUrl, ivLogo);
            } catch (Exception e) {
                e.printStackTrace();
            }

            tvHeadline.setText(crossEntity.appName);
            tvAdvertiser.setText(crossEntity.pubName);
            // appId must be non-null. A length under 3, e.g. "", gives the label "Visit Site";
            // anything longer gives "Install".
            if (crossEntity.appId.length() < 3) {
                tvActionCall.setText("Visit Site");
            } else {
                tvActionCall.setText("Install");
            }


            // Each of the three listeners captures this entry, so a later initCrossNative call
            // replaces all of them.
            tvActionCall.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    setClickAction(crossEntity);
                }
            });
            ivPromotion.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    setClickAction(crossEntity);
                }
            });
            ivLogo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    setClickAction(crossEntity);
                }
            });

            String idDisplay = "";
            if (mListenner != null) {
                try {
                    // For id 7 this sends "CROSS_NATIVE_DISPLAY_7". A listener exception is
                    // caught, so showing the card does not fail because of tracking.
                    idDisplay = "CROSS_NATIVE_DISPLAY_" + crossEntity.id;
                    mListenner.onDisplayView(idDisplay);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * link is checked first: a length of 3 or more opens link through openUrl. Otherwise an appId
     * shorter than 3 opens appUrl, and any other appId is passed to openPlayApp. With link "" and
     * appId "com.a.b", openPlayApp runs. link must be non-null.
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
                // Reported after navigation, e.g. "CROSS_NATIVE_CLICK_7" for id 7.
                String idClick = "CROSS_NATIVE_CLICK_" + crossEntity.id;
                mListenner.onClickView(idClick);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setTagAd(boolean isTag) {
    }

}
