/*
 * Wraps a reusable, cancelable dialog with a light no-title-bar theme around a cross-promotion
 * popup view. The constructor builds the dialog and hooks the view's close callback to dismiss it
 * and report a close key. initCrossData fills the view and records the entry, setListenner gives
 * the listener to both wrapper and view, and showDialog shows it. Keys such as CROSS_POPUP_CLOSE_7
 * are reported only when both an entry and a listener are set.
 */
package com.core.adslib.sdk.crossads;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.core.adslib.sdk.crossads.widget.CrossPopupView;
import com.google.android.adslib.R;

/*
* use in onCreate select
*   crossDialogPopup = new CrossDialogPopup(mContext);
*
* */
public class CrossDialogPopup {

    private Activity mContext;
    private AlertDialog mAlertDialog;
    private AlertDialog.Builder mBuilder;
    private CrossPopupView crossPopupView;
    private CrossTrackingListener mListenner;
    private CrossEntity mCrossEntity;
    public void setListenner(CrossTrackingListener listenner) {
        mListenner = listenner;
        // The wrapper reports display and close keys itself; the view receives the same listener.
        crossPopupView.setListenner(listenner);
    }

    public CrossDialogPopup(Activity context) {
        this.mContext = context;

        mBuilder = new AlertDialog.Builder(mContext, android.R.style.Theme_Light_NoTitleBar);
        View dialogView = mContext.getLayoutInflater().inflate(R.layout.cross_dialog_popup, null);
        crossPopupView = dialogView.findViewById(R.id.crossPopupView);

        mBuilder.setView(dialogView);

        mAlertDialog = mBuilder.create();
        // Cancelable, so back or an outside touch dismisses it without going through onClose, and
        // then no close key is reported.
        mAlertDialog.setCancelable(true);

        crossPopupView.setPopupListenner(new CrossPopupView.PopupListenner() {
            @Override
            public void onClose() {
                if (mAlertDialog != null){
                    mAlertDialog.dismiss();
                }
                if (mListenner != null && mCrossEntity != null){
                    try {
                        String trackingKey = "CROSS_POPUP_CLOSE_" + mCrossEntity.id;
                        mListenner.onCloseView(trackingKey);
                    } catch (Exception ignored){
                        ignored.printStackTrace();
                    }
                }
            }
        });
    }

    public void initCrossData(CrossEntity crossEntity){
        // A null entry is ignored and the previous one kept; unlike the exit dialog, the view's
        // visibility is not changed here.
        if (crossEntity != null && crossPopupView != null){
            mCrossEntity = crossEntity;
            crossPopupView.initCrossPopup(crossEntity);
        }
    }

    public void showDialog(){
        try {
            if (mAlertDialog != null){
                mAlertDialog.show();
            }
            // Reported on each show, e.g. CROSS_POPUP_DISPLAY_7 for id 7; failures are printed and
            // swallowed.
            if (mListenner != null && mCrossEntity != null){
                try {
                    String trackingKey = "CROSS_POPUP_DISPLAY_" + mCrossEntity.id;
                    mListenner.onDisplayView(trackingKey);
                } catch (Exception ignored){
                    ignored.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
