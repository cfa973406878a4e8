/*
 * Builds a non-cancelable exit confirmation dialog for an activity, with an optional title and a
 * native ad slot. The constructor does all the setup. It inflates the dialog body and loads the
 * native ad through AdManager only when the exit-ads flag is on and the user has no in-app
 * purchase. It also wires Yes to close the activity and end the process. showDialog then either
 * shows the dialog or, when the exit-dialog flag is off, finishes the activity directly.
 */
package com.core.adslib.sdk.viewcustom;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.core.adslib.sdk.AdManager;
import com.core.adslib.sdk.crossads.CrossTrackingListener;
import com.core.adslib.sdk.nonecopy.AdsTestUtils;
import com.google.android.adslib.R;

public class OneDialogExitAdsUtils {
    private AppCompatActivity mContext;
    private AlertDialog mAlertDialog;
    private Lifecycle mLifecycle;
    private AlertDialog.Builder mBuilder;
    private CrossTrackingListener mListenner;
    private TextView textViewTitle;
    private OneNativeContainer nativeContainer;

    public OneDialogExitAdsUtils(AppCompatActivity context, Lifecycle lifecycle, String title, CrossTrackingListener listenner) {
        mContext = context;
        mLifecycle = lifecycle;
        mListenner = listenner;
        mBuilder = new AlertDialog.Builder(context, R.style.ThemeDialogExit);
        View view = context.getLayoutInflater().inflate(R.layout.layout_dialog_exitads, null);
        nativeContainer = view.findViewById(R.id.dialog_container_native);
        textViewTitle = view.findViewById(R.id.dialog_title);
        // A null or empty title leaves the text defined in the layout unchanged.
        if (title != null && !title.isEmpty()) {
            textViewTitle.setText(title);
        }
        mBuilder.setView(view);

        if (AdsTestUtils.getIs_show_exit_ads(context) && !AdsTestUtils.isInAppPurchase(context)) {
            AdManager adManager = new AdManager(context, lifecycle, "DialogExit");
            adManager.initNativeExitHome(nativeContainer, R.layout.layout_adsnative_google1);
        } else {
            // Without ads the slot is removed from layout, so the dialog takes no space for it.
            nativeContainer.setVisibility(View.GONE);
        }

        mBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Finishing and exiting are postponed by 300 ms after dismissing, giving the
                // dialog time to close before the activity ends and System.exit stops the process.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mContext.finish();
                        System.exit(0);
                    }
                }, 300L);
            }
        });
        mBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        mAlertDialog = mBuilder.create();
        // Back presses and taps outside cannot close the dialog, so only Yes or No dismiss it.
        mAlertDialog.setCancelable(false);
    }

    public void showDialog() {
        // An exception thrown while showing or finishing is only printed and does not reach the
        // caller.
        try {
            if (AdsTestUtils.getIs_show_exit_dlg(mContext)) {
                if (mAlertDialog != null) {
                    mAlertDialog.show();
                }
            } else {
                mContext.finish();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
