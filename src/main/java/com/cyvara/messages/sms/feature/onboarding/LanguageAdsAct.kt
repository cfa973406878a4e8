/*
 * Shows a language-picker fragment on first launch, or sends the user straight to MainActivity
 * when a saved flag says it was already shown or when AdsTestUtils.isShowChooseLanguage returns 0.
 * On the picker path it adds FrgLanguage, draws the window edge to edge and listens on
 * EventApp.sharedFlowEventTrigger for a "GO_MAIN_ACT" key. That event and the back button both
 * lead to goMainAct. The status-bar height from window insets is passed to LangActVM.
 */
package com.cyvara.messages.sms.feature.onboarding

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.openbeta.InterOnboarding
import com.cyvara.messages.sms.R
import com.cyvara.messages.sms.common.base.BaseActivity
import com.cyvara.messages.sms.common.util.EventApp
import com.cyvara.messages.sms.databinding.ActivityLanguageBinding
import com.cyvara.messages.sms.feature.main.MainActivity
import com.cyvara.messages.sms.feature.permission.SharedPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class LanguageAdsAct : BaseActivity<ActivityLanguageBinding>() {
    private val langActVM by viewModels<LangActVM>()

    override fun initViews(savedInstanceState: Bundle?) {
        // Registered before the branch, so InterOnboarding observes this lifecycle on both paths.
        lifecycle.addObserver(InterOnboarding.getInstance())
        if (SharedPreference.isLanguageAdsActShowed() || AdsTestUtils.isShowChooseLanguage(this@LanguageAdsAct) == 0 ) {
            goMainAct()
        } else {
            Log.i("TAG", "initViewseasrhesrh: 0")
            // After recreation the fragment manager restores FrgLanguage itself, so adding it
            // again would stack a second copy.
            if (savedInstanceState == null) {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add(R.id.frgContainer_Language, FrgLanguage::class.java, null, FrgLanguage::class.java.simpleName)
                }
            }
            initWindow()
            observerSingleEvent()
        }
    }

    override fun initViewBinding(): ActivityLanguageBinding {
        return ActivityLanguageBinding.inflate(layoutInflater)
    }

    private fun observerSingleEvent() {
        // The collector lives in lifecycleScope, so it stops when the activity is destroyed. Keys
        // other than "GO_MAIN_ACT" are ignored.
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            EventApp.sharedFlowEventTrigger.collect {
                when(it.key) {
                    "GO_MAIN_ACT" -> {
                        goMainAct()
                    }
                }
            }
        }
    }

    /**
     * super is not called, so Back never just closes this screen. It always opens MainActivity.
     */
    override fun onBackPressed() {
        goMainAct()
    }

    fun goMainAct() {
        Log.i("TAG", "goMainAct: ")
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        // Finishing removes this activity from the back stack, so Back in MainActivity does not
        // return here.
        finish()
    }

    private fun initWindow() {
        window?.apply {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes?.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }

            // Content now draws behind the system bars, which is why the inset listener below is
            // needed.
            WindowCompat.setDecorFitsSystemWindows(this, false)

            WindowInsetsControllerCompat(this, decorView).apply {
                hide(WindowInsetsCompat.Type.navigationBars())
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }

            statusBarColor = ContextCompat.getColor(this@LanguageAdsAct, R.color.whiteF7)
            navigationBarColor = ContextCompat.getColor(this@LanguageAdsAct, R.color.whiteF7)
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.frgContainerLanguage) { _, windowInsets ->
            val insetStatusBar = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
            // A top inset of 0 is skipped, so LangActVM keeps any height it already had.
            if (insetStatusBar.top != 0) {
                langActVM.setStatusBarHeight(insetStatusBar.top)
            }
            // Consuming the insets stops them from reaching child views, so fragment layouts must
            // take the height from LangActVM.
            WindowInsetsCompat.CONSUMED
        }

    }

}
