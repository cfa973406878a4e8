/*
 * Shows a sideways-scrolling strip of cross-promotion icons with a see-all button. init sets up a
 * horizontal RecyclerView and wires see-all to the sponsored-all callback. initCrossIcon builds a
 * CrossIconAdapter from the list, gives it a listener that forwards each event to this view's
 * tracking listener, and reports one display event for the whole strip. Set the tracking listener
 * before initCrossIcon, because the adapter gets the forwarder only if a listener exists at that
 * moment.
 */
package com.core.adslib.sdk.crossads.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.adslib.sdk.crossads.CrossEntity;
import com.core.adslib.sdk.crossads.CrossIconAdapter;
import com.core.adslib.sdk.crossads.CrossTrackingListener;
import com.google.android.adslib.R;

import java.util.ArrayList;

public class CrossIconView extends FrameLayout {
    /**
     * Rebuilt on every non-empty initCrossIcon call, replacing the previous adapter.
     */
    private CrossIconAdapter mIconAdapter;
    private TextView tvCrossIconTitle;
    private ImageView tvCrossIconSeeAll;
    private RecyclerView rvCrossIcon;

    private CrossTrackingListener mListenner;
    private Context mContext;

    public void setListenner(CrossTrackingListener mListenner) {
        this.mListenner = mListenner;
    }

    public CrossIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cross_icon_view, this);
        tvCrossIconTitle = view.findViewById(R.id.tvCrossIconTitle);
        tvCrossIconSeeAll = view.findViewById(R.id.tvCrossIconSeeAll);
        rvCrossIcon = view.findViewById(R.id.rvCrossIcon);
        // A horizontal, non-reversed layout, so icons scroll sideways in list order.
        rvCrossIcon.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tvCrossIconSeeAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // mListenner is read on each click, so a listener set after init still gets the
                // see-all event. With no listener, the click does nothing.
                if (mListenner != null) {
                    String idAll = "HOME_CLICK_SPONSORED";
                    mListenner.onSponsoredAllClick(idAll);
                }
            }
        });
    }

    public void initCrossIcon(ArrayList<CrossEntity> listCrossEntity) {
        // A null or empty list changes nothing: any old adapter stays and no display event is
        // sent.
        if (listCrossEntity != null && listCrossEntity.size() > 0) {
            try {
                mIconAdapter = new CrossIconAdapter(getContext(), listCrossEntity);
                if (mListenner != null) {
                    // The forwarder re-reads mListenner on every event, so replacing the listener
                    // later through setListenner also redirects the adapter's events. The inner
                    // null checks cover a listener that is cleared to null afterwards.
                    mIconAdapter.setListenner(new CrossTrackingListener() {
                        @Override
                        public void onDisplayView(String idDisplay) {
                            if(mListenner != null) {
                                mListenner.onDisplayView(idDisplay);
                            }
                        }

                        @Override
                        public void onClickView(String idClick) {
                            if(mListenner != null) {
                                mListenner.onClickView(idClick);
                            }
                        }

                        @Override
                        public void onCloseView(String idClose) {
                            if(mListenner != null) {
                                mListenner.onCloseView(idClose);
                            }
                        }

                        @Override
                        public void onSponsoredAllClick(String idSponsoredAll) {
                            if(mListenner != null) {
                                mListenner.onSponsoredAllClick(idSponsoredAll);
                            }
                        }
                    });
                }
                rvCrossIcon.setAdapter(mIconAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Sent even if building the adapter threw above, because that exception is caught. The
            // id carries no entry suffix, so the strip reports once as "CROSS_ICON_DISPLAY_".
            String idDisplay = "";
            if (mListenner != null) {
                try {
                    idDisplay = "CROSS_ICON_DISPLAY_";
                    mListenner.onDisplayView(idDisplay);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }




}
