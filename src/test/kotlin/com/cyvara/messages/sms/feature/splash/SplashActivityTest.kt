package com.cyvara.messages.sms.feature.splash

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.ProgressBar
import androidx.test.core.app.ApplicationProvider
import com.core.adslib.sdk.openbeta.AppOpenManager
import com.core.adslib.sdk.openbeta.BaseOpenApplication
import com.cyvara.messages.sms.R
import com.cyvara.messages.sms.feature.main.MainActivity
import com.cyvara.messages.sms.feature.onboarding.LanguageAdsAct
import com.cyvara.messages.sms.feature.permission.SharedPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // MessApplication does this in the app.
        SharedPreference.init(app)
        BaseOpenApplication.appOpenManager = AppOpenManager(app).setMainActivityName(MainActivity::class.java)
    }

    @Test
    fun theProgressRunsToItsEndThenTheLanguageScreenOpens() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java))
        val splash = controller.setup().get()
        val progress = splash.findViewById<ProgressBar>(R.id.progress)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        assertEquals(progress.max, progress.progress)
        assertEquals(LanguageAdsAct::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
        controller.pause().stop().destroy()
    }
}
