/*
 * Shows one cross-promotion entry as a popup with a promotion image, icon, name, publisher, rating
 * and download counts, an action button and two close controls. init wires both close controls to
 * the PopupListenner. initCrossPopup fills the content and points the button, promotion image and
 * logo at setClickAction. The two listeners stay separate: PopupListenner hears only closes, and
 * CrossTrackingListener hears only clicks. This view sends no display event. Both listeners are
 * read at click time, so either can be set before or after init.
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

public class CrossPopupView extends FrameLayout {
    private ImageView ivPromotion;
    private ImageView ivLogo;
    private ProgressBar prLoadingAds;
    private TextView tvHeadline;
    private TextView tvAdvertiser;
    private TextView tvActionCall;
    private TextView tvActionClose;
    private View rlDetailCustom;
    private View mCloseAds;
    private TextView tvDownload, tvRating;

    /**
     * Close callback, separate from the tracking listener; while it is null, the close controls do
     * nothing.
     */
    private PopupListenner listenner;

    private CrossTrackingListener mListenner;

    public void setListenner(CrossTrackingListener mListenner) {
        this.mListenner = mListenner;
    }

    public CrossPopupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cross_popup_view, this);

        ivPromotion = view.findViewById(R.id.ivPromotion);
        ivLogo = view.findViewById(R.id.ivLogo);
        prLoadingAds = view.findViewById(R.id.prLoadingAds);
        tvHeadline = view.findViewById(R.id.tvHeadline);
        tvAdvertiser = view.findViewById(R.id.tvAdvertiser);
        tvActionCall = view.findViewById(R.id.tvActionCall);
        tvActionClose = view.findViewById(R.id.tvActionClose);
        rlDetailCustom = view.findViewById(R.id.rlDetailCustom);
        mCloseAds = view.findViewById(R.id.icCloseCross);

        tvRating = view.findViewById(R.id.tvCrossPopupRating);
        tvDownload = view.findViewById(R.id.tvCrossPopupDownload);


        // The text close button and the icon close control both end in the same onClose call, so
        // the host handles a single event for either one.
        tvActionClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listenner != null) {
                    listenner.onClose();
                }
            }
        });

        mCloseAds.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listenner != null) {
                    listenner.onClose();
                }
            }
        });

    }

    public void initCrossPopup(CrossEntity crossEntity) {
        // popupUrl and iconUrl must both be present; otherwise nothing is filled or wired and the
        // layout keeps its inflated state.
        if (crossEntity != null && crossEntity.popupUrl != null && crossEntity.iconUrl != null) {
            try {
                // The spinner is hidden before the loaders start. A loader exception is caught so
                // the text fields below are still set.
                prLoadingAds.setVisibility(GONE);
                CrossUtils.loadImageGlide(getContext(), crossEntity.popupUrl, ivPromotion);
                CrossUtils.loadImageGlideRound(getContext(), crossEntity.iconUrl, ivLogo);
            } catch (Exception e) {
                e.printStackTrace();
            }

            tvHeadline.setText(crossEntity.appName);
            tvAdvertiser.setText(crossEntity.pubName);

            // The rating and download counts are shown as given, with no formatting applied here.
            tvRating.setText(crossEntity.ratingCount);
            tvDownload.setText(crossEntity.downloadCount);

            // appId must be non-null. Under three characters shows "Visit Site"; otherwise
            // "Install".
            if (crossEntity.appId.length() < 3) {
                tvActionCall.setText("Visit Site");
            } else {
                tvActionCall.setText("Install");
            }


            // These listeners capture this entry, so a later initCrossPopup call points all three
            // at the new one.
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

        }

    }

    /**
     * A link of three or more characters goes to openUrl. Otherwise an appId under three sends
     * appUrl to openUrl, and any other appId goes to openPlayApp. For example, link "x" with appId
     * "ab" opens appUrl. Tracking then reports "CROSS_POPUP_CLICK_" plus the id, and any listener
     * exception is caught.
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
                String idClick = "CROSS_POPUP_CLICK_" + crossEntity.id;
                mListenner.onClickView(idClick);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Implemented by the host to react when either close control is tapped.
     */
    public interface PopupListenner {
        void onClose();
    }

    public void setPopupListenner(PopupListenner popupListenner) {
        this.listenner = popupListenner;
    }
}
