/*
 * Demo home screen that wires the cross-promotion widgets and dialogs to stored ad data. onCreate
 * inflates the layout and, through initCrossView, hides each ad view and builds both dialogs. It
 * then calls CrossUtils.setDataDefault when the stored response or its adsdata is missing, and
 * passes a non-empty response to fillCrossData. fillCrossData indexes entries by id, prefetches
 * their images with Glide, and reveals each slot only when its configured ids resolve to entries.
 * One logging tracking listener is shared by the views and dialogs, and back press opens the exit
 * dialog instead of closing the screen.
 */
package com.core.adslib.sdk.crossads;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.core.adslib.sdk.crossads.widget.CrossBannerView;
import com.core.adslib.sdk.crossads.widget.CrossIconView;
import com.core.adslib.sdk.crossads.widget.CrossNativeView;
import com.google.android.adslib.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityCrossHomeTest extends AppCompatActivity {

    private CrossDialogExitUtils dialogExitUtils;
    private CrossDialogPopup crossDialogPopup;
    private CrossNativeView crossNativeView;
    private CrossBannerView crossBannerView;
    private CrossIconView crossIconView;
    private Button mButtonCrossMore;
    /**
     * Lookup from entry id to entry, rebuilt on each fillCrossData call; items with id 0 or less
     * never enter it, so no slot can point at them.
     */
    private HashMap<Integer, CrossEntity> crossEntityHashMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_home);

        initCrossView();
        // getDataInfo is called again for every check. The default is set only when there is no
        // response or adsdata is null, so an empty non-null list is kept and then skipped by the
        // next check.
        if (CrossUtils.getDataInfo(ActivityCrossHomeTest.this) == null ||
                (CrossUtils.getDataInfo(ActivityCrossHomeTest.this) != null
                        && CrossUtils.getDataInfo(ActivityCrossHomeTest.this).adsdata == null)) {
            CrossUtils.setDataDefault(ActivityCrossHomeTest.this);
        }

        if (CrossUtils.getDataInfo(ActivityCrossHomeTest.this) != null
                && CrossUtils.getDataInfo(ActivityCrossHomeTest.this).adsdata != null
                && CrossUtils.getDataInfo(ActivityCrossHomeTest.this).adsdata.size() > 0){
            fillCrossData(CrossUtils.getDataInfo(ActivityCrossHomeTest.this));
        }

        // The listener passed here has no methods, so nothing on this screen reacts to the result;
        // the views are filled only from data present at this point.
        CrossUtils.getConfig(ActivityCrossHomeTest.this, new CrossListenner() {
        });
    }

    /**
     * Shared by the native, banner and icon views and by both dialogs; display, click and close
     * events are only logged, and sponsored-all events are ignored.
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
            //trackingKey example CROSS_EXIT_CLOSE_94
        }

        @Override
        public void onSponsoredAllClick(String trackingKey) {

        }
    };

    //region CROSS ADS LIB implement
    private void initCrossView(){
        // Both dialogs are built here, before fillCrossData, so it can hand them entries; the
        // three ad views start GONE and appear only once matching data is found.
        dialogExitUtils = new CrossDialogExitUtils(ActivityCrossHomeTest.this);
        crossDialogPopup = new CrossDialogPopup(ActivityCrossHomeTest.this);

        crossNativeView = findViewById(R.id.crossNative);
        crossBannerView = findViewById(R.id.crossBanner);
        crossIconView = findViewById(R.id.crossIconView);
        mButtonCrossMore = findViewById(R.id.showCrossMore);

        crossNativeView.setVisibility(View.GONE);
        crossBannerView.setVisibility(View.GONE);
        crossIconView.setVisibility(View.GONE);

        // The more button stays hidden until fillCrossData resolves at least one otherList id; it
        // opens the list screen, which reads the stored data itself.
        mButtonCrossMore.setVisibility(View.GONE);
        mButtonCrossMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ActivityCrossHomeTest.this, ActivityCrossMoreList.class);
                startActivity(i);
            }
        });

        findViewById(R.id.showCrossExit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogExitUtils != null) {
                    dialogExitUtils.showDialog();
                }
            }
        });

        findViewById(R.id.showCrossPopup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (crossDialogPopup != null) {
                    crossDialogPopup.showDialog();
                }
            }
        });

    }

    /**
     * Does nothing for a null response or empty adsdata. Null items are skipped, and a later item
     * with the same id replaces the earlier one; for ids 5, 5 and 0 the map keeps only the second
     * 5, while the 0 item still adds its image URLs.
     */
    private void fillCrossData(CrossRespose crossRespose){
        if (crossRespose != null && crossRespose.adsdata != null && crossRespose.adsdata.size() > 0){
            crossEntityHashMap.clear();
            ArrayList<String> listUrlImages = new ArrayList<>();
            for (CrossEntity item : crossRespose.adsdata){

                if (item == null){
                    continue;
                }

                // Every non-null URL of every item is queued, including items whose id is not kept
                // in the map.
                if (item.popupUrl != null){
                    listUrlImages.add(item.popupUrl);
                }

                if (item.nativeUrl != null){
                    listUrlImages.add(item.nativeUrl);
                }

                if (item.storeUrl != null){
                    listUrlImages.add(item.storeUrl);
                }

                if (item.iconUrlFull != null){
                    listUrlImages.add(item.iconUrlFull);
                }

                if (item.iconUrl != null){
                    listUrlImages.add(item.iconUrl);
                }

                if (item.id > 0){
                    crossEntityHashMap.put(item.id, item);
                }
            }

            // Prefetch starts before any view is filled; the loaded bitmaps are dropped, so the
            // only lasting effect is what Glide caches.
            downloadImageWithGlide(listUrlImages);

            //HOME NATIVE
            CrossEntity crossNative = crossEntityHashMap.get(crossRespose.homeNative);
            // A homeNative id with no entry leaves the native view GONE; the listener is attached
            // before the entry is passed in.
            if (crossNative != null){
                if (crossNativeView != null){
                    crossNativeView.setVisibility(View.VISIBLE);
                    crossNativeView.setListenner(mTrackingListenner);
                    crossNativeView.initCrossNative(crossNative);
                }
            }

            //HOME BANNER
            CrossEntity crossBanner = crossEntityHashMap.get(crossRespose.homeBanner);
            // Same rule for the banner: it appears only when homeBanner resolves to an entry.
            if (crossBanner != null){
                if (crossBannerView != null){
                    crossBannerView.setVisibility(View.VISIBLE);
                    crossBannerView.setListenner(mTrackingListenner);
                    crossBannerView.initCrossBanner(crossBanner);
                }
            }

            //HOME ICONS
            ArrayList<CrossEntity> crossIconLists = new ArrayList<>();
            if (crossRespose.homeList != null && crossRespose.homeList.size() > 0){
                // Ids keep their homeList order and unknown ones are dropped, so ids 3, 9, 4 with
                // no entry for 9 give icons 3 and 4.
                for (int iconId : crossRespose.homeList){
                    CrossEntity icon = crossEntityHashMap.get(iconId);
                    if (icon != null){
                        crossIconLists.add(icon);
                    }
                }
            }

            // The icon row appears only when at least one id resolved.
            if (crossIconLists.size() > 0){
                if (crossIconView != null){
                    crossIconView.setVisibility(View.VISIBLE);
                    crossIconView.setListenner(mTrackingListenner);
                    crossIconView.initCrossIcon(crossIconLists);
                }
            }

            //HOME EXIT
            if (crossRespose.homeExit != null && crossRespose.homeExit.size() > 0){
                // Only the first homeExit id is checked. The exit dialog gets its entry and the
                // tracking listener only when that id resolves, but it still opens on back press
                // either way.
                CrossEntity crossExit = crossEntityHashMap.get(crossRespose.homeExit.get(0));
                if (crossExit != null){
                    if (dialogExitUtils != null){
                        dialogExitUtils.initCrossData(crossExit);
                        dialogExitUtils.setListenner(mTrackingListenner);
                    }
                }
            }

            //HOME POPUP
            CrossEntity crossPopup = crossEntityHashMap.get(crossRespose.homePopup);
            // Without a resolved homePopup id the popup gets no entry and no listener, yet the
            // popup button still shows the dialog.
            if (crossPopup != null){
                if (crossDialogPopup != null){
                    crossDialogPopup.initCrossData(crossPopup);

                    crossDialogPopup.setListenner(mTrackingListenner);
                }
            }

            //OTHER LIST (more button)
            ArrayList<CrossEntity> crossOtherLists = new ArrayList<>();
            // otherList is resolved here only to decide whether the more button shows.
            if (crossRespose.otherList != null && crossRespose.otherList.size() > 0){
                for (int iconId : crossRespose.otherList){
                    CrossEntity icon = crossEntityHashMap.get(iconId);
                    if (icon != null){
                        crossOtherLists.add(icon);
                    }
                }
            }

            if (crossOtherLists.size() > 0){
                if (mButtonCrossMore != null){
                    mButtonCrossMore.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * Starts one Glide bitmap load per URL, bound to this activity's lifecycle; both target
     * callbacks are empty, so nothing is kept here.
     */
    private void downloadImageWithGlide(ArrayList<String> images){
        if (images != null && images.size() > 0){
            for (String linkUrl : images){
                Glide.with(ActivityCrossHomeTest.this)
                        .asBitmap()
                        .load(linkUrl)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {

                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
            }
        }
    }

    //endregion

    //region Show Dialog Exit
    @Override
    public void onBackPressed() {
        // dialogExitUtils is assigned in onCreate and never cleared, so back opens the exit dialog
        // and the screen ends only through its Exit button.
        if (dialogExitUtils != null){
            dialogExitUtils.showDialog();
        } else {
            super.onBackPressed();
        }

    }
    //endregion
}
