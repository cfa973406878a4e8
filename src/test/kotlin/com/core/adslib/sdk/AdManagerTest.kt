/*
 * Robolectric tests that drive AdManager and related library entry points on BaseOpenApplication
 * and check the outcome through views placed in ad containers, Firebase Analytics log lines and
 * listener callbacks. setUp clears several static singletons and counters, so stored config and
 * counts from one test do not carry into the next. storeServerConfig writes a JSON answer into
 * AppPreferences, letting a test set frequencies and slot flags before AdManager is created.
 */
package com.core.adslib.sdk

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.telephony.TelephonyManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.androidnetworking.utils.ParseUtil
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.openbeta.AppOpenManager
import com.core.adslib.sdk.openbeta.BaseOpenApplication
import com.core.adslib.sdk.openbeta.GoogleMobileAdsConsentManager
import com.core.adslib.sdk.viewcustom.OneBannerContainer
import com.core.adslib.sdk.viewcustom.OneNativeContainer
import com.core.support.baselib.AdConfig
import com.core.support.baselib.AppInfo
import com.core.support.baselib.AppPreferences
import com.core.support.baselib.ConfigListener
import com.core.support.baselib.LoggerSync
import com.cyvara.messages.sms.common.util.extensions.showInterAdmobWithCount
import com.google.android.adslib.R
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog

/** The ads library's jobs through AdManager as the app's screens call it, on the library's own application. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseOpenApplication::class)
class AdManagerTest {
    private val app = ApplicationProvider.getApplicationContext<BaseOpenApplication>()
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        // Static state outlives a test: start from the app's state, as MessApplication leaves it.
        AppPreferences.mInstance = null
        LoggerSync.init(app)
        AdsTestUtils.setIsAdsTest(false)
        ConstantAds.resetAllCount()
        AppOpenManager.setLastTimeShowAds(0)
        // The consent manager's singleton field is private, so reflection nulls it and the next
        // getInstance cannot return the instance a previous test used.
        GoogleMobileAdsConsentManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** As ConfigFetcher stores a server answer. */
    private fun storeServerConfig(json: String) =
        AppPreferences.getInstance(app).storeU(ParseUtil.getParserFactory().getObject(json, AppInfo::class.java) as AppInfo)

    /**
     * Counts displays by the log line with tag FirebaseAnalytics and message
     * <tracking>_ADS_DISPLAYED, so "MainAct" matches "MainAct_ADS_DISPLAYED"; the count includes
     * every such line logged so far in the test.
     */
    private fun shownInterstitials(tracking: String) =
        ShadowLog.getLogsForTag("FirebaseAnalytics").count { it.msg == "${tracking}_ADS_DISPLAYED" }

    @Test
    fun homeAndCollapsibleBannersFillTheirContainers() {
        val home = OneBannerContainer(activity, null)
        val top = OneBannerContainer(activity, null)
        val adManager = AdManager(activity, activity.lifecycle, "MainAct")
        adManager.initBannerHome(home, home.frameContainer)
        adManager.initBannerCollapsibleTopInApp(top)
        idle()
        // The home banner is looked up inside frameContainer, while the collapsible banner is
        // expected as the container's only direct child.
        val banner = home.frameContainer.getChildAt(0) as AdView
        assertEquals("Ad", (banner.getChildAt(0) as TextView).text)
        assertTrue(top.getChildAt(0) is AdView)
        assertEquals(1, top.childCount)
    }

    @Test
    fun nativeAdFillsItsContainerUnderItsOwnSlotFlag() {
        // Slot 4 off must not switch off the "other" slot 6.
        storeServerConfig("""{"flag_ads_10":[1,1,1,1,0,1,1,1,1,1,1,1,1,1]}""")
        val container = OneNativeContainer(activity, null)
        // The array stored above holds a single 0, at index 4, and the native ad must still load
        // here.
        AdManager(activity, activity.lifecycle, "FrgLanguage").initNativeOther(container, R.layout.layout_adsnative_google1)
        idle()
        val adView = container.getChildAt(0) as NativeAdView
        assertEquals("Ad", (adView.headlineView as TextView).text)
        // The inflated layout's ad_media frame must be the one registered as the native ad's media
        // view.
        assertEquals(adView.findViewById<FrameLayout>(R.id.ad_media), adView.mediaView)
        assertEquals(1, container.childCount)
    }

    @Test
    fun homeInterstitialShowsOnEveryNthCallAndAlwaysContinues() {
        // With adstime_delay 0 and count_editor 2, the assertions below expect 3 shows from 5
        // calls.
        storeServerConfig("""{"adstime_delay":0,"count_editor":2}""")
        val adManager = AdManager(activity, activity.lifecycle, "MainAct")
        adManager.initPopupHome("")
        // Lets the interstitial finish loading before the first show call.
        idle()
        var done = 0
        repeat(5) {
            Thread.sleep(2) // the interstitial's own cooldown check is "more than 0 ms since the last ad"
            adManager.showInterAdmobWithCount(true) { done++ }
            idle()
        }
        // Every call reaches its continuation whether or not an ad showed, so done is 5 while only
        // 3 displays are logged.
        assertEquals(5, done)
        assertEquals(3, shownInterstitials("MainAct"))

        // With false as the first argument the call continues without a show, and the top-level
        // form with a null AdManager also continues; done reaches 7 while the show count stays 3.
        adManager.showInterAdmobWithCount(false) { done++ }
        showInterAdmobWithCount(null, true) { done++ }
        idle()
        assertEquals(7, done)
        assertEquals(3, shownInterstitials("MainAct"))
    }

    @Test
    fun previewBackInterstitialShowsOnEveryNthCall() {
        // Stores count_preview_back 2 for showPopInAppPreviewBack, and the assertions expect the
        // same 3 shows from 5 calls as the home case.
        storeServerConfig("""{"adstime_delay":0,"count_preview_back":2}""")
        val adManager = AdManager(activity, activity.lifecycle, "Preview")
        adManager.initPopupInApp("")
        idle()
        var done = 0
        repeat(5) {
            Thread.sleep(2)
            adManager.showPopInAppPreviewBack(object : OnAdsPopupListener {
                override fun onAdsClose() { done++ }
                override fun onReloadPopupAds() = adManager.reloadAds()
                override fun onAdOpened() {}
            })
            idle()
        }
        // onAdsClose counts every call, shown or skipped, so done is 5 while only 3 displays are
        // logged.
        assertEquals(5, done)
        assertEquals(3, shownInterstitials("Preview"))
    }

    @Test
    fun aRewardedAdThatFailsToShowTellsItsCaller() {
        val adManager = AdManager(activity, activity.lifecycle, "MainAct")
        adManager.initRewardAds()
        idle()
        activity.finish() // the user leaves as the held ad is shown: it can't show
        var failed = 0
        adManager.showRewardAds(object : RewardedVideoListener {
            override fun onUnlockFeatures() {}
            override fun onRewardedVideoAdLoadedFail() { failed++ }
            override fun onRetryVideoReward() {}
        })
        idle()
        // The failure must arrive through onRewardedVideoAdLoadedFail, exactly once, once the main
        // looper has drained.
        assertEquals(1, failed)
    }

    @Test
    fun inAppPurchaseLoadsNoAd() {
        // The purchase flag is set before any AdManager call, so every init below sees it.
        AdsTestUtils.setInAppPurchase(activity, true)
        val banner = OneBannerContainer(activity, null)
        val native = OneNativeContainer(activity, null)
        val adManager = AdManager(activity, activity.lifecycle, "MainAct")
        adManager.initBannerHome(banner, banner.frameContainer)
        adManager.initNativeTopHome(native, R.layout.layout_adsnative_google1)
        adManager.initPopupHome("")
        idle()
        var done = 0
        adManager.showInterAdmobWithCount(true) { done++ }
        idle()
        assertEquals(0, banner.frameContainer.childCount)
        assertFalse(native.getChildAt(0) is NativeAdView)
        assertEquals(1, done)
        // Not a single FirebaseAnalytics log line is expected from the three inits or the show
        // call.
        assertEquals(0, ShadowLog.getLogsForTag("FirebaseAnalytics").size)
    }

    /**
     * Sets the network country ISO code that the TelephonyManager shadow reports; the consent test
     * uses "de", a country in the EEA.
     */
    private fun setCountry(iso: String) =
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setNetworkCountryIso(iso)

    @Test
    fun consentFormAndPrivacyOptionsInTheEea() {
        setCountry("de")
        val consent = GoogleMobileAdsConsentManager.getInstance(activity)
        GDPRConsentManager().checkConsentAndShowDlg(app, activity)
        idle()
        assertFalse(consent.canRequestAds())
        val form = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(form.isShowing)
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(consent.canRequestAds())
        assertTrue(consent.isPrivacyOptionsRequired)

        // Clears the recorded dialogs so getLatestAlertDialog below returns the privacy options
        // dialog, not the consent form.
        ShadowAlertDialog.reset()
        var dismissed = false
        // dismissed becomes true only when the form's callback passes null, that is, no error.
        consent.showPrivacyOptionsForm(activity) { dismissed = it == null }
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(dismissed)
    }

    @Test
    fun remoteConfigFallsBackToAdConfigDefaults() {
        var failed = false // no server here: the fetch fails and says so
        LoggerSync.loadConfig(activity, object : ConfigListener {
            override fun onSuccessMessage() {}
            override fun onErrorMessage() { failed = true }
        })
        // Polls for up to 10 seconds, draining the main looper every 20 ms, because the fetch's
        // failure callback arrives asynchronously.
        val end = System.currentTimeMillis() + 10_000
        while (!failed && System.currentTimeMillis() < end) { Thread.sleep(20); idle() }
        assertTrue(failed)
        // With no stored answer the getters return AdConfig's defaults.
        assertEquals(AdConfig.count_editor, AdsTestUtils.getCount_editor(app))
        assertArrayEquals(AdConfig.admob_banner_home0, AdsTestUtils.getBannerHomeAds(app))
        // A stored answer overrides only the fields it contains: count_editor and the banner ids
        // change, while adstime_delay still equals the AdConfig default.
        storeServerConfig("""{"count_editor":4,"admob_banner_home0":["ca-app-pub-1/2"]}""")
        assertEquals(4, AdsTestUtils.getCount_editor(app))
        assertArrayEquals(arrayOf("ca-app-pub-1/2"), AdsTestUtils.getBannerHomeAds(app))
        assertEquals(AdConfig.adstime_delay, AdsTestUtils.getAdstime_delay(app))
    }
}
