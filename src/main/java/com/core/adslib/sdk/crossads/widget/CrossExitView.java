/*
 * Fills a full cross-promotion card from one entry: promotion image, icon, name, publisher,
 * description and an action button. init inflates the layout with the button hidden. initCrossExit
 * fills every field and attaches one shared click listener to the button, promotion image and
 * logo. setClickAction chooses the destination from the entry's link and appId and reports the
 * click through the tracking listener; this view sends no display event.
 */
package com.core.adslib.sdk.crossads.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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

public class CrossExitView extends FrameLayout {
    private ImageView ivPromotion;
    private ImageView ivLogo;
    private ProgressBar prLoadingAds;
    private TextView tvHeadline;
    private TextView tvAdvertiser;
    private TextView tvDesc;
    private TextView tvActionCall;
    private View rlDetailCustom;

    /**
     * Read at click time, so it can be set before or after initCrossExit and still receive clicks.
     */
    private CrossTrackingListener mListenner;

    public void setListenner(CrossTrackingListener mListenner) {
        this.mListenner = mListenner;
    }

    public CrossExitView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cross_exit_view, this);

        ivPromotion = view.findViewById(R.id.ivPromotion);
        ivLogo = view.findViewById(R.id.ivLogo);
        prLoadingAds = view.findViewById(R.id.prLoadingAds);
        tvHeadline = view.findViewById(R.id.tvHeadline);
        tvAdvertiser = view.findViewById(R.id.tvAdvertiser);
        tvDesc = view.findViewById(R.id.tvDesc);
        tvActionCall = view.findViewById(R.id.tvActionCall);
        rlDetailCustom = view.findViewById(R.id.rlDetailCustom);

        // An invisible view takes no clicks, so the action button cannot fire until initCrossExit
        // makes it visible.
        tvActionCall.setVisibility(INVISIBLE);


    }


    /**
     * Fills the view from one entry and shows the action button; the button, the promotion image
     * and the logo all trigger the same click action.
     */
    public void initCrossExit(CrossEntity crossEntity) {
        // Unlike the banner and native views, no image URL is required here. nativeUrl and iconUrl
        // go to the loaders as they are, and a loader exception is caught so the text fields are
        // still filled.
        if (crossEntity == null) return;
        tvActionCall.setVisibility(VISIBLE);
        try {
            // The loading spinner is hidden as soon as an entry arrives, before the image loads
            // are started.
            prLoadingAds.setVisibility(GONE);
            CrossUtils.loadImageGlide(getContext(), crossEntity.nativeUrl, ivPromotion);
            CrossUtils.loadImageGlideRound(getContext(), crossEntity.iconUrl, ivLogo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvHeadline.setText(crossEntity.appName);
        tvAdvertiser.setText(crossEntity.pubName);
        tvDesc.setText(crossEntity.shortDesc);
        // Same label rule as setClickAction: an appId under three characters shows "Visit Site".
        tvActionCall.setText(crossEntity.appId.length() < 3 ? "Visit Site" : "Install");
        // A single listener instance serves all three views, so another initCrossExit call moves
        // all of them to the new entry.
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View view) {
                setClickAction(crossEntity);
            }
        };
        tvActionCall.setOnClickListener(click);
        ivPromotion.setOnClickListener(click);
        ivLogo.setOnClickListener(click);
    }

    /**
     * A link of length three or more goes to openUrl. Otherwise an appId under three sends appUrl
     * to openUrl, and any other appId goes to openPlayApp. For example, link "ab" (length 2) with
     * appId "com.a.b" reaches openPlayApp. link and appId must be non-null.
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
                // For id 7 this reports "CROSS_EXIT_CLICK_7". A listener exception is caught after
                // the navigation has already run.
                String idClick = "CROSS_EXIT_CLICK_" + crossEntity.id;
                mListenner.onClickView(idClick);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
