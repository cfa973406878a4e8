/*
 * Screen that lists the otherList entries of the stored cross-promotion response. onCreate wires
 * the back button to finish, attaches a logging listener to the list view, then fills it only when
 * stored adsdata is non-empty. There is no default-data step here, so without stored data the list
 * stays empty.
 */
package com.core.adslib.sdk.crossads;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.core.adslib.sdk.crossads.widget.CrossMoreView;
import com.google.android.adslib.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityCrossMoreList extends AppCompatActivity {
    private CrossMoreView crossMoreView;
    /**
     * Id-to-entry lookup, rebuilt on each fill; only ids above zero are stored.
     */
    private HashMap<Integer,CrossEntity> crossEntityHashMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cross_list);

        crossMoreView = findViewById(R.id.crossMoreView);

        findViewById(R.id.btnCrossBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The listener is attached before fillCrossData, so it is in place when entries are passed
        // to the view.
        crossMoreView.setListenner(mTrackingListenner);
        if (CrossUtils.getDataInfo(ActivityCrossMoreList.this) != null
                && CrossUtils.getDataInfo(ActivityCrossMoreList.this).adsdata != null
                && CrossUtils.getDataInfo(ActivityCrossMoreList.this).adsdata.size() > 0){
            fillCrossData(CrossUtils.getDataInfo(ActivityCrossMoreList.this));
        }
    }

    /**
     * Logs display, click and close events; sponsored-all events do nothing.
     */
    private CrossTrackingListener mTrackingListenner = new CrossTrackingListener() {
        @Override
        public void onDisplayView(String trackingKey) {
            CrossUtils.logs("onDisplayView " + trackingKey);
        }

        @Override
        public void onClickView(String trackingKey) {
            CrossUtils.logs("onClickView " + trackingKey);
        }

        @Override
        public void onCloseView(String trackingKey) {
            CrossUtils.logs("onCloseView " + trackingKey);
        }

        @Override
        public void onSponsoredAllClick(String trackingKey) {

        }
    };

    private void fillCrossData(CrossRespose crossRespose){
        if (crossRespose != null && crossRespose.adsdata != null && crossRespose.adsdata.size() > 0){
            crossEntityHashMap.clear();
            // A later item with a duplicate id replaces the earlier one in the map.
            for (CrossEntity item : crossRespose.adsdata){
                if (item.id > 0){
                    crossEntityHashMap.put(item.id, item);
                }
            }

            //OTHER LIST
            ArrayList<CrossEntity> crossIconLists = new ArrayList<>();
            if (crossRespose.otherList != null && crossRespose.otherList.size() > 0){
                // Ids keep otherList order and ones without an entry are dropped; if none resolve,
                // initCrossMore is never called.
                for (int iconId : crossRespose.otherList){
                    CrossEntity icon = crossEntityHashMap.get(iconId);
                    if (icon != null){
                        crossIconLists.add(icon);
                    }
                }
            }

            if (crossIconLists.size() > 0){
                if (crossMoreView != null){
                    crossMoreView.initCrossMore(crossIconLists);
                }
            }

        }
    }
}
