package com.cyvara.messages.sms.feature.splash

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.ProgressBar
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.core.support.baselib.AppInfo
import com.core.support.baselib.AppPreferences
import com.androidnetworking.utils.ParseUtil
import com.cyvara.messages.sms.R
import com.cyvara.messages.sms.feature.onboarding.LanguageAdsAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** The splash, run until its bar is full: the countdown ticks in real time (splash_delay seconds). */
private fun runSplash(): ActivityController<SplashActivity> {
    val app = ApplicationProvider.getApplicationContext<Application>()
    // The shortest splash, and a resume delay of 1 s, as a fetched config sets them.
    AppPreferences.getInstance(app).storeU(ParseUtil.getParserFactory()
        .getObject("""{"splash_delay":3,"timedelay_appopen_resume":1}""", AppInfo::class.java) as AppInfo)
    val controller = Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java))
    val progress = controller.setup().get().findViewById<ProgressBar>(R.id.progress)
    val end = System.currentTimeMillis() + 20_000
    while (progress.progress < progress.max && System.currentTimeMillis() < end) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
    assertEquals(99, progress.max)
    assertEquals(progress.max, progress.progress)
    return controller
}

private fun appOpenAdsShown() = ShadowLog.getLogsForTag("FirebaseAnalytics").count { it.msg.startsWith("APPOPEN_AdShowed") }

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Test
    fun theProgressRunsToItsEndAndTheAppOpenAdThenTheLanguageScreen() {
        val controller = runSplash()
        val splash = controller.get()
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg == "APPOPEN_AdShowed_SPL" })
        assertEquals(LanguageAdsAct::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing) // the splash goes once the screen after it is open
        controller.pause().stop().destroy()
    }
}

/**
 * In a sandbox of its own (the instrumented packages are part of Robolectric's sandbox key; nothing of androidx.startup
 * is shadowed): the process lifecycle is a static of androidx, so in a shared sandbox it would still hold the app-open
 * managers of earlier tests' applications.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["androidx.startup"])
class AppOpenOnReturnTest {
    @Test
    fun theAppOpenAdShowsAgainOnlyWhenTheUserComesBackAfterTheResumeDelay() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // the host's part: the manifest's startup provider starts the process lifecycle before the first activity
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val splash = runSplash()
        assertEquals(1, appOpenAdsShown())
        val language = Robolectric.buildActivity(LanguageAdsAct::class.java, shadowOf(splash.get()).nextStartedActivity)
        language.setup()
        splash.pause().stop().destroy()

        // The manager measures the time away on the wall clock.
        fun leaveAndComeBack(awayMillis: Long) {
            language.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the process lifecycle's stop comes late
            Thread.sleep(awayMillis)
            language.restart().resume()
            shadowOf(Looper.getMainLooper()).idle()
        }
        leaveAndComeBack(0) // sooner than the resume delay
        assertEquals(1, appOpenAdsShown())
        leaveAndComeBack(1_100)
        assertEquals(2, appOpenAdsShown())
    }
}
