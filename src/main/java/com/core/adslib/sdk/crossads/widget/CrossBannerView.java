/*
 * Shows one cross-promotion entry as a compact banner with an icon, app name, publisher and an
 * action button. The view inflates hidden. initCrossBanner reveals it only for an entry that has
 * an icon URL, points the button and logo at setClickAction, and reports a display event.
 * setClickAction picks the destination from the entry's link and appId, then reports a click. Set
 * the tracking listener before initCrossBanner or the display event is not sent; clicks read the
 * listener at the moment they happen.
 */
package com.core.adslib.sdk.crossads.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.core.adslib.sdk.crossads.CrossEntity;
import com.core.adslib.sdk.crossads.CrossTrackingListener;
import com.core.adslib.sdk.crossads.CrossUtils;
import com.core.adslib.sdk.crossads.PlayStoreUtil;
import com.google.android.adslib.R;

public class CrossBannerView extends FrameLayout {

    private ImageView ivLogo;
    private TextView tvHeadline;
    private TextView tvAdvertiser;
    private TextView tvActionCall;
    private ViewGroup crossViewParent;
    private View rlDetailCustom;

    /**
     * Receives both the display event and every click; if it stays null, nothing is reported.
     */
    private CrossTrackingListener mListenner;

    public void setListenner(CrossTrackingListener mListenner) {
        this.mListenner = mListenner;
    }

    public CrossBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cross_banner_view, this);

        ivLogo = view.findViewById(R.id.ivLogo);
        tvHeadline = view.findViewById(R.id.tvHeadline);
        tvAdvertiser = view.findViewById(R.id.tvAdvertiser);
        tvActionCall = view.findViewById(R.id.tvActionCall);
        rlDetailCustom = view.findViewById(R.id.rlDetailCustom);
        crossViewParent = view.findViewById(R.id.crossViewParent);
        // Kept gone so an unfilled banner takes no space; only initCrossBanner makes it visible.
        crossViewParent.setVisibility(GONE);

    }

    public void initCrossBanner(CrossEntity crossEntity) {
        // A null entry, or one without an icon URL, leaves the banner as it was (hidden on first
        // use) and sends no event.
        if (crossEntity != null && crossEntity.iconUrl != null) {
            crossViewParent.setVisibility(VISIBLE);
            tvActionCall.setVisibility(VISIBLE);
            try {
                CrossUtils.loadImageGlideRound(getContext(), crossEntity.iconUrl, ivLogo);
            } catch (Exception e) {
                e.printStackTrace();
            }

            tvHeadline.setText(crossEntity.appName);
            tvAdvertiser.setText(crossEntity.pubName);
            // appId is read without a null check, so the entry must carry one. An empty appId
            // (length 0) shows "Visit Site", while "com.a.b" shows "Install".
            if (crossEntity.appId.length() < 3) {
                tvActionCall.setText("Visit Site");
            } else {
                tvActionCall.setText("Install");
            }


            // Both listeners capture this entry, so calling initCrossBanner again points them at
            // the new one.
            tvActionCall.setOnClickListener(new OnClickListener() {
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
                    // An entry id of 7 gives "CROSS_BANNER_DISPLAY_7". A listener exception is
                    // caught, so the banner still shows.
                    idDisplay = "CROSS_BANNER_DISPLAY_" + crossEntity.id;
                    mListenner.onDisplayView(idDisplay);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Routing order: a link of three or more characters wins and goes to openUrl. Otherwise an
     * appId shorter than three sends appUrl to openUrl, and any other appId goes to openPlayApp.
     * With link "" and appId "com.a.b", the last branch runs. link must be non-null because its
     * length is read directly.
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
                // Reported only after the navigation call, e.g. "CROSS_BANNER_CLICK_7" for id 7.
                String idClick = "CROSS_BANNER_CLICK_" + crossEntity.id;
                mListenner.onClickView(idClick);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
