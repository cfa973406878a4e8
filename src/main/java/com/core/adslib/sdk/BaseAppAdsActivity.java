/*
 * The dialog is built on the first showLoadingAds call and reused afterwards, with only its text
 * updated; hideLoadingAds does nothing before that first call.
 */
package com.core.adslib.sdk;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity that shows a "loading ad" message before its interstitials.
 */
public class BaseAppAdsActivity extends AppCompatActivity {
    private AlertDialog loadingAdsDialog;

    public void showLoadingAds(String message) {
        if (loadingAdsDialog == null) {
            loadingAdsDialog = new AlertDialog.Builder(this).setCancelable(false).create();
        }
        loadingAdsDialog.setMessage(message);
        // The dialog is skipped while the activity is finishing, because it would have no live
        // window to attach to.
        if (!loadingAdsDialog.isShowing() && !isFinishing()) loadingAdsDialog.show();
    }

    public void hideLoadingAds() {
        if (loadingAdsDialog != null && loadingAdsDialog.isShowing()) loadingAdsDialog.dismiss();
    }
}
