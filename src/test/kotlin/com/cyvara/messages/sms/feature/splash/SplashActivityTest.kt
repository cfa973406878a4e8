package com.cyvara.messages.sms.feature.splash

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.ProgressBar
import androidx.test.core.app.ApplicationProvider
import com.core.support.baselib.AppInfo
import com.core.support.baselib.AppPreferences
import com.androidnetworking.utils.ParseUtil
import com.cyvara.messages.sms.R
import com.cyvara.messages.sms.feature.onboarding.LanguageAdsAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // The shortest splash, as a fetched config sets it.
        AppPreferences.getInstance(app).storeU(ParseUtil.getParserFactory().getObject("""{"splash_delay":3}""", AppInfo::class.java) as AppInfo)
    }

    @Test
    fun theProgressRunsToItsEndAndTheAppOpenAdThenTheLanguageScreen() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java))
        val splash = controller.setup().get()
        val progress = splash.findViewById<ProgressBar>(R.id.progress)
        // The countdown ticks in real time (splash_delay seconds).
        val end = System.currentTimeMillis() + 20_000
        while (progress.progress < progress.max && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(99, progress.max)
        assertEquals(progress.max, progress.progress)
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg == "APPOPEN_AdShowed_SPL" })
        assertEquals(LanguageAdsAct::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        controller.pause().stop().destroy()
    }
}
