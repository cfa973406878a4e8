/*
 * Wraps a reusable, non-cancelable exit dialog around a cross-promotion view. The constructor
 * builds the dialog with Exit and Cancel buttons; initCrossData supplies the entry, setListenner
 * the tracking listener, and showDialog shows it. Display and Cancel report keys built from the
 * entry id, such as CROSS_EXIT_DISPLAY_94, and only when both a listener and an entry are set.
 * Exit finishes the owning activity.
 */
package com.core.adslib.sdk.crossads;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.core.adslib.sdk.crossads.widget.CrossExitView;
import com.google.android.adslib.R;

/*
* use in onCreate select
*   dialogExitUtils = new CrossDialogExitUtils(mContext);
* override onBackPressed
*
*       @Override
        public void onBackPressed() {
            if (dialogExitUtils != null){
                dialogExitUtils.showDialog();
            } else {
            super.onBackPressed();
            }
        }
* */
public class CrossDialogExitUtils {

    private Activity mContext;
    private AlertDialog mAlertDialog;
    private AlertDialog.Builder mBuilder;
    private CrossExitView crossExitView;
    private CrossEntity mCrossEntity;
    private CrossTrackingListener mListenner;
    public void setListenner(CrossTrackingListener listenner) {
        mListenner = listenner;
    }

    /**
     * Builds the dialog once and showDialog reuses it; the exit view starts INVISIBLE, until
     * initCrossData fills it.
     */
    public CrossDialogExitUtils(Activity context) {
        this.mContext = context;

        mBuilder = new AlertDialog.Builder(mContext, R.style.CrossDialogExit);
        View dialogView = mContext.getLayoutInflater().inflate(R.layout.cross_dialog_exit, null);
        crossExitView = dialogView.findViewById(R.id.crossExitView);

        mBuilder.setView(dialogView);
        crossExitView.setVisibility(View.INVISIBLE);

        mBuilder.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface alertDialog, int which) {
                alertDialog.dismiss();
                // The activity is finished 300 ms after the dismiss, not at once; the Handler uses
                // the looper of the thread running the click.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mContext.finish();
                    }
                }, 300);
            }
        });


        mBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface alertDialog, int which) {
                alertDialog.dismiss();
                // Cancel always dismisses; the close key, e.g. CROSS_EXIT_CLOSE_94 for id 94, is
                // sent only when both listener and entry are set, and listener errors are printed
                // and swallowed.
                if (mListenner != null && mCrossEntity != null){
                    try {
                        String trackingKey = "CROSS_EXIT_CLOSE_" + mCrossEntity.id;
                        mListenner.onCloseView(trackingKey);
                    } catch (Exception ignored){
                        ignored.printStackTrace();
                    }
                }
            }
        });

        mAlertDialog = mBuilder.create();
        // Not cancelable, so back and outside touches do not dismiss it; the user must press Exit
        // or Cancel.
        mAlertDialog.setCancelable(false);
    }

    /**
     * A null entry is ignored and the previous one kept; the entry set here fills the exit view
     * and supplies the id in the tracking keys.
     */
    public void initCrossData(CrossEntity crossEntity){
        if (crossEntity != null && crossExitView != null){
            mCrossEntity = crossEntity;
            crossExitView.initCrossExit(crossEntity);
            crossExitView.setVisibility(View.VISIBLE);
        }
    }

    public void showDialog(){
        try {
            if (mAlertDialog != null){
                mAlertDialog.show();
            }

            // The display key is reported on every showDialog call, so repeated back presses
            // report repeated displays; exceptions from show or the listener are printed and never
            // reach the caller.
            if (mListenner != null && mCrossEntity != null){
                try {
                    String trackingKey = "CROSS_EXIT_DISPLAY_" + mCrossEntity.id;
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
