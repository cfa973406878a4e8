/*
 * Splash screen that shows progress while the ad manager prepares an open ad, then leaves for
 * LanguageAdsAct. onCreate sets the layout, binds the bar and calls initSplashView, which
 * registers progress callbacks with the shared appOpenManager. When the progress finishes,
 * directToMainActivity runs and sets isDirectedToMainActivity. onResume later reads that flag to
 * retry the exit, and onBackPressed reads it to allow Back. onPause and onResume record whether
 * the app is in the background, and the exit logic reads that state.
 */
package com.cyvara.messages.sms.feature.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity

import com.core.adslib.sdk.ConstantAds
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.openbeta.AppOpenManager
import com.core.adslib.sdk.openbeta.BaseOpenApplication
import com.core.adslib.sdk.openbeta.MyFirebaseFetchListenner
import com.core.adslib.sdk.openbeta.MySplashProgressListenner
import com.cyvara.messages.sms.R
import com.cyvara.messages.sms.feature.onboarding.LanguageAdsAct
import com.cyvara.messages.sms.language.LocaleHelper

class SplashActivity : AppCompatActivity() {

    /**
     * Stays false until directToMainActivity runs.
     */
    private var isDirectedToMainActivity = false

    lateinit var progress: ProgressBar
    private fun showMainActivity() {
        // Navigation happens only when mainActivitySkip is non-null; otherwise the call does
        // nothing and the splash stays open.
        if (BaseOpenApplication.appOpenManager.mainActivitySkip != null){
            // The language screen forwards to MainActivity itself when it has been shown already.
            val intent = Intent(this, LanguageAdsAct::class.java)
            // Clearing the task drops the splash from the back stack, so Back from the next screen
            // cannot return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // This must be assigned before initSplashView runs, because the callbacks write to the
        // lateinit bar.
        progress = findViewById(R.id.progress)

        AdsTestUtils.initNewUserInstallApp(this)
        initSplashView()

    }

    private fun initSplashView() {
        ConstantAds.resetAllCount()
        // The manager's state is cleared before the new listener is registered.
        BaseOpenApplication.appOpenManager.clearDataBeforeInitSplash()
        AdsTestUtils.setFoceShowOpenBetaByApp(this, true)
        // The trailing lambda reports a fetch failure at once for any listener it receives; a null
        // listener is skipped.
        BaseOpenApplication.appOpenManager.setProgressBarView(object :
            MySplashProgressListenner {
            override fun onStartProgess(totalProgress: Int) {
                // totalProgress is the delay per tick; the ticks run 0 to 99.
                progress.max = 99
                progress.progress = 0
            }

            override fun onUpdateProgress(progressing: Int) {
                progress.progress = progressing
            }

            override fun onFinishProgress() {
                // When the screen after the splash is already open, the splash only goes, so that screen is not
                // opened twice.
                if (!AppOpenManager.isIsOpenMainActity()) {
                    AdsTestUtils.logs("SplashBaseActivity", "directToMainActivity")
                    directToMainActivity()
                } else {
                    finish()
                }
            }
        }) { context: Context?, listenner: MyFirebaseFetchListenner? ->
            listenner?.onFetchFail()
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // The locale is applied before resources load, so the layout strings use the chosen
        // language. A null newBase throws.
        super.attachBaseContext(LocaleHelper.setLocale(newBase!!))
    }

    fun directToMainActivity() {
        isDirectedToMainActivity = true
        // If the app is backgrounded, nothing opens here; the flag set above lets onResume do it
        // on return.
        if (AppOpenManager.isAppIsInBackground() || AppOpenManager.isIsOpenMainActity()) {
            AdsTestUtils.logs("SplashBaseActivity", "Splash Dispose Error")
            if (!AppOpenManager.isAppIsInBackground()) {
                showMainActivity()
            }
        } else {
            // Since && binds tighter than ||, this reads (manager non-null and ad showing) or
            // backgrounded. In that case it waits for onResume.
            if (BaseOpenApplication.appOpenManager != null && AppOpenManager.isIsShowingAds() || AppOpenManager.isAppIsInBackground()) {
            } else {
                showMainActivity()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // directToMainActivity reads this flag to defer navigation.
        AppOpenManager.setIsAppHasBeenTakenToBackground(true)
    }

    override fun onResume() {
        super.onResume()
        AppOpenManager.setIsAppHasBeenTakenToBackground(false)
        // Example: progress finishes while an ad covers the screen. After the ad closes, onResume
        // sees the flag set and navigates.
        if (BaseOpenApplication.appOpenManager != null && AppOpenManager.isIsShowingAds() || AdsTestUtils.getAllCaseShowOpenBeta()) {
        } else {
            if (AppOpenManager.isIsOpenMainActity() || isDirectedToMainActivity) {
                showMainActivity()
            }
        }
    }

    override fun onBackPressed() {
        // During progress, Back is ignored unless an ad is showing.
        if (AppOpenManager.isIsShowingAds() || isDirectedToMainActivity) {
            super.onBackPressed()
        }
    }
}
