/*
 * Shows cross-promotion entries as a vertical list. init sets up a vertical RecyclerView.
 * initCrossMore wraps the list in a CrossMoreAdapter, hands the adapter this view's tracking
 * listener, and reports one display event for the list.
 */
package com.core.adslib.sdk.crossads.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.adslib.sdk.crossads.CrossEntity;
import com.core.adslib.sdk.crossads.CrossMoreAdapter;
import com.core.adslib.sdk.crossads.CrossTrackingListener;
import com.google.android.adslib.R;

import java.util.ArrayList;

public class CrossMoreView extends FrameLayout {
    private CrossMoreAdapter mMoreAdapter;
    private RecyclerView rvCrossIcon;
    private CrossTrackingListener mListenner;

    public void setListenner(CrossTrackingListener mListenner) {
        this.mListenner = mListenner;
    }

    public CrossMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cross_more_view, this);
        rvCrossIcon = view.findViewById(R.id.rvCrossMore);
        rvCrossIcon.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    public void initCrossMore(ArrayList<CrossEntity> listCrossEntity) {
        // A null or empty list leaves the current adapter in place and sends nothing.
        if (listCrossEntity != null && listCrossEntity.size() > 0) {
            try {
                mMoreAdapter = new CrossMoreAdapter(getContext(), listCrossEntity);
                // The listener object itself is handed over rather than a forwarder, so a later
                // setListenner does not reach an adapter that is already built; set it before
                // initCrossMore.
                if (mListenner != null) {
                    mMoreAdapter.setListenner(mListenner);
                }
                rvCrossIcon.setAdapter(mMoreAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }

            String idDisplay = "";
            if (mListenner != null) {
                try {
                    // A fixed id with no entry suffix. It is sent even if adapter setup failed,
                    // because that exception is caught.
                    idDisplay = "CROSS_MORE_DISPLAY_";
                    mListenner.onDisplayView(idDisplay);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

}
