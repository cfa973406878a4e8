/*
 * Checks that MessApplication's startup has set every injected field and has registered
 * LanguageAdsAct and SplashActivity with the AppOpenManager that BaseOpenApplication holds. It
 * also checks that the activity injector reaches MainActivity. Finally it checks that
 * BillingManagerImpl's upgradeStatus turns true only for a purchased SKU_PLUS.
 */
package com.cyvara.messages.sms.common

import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.core.adslib.sdk.openbeta.BaseOpenApplication
import com.cyvara.data.manager.BillingManagerImpl
import com.cyvara.messages.sms.feature.main.MainActivity
import com.cyvara.messages.sms.feature.onboarding.LanguageAdsAct
import com.cyvara.messages.sms.feature.splash.SplashActivity
import dagger.android.AndroidInjection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessApplicationTest {

    /**
     * The cast fails if the application Robolectric creates is not a MessApplication.
     */
    private val app = ApplicationProvider.getApplicationContext<MessApplication>()

    @Test
    fun startInjectsTheAppAndRegistersTheScreensWithTheAppOpenManager() {
        // onCreate has run to its end: every @Inject field is set (a lateinit read would throw otherwise)
        listOf(app.analyticsManager, app.dispatchingActivityInjector, app.dispatchingBroadcastReceiverInjector,
            app.dispatchingServiceInjector, app.messMigration, app.realmMigration, app.nightModeManager,
            app.billingManager, app.fileLoggingTree).forEach { assertNotNull(it) }

        val manager = BaseOpenApplication.getAppOpenManager()
        assertNotNull(manager)
        assertEquals(LanguageAdsAct::class.java, manager.mainActivitySkip)
        // getDeclaredField looks only at the manager's own runtime class. It throws
        // NoSuchFieldException if the field is renamed or moved to a superclass. isAccessible lets
        // a private field be read.
        val splash = manager.javaClass.getDeclaredField("splashActivityStart").apply { isAccessible = true }
        assertEquals(SplashActivity::class.java, splash.get(manager))

        // The activity injector that MainActivity.onCreate reaches through AndroidInjection.inject
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        // get() without setup() leaves onCreate unrun, so the fields checked below can only have
        // been set by this explicit inject call.
        AndroidInjection.inject(activity)
        assertNotNull(activity.viewModelFactory)
        assertNotNull(activity.disposables)
    }

    @Test
    fun onlyAPurchasedUpgradeCountsAsUpgraded() {
        val billing = app.billingManager as BillingManagerImpl
        // The TestObserver records every value from subscription on. The first value is the status
        // held at that moment, which is why three updates give four values.
        val upgraded = billing.upgradeStatus.test()
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        fun purchase(sku: String, state: Int) = Purchase("""{"productIds":["$sku"],"purchaseState":$state}""", "")

        billing.onPurchasesUpdated(ok, listOf(purchase(BillingManagerImpl.SKU_PLUS, Purchase.PurchaseState.PENDING)))
        billing.onPurchasesUpdated(ok, listOf(purchase("other", Purchase.PurchaseState.PURCHASED)))
        billing.onPurchasesUpdated(ok, listOf(purchase(BillingManagerImpl.SKU_PLUS, Purchase.PurchaseState.PURCHASED)))
        // A pending SKU_PLUS and a purchased other SKU each leave the status false. Only the
        // purchased SKU_PLUS turns it true.
        upgraded.assertValues(false, false, false, true)
    }
}
