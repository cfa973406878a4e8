/*
 * Starts the app's process-wide services when Android creates the application, and then hands
 * Dagger's injectors to the activities, receivers and services that ask for them.
 * attachBaseContext runs first and sets up preferences and the locale-wrapped base context.
 * onCreate then fills the injected fields, which the later steps in onCreate read. After that it
 * sets up AppsFlyer purchase reporting, Calldorado, the RxJava error handler, Realm and its
 * migration, a background billing refresh, the theme, the emoji font, RxDogTag and the app-open ad
 * rules. Components injected later reach the Dagger graph through the three injector getters.
 */
package com.cyvara.messages.sms.common

import android.app.Activity
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.core.provider.FontRequest
import androidx.emoji.text.EmojiCompat
import androidx.emoji.text.FontRequestEmojiCompatConfig
import androidx.multidex.MultiDex

import com.appsflyer.AppsFlyerLib
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.appsflyer.api.PurchaseClient
import com.appsflyer.api.Store
import com.appsflyer.internal.models.InAppPurchaseValidationResult
import com.appsflyer.internal.models.SubscriptionValidationResult
import com.calldorado.Calldorado
import com.calldorado.ui.aftercall.CallerIdActivity
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.openbeta.BaseOpenApplication
import com.cyvara.data.migration.MessMigration
import com.cyvara.data.migration.MessRealmMigration
import com.cyvara.data.util.NightModeManager
import com.cyvara.domain.manager.AnalyticsManager
import com.cyvara.domain.manager.BillingManager
import com.cyvara.messages.sms.R
import com.cyvara.messages.sms.common.util.FileLoggingTree
import com.cyvara.messages.sms.feature.onboarding.LanguageAdsAct
import com.cyvara.messages.sms.feature.permission.LogUtils
import com.cyvara.messages.sms.feature.permission.OverlayGuideActivity
import com.cyvara.messages.sms.feature.permission.PermissionActivity
import com.cyvara.messages.sms.feature.permission.SharedPreference
import com.cyvara.messages.sms.feature.splash.SplashActivity
import com.cyvara.messages.sms.injection.AppComponentManager
import com.cyvara.messages.sms.injection.appComponent
import com.cyvara.messages.sms.language.LocaleHelper
import com.google.android.gms.ads.AdActivity
import com.uber.rxdogtag.RxDogTag
import com.uber.rxdogtag.autodispose.AutoDisposeConfigurer

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasBroadcastReceiverInjector
import dagger.android.HasServiceInjector

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import io.realm.Realm
import io.realm.RealmConfiguration
import timber.log.Timber

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MessApplication : BaseOpenApplication(), HasActivityInjector, HasBroadcastReceiverInjector,
    HasServiceInjector {

    /**
     * Every field below is lateinit and is filled only by appComponent.inject in onCreate; reading
     * one before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var dispatchingActivityInjector: DispatchingAndroidInjector<Activity>
    @Inject
    lateinit var dispatchingBroadcastReceiverInjector:
            DispatchingAndroidInjector<BroadcastReceiver>
    @Inject
    lateinit var dispatchingServiceInjector: DispatchingAndroidInjector<Service>
    @Inject
    lateinit var messMigration: MessMigration
    /**
     * Given to the Realm configuration in onCreate; Realm calls it when the stored file's schema
     * version is below the configured 11.
     */
    @Inject
    lateinit var realmMigration: MessRealmMigration
    @Inject
    lateinit var nightModeManager: NightModeManager
    @Inject
    lateinit var billingManager: BillingManager
    /**
     * Planted into Timber in onCreate, so Timber log calls made after that point pass through this
     * tree.
     */
    @Inject
    lateinit var fileLoggingTree: FileLoggingTree

    override fun onCreate() {
        super.onCreate()
        AdsTestUtils.setIsAdsTest(false)
        AppComponentManager.init(this@MessApplication)
        // The next line is the first read of an injected field, so injection must stay above it
        // and above every later use of these fields.
        appComponent.inject(this@MessApplication)
        Timber.plant(fileLoggingTree)
        initAppFlyer()
        initOnlyAppOpenAfterApplyer()
        // Calldorado is started with a callback. Its config bundle is applied only when the
        // callback reports that setup is done, and it uses the application context.
        Calldorado.start(this, object : Calldorado.FullCallback {
            override fun onInitDone(
                mayUseCallerID: Boolean,
                permissionNames: Array<String>?,
                permissionResponse: IntArray?
            ) {
                val config = Bundle()
                config.putString ("logLevelString", "inapp")
                Calldorado.setConfig(applicationContext, config, true)
            }

        })
        // With a handler installed, RxJava passes every undeliverable error here instead of to the
        // thread's uncaught-exception handler. An undeliverable error is only logged; any other
        // error is a bug, handed on to that handler as RxJava itself would.
        RxJavaPlugins.setErrorHandler { throwable ->
            if (throwable is UndeliverableException) {
                LogUtils.logD("UndeliverableException", "UndeliverableException")
            } else {
                LogUtils.logD("UndeliverableException", "UndeliverableException2")
                // If the current thread has no handler set, the null-checked call does nothing and
                // the error is dropped after the log line.
                Thread.currentThread().let { it.uncaughtExceptionHandler?.uncaughtException(it, throwable) }
            }
        }
        // Initialize Realm
        Realm.init(this)
        // compactOnLaunch lets Realm compact the file when it is first opened. Example: a file
        // stored at schema version 10, opened with version 11, makes Realm call realmMigration
        // with old version 10 and new version 11 before it returns an instance.
        val realmConfig = RealmConfiguration.Builder()
            .compactOnLaunch()
            .migration(realmMigration)
            .schemaVersion(11)
            .build()
        Realm.setDefaultConfiguration(realmConfig)
        // Runs after the default configuration is set, so any default Realm opened during the
        // migration uses the config above.
        messMigration.performMigration()

        // This runs on an IO thread, and onCreate returns without waiting for it. The scope is not
        // kept anywhere, so nothing here can cancel the work. Inside the coroutine, the purchase
        // check is called before the product query.
        CoroutineScope(Dispatchers.IO).launch {
            billingManager.checkForPurchases()
            billingManager.queryProducts()
        }

        nightModeManager.updateCurrentTheme()

        // EmojiCompat
        val fontRequest = FontRequest(
            "com.google.android.gms.fonts",
            "com.google.android.gms",
            "Noto Color Emoji Compat",
            R.array.com_google_android_gms_fonts_certs
        )
        // The font request points to the Google Play Services font provider, and the certificate
        // array is used to check that provider. With this config, EmojiCompat loads the font in
        // the background instead of blocking onCreate.
        EmojiCompat.init(FontRequestEmojiCompatConfig(this, fontRequest))

        // RxDogTag
        RxDogTag.builder()
            .configureWith(AutoDisposeConfigurer::configure)
            .install()
        // The splash and the screen after it (the language screen, which forwards to MainActivity)
        // are registered with the app-open manager, along with the activities passed in the
        // do-not-show-ads list.
        getAppOpenManager().setSplashActivityName(SplashActivity::class.java)
            .setMainActivityName(LanguageAdsAct::class.java)
            .setIap(false)
                .setListActivityNotShowAds(
                    AdActivity::class.java,
                    OverlayGuideActivity::class.java,
                    CallerIdActivity::class.java,
                    PermissionActivity::class.java,
                    com.calldorado.ui.OverlayGuideActivity::class.java
                )
    }

    /**
     * Initialises AppsFlyer with the key and no conversion listener, starts tracking, and turns on
     * ad-revenue reporting. Then it sets up in-app purchase reporting.
     */
    private fun initAppFlyer() {
        val devKey = "YOUR_APPSFLYER_DEV_KEY"
        AppsFlyerLib.getInstance().init(devKey, null, this)
        AppsFlyerLib.getInstance().start(this)
        val appsFlyerAdRevenue =
            AppsFlyerAdRevenue.Builder(this).build()
        AppsFlyerAdRevenue.initialize(appsFlyerAdRevenue)
        initIAPReport()
    }

    /**
     * Builds a purchase client for the Google Play store. Sandbox is off, so it validates against
     * production, and it logs both subscriptions and one-time purchases automatically. Each data
     * source adds two extra parameters to its events, one of them the size of the list it is
     * given. startObservingTransactions at the end starts the reporting; without it the builder's
     * settings have no effect.
     */
    private fun initIAPReport() {
        PurchaseClient.Builder(this, Store.GOOGLE)
            .logSubscriptions(true)
            .autoLogInApps(true)
            .setSandbox(false)
            .setSubscriptionPurchaseEventDataSource {
                mapOf<String, Any>("some key" to "some value", "another key" to it.size)
            }
            .setInAppPurchaseEventDataSource {
                mapOf<String, Any>("some key" to "some value", "another key" to it.size)
            }
            .setSubscriptionValidationResultListener(object :
                PurchaseClient.SubscriptionPurchaseValidationResultListener {
                // A null map logs nothing. Otherwise each subscription ID is logged, with its
                // purchase details on success or its failure data on failure.
                override fun onResponse(result: Map<String, SubscriptionValidationResult>?) {
                    result?.let {
                        for ((subscriptionId, subscriptionValidationResult) in it) {
                            if (subscriptionValidationResult.success) {
                                Log.d(
                                    "TAG",
                                    "[PurchaseConnector]: " + "Subscription with ID " + subscriptionId + " was validated successfully"
                                )
                                Log.d("TAG", "${subscriptionValidationResult.subscriptionPurchase}")
                            } else {
                                Log.d(
                                    "TAG",
                                    "[PurchaseConnector]: " + "Subscription with ID " + subscriptionId + " wasn't validated successfully"
                                )
                                Log.d("TAG", "${subscriptionValidationResult.failureData}")
                            }
                        }
                    }
                }

                // Called when validation itself could not run, as opposed to a result that came
                // back unsuccessful. The stack trace is printed only when an error object is
                // supplied.
                override fun onFailure(result: String, error: Throwable?) {
                    Log.d("TAG", "[PurchaseConnector]: " + "Validation fail: " + result)
                    error?.printStackTrace()
                }

            })
            .setInAppValidationResultListener(object :
                PurchaseClient.InAppPurchaseValidationResultListener {
                // Same handling as for subscriptions, here keyed by the ID of each one-time
                // product.
                override fun onResponse(result: Map<String, InAppPurchaseValidationResult>?) {
                    result?.let {
                        for ((productId, inAppPurchaseValidationResult) in it) {
                            if (inAppPurchaseValidationResult.success) {
                                Log.d(
                                    "TAG",
                                    "[PurchaseConnector]:  " + "Product with Purchase Token" + productId + " was validated successfully"
                                )
                                Log.d("TAG", "${inAppPurchaseValidationResult.productPurchase}")
                            } else {
                                Log.d(
                                    "TAG",
                                    "[PurchaseConnector]:  " + "Product with Purchase Token " + productId + " wasn't validated successfully"
                                )
                                Log.d("TAG", "${inAppPurchaseValidationResult.failureData}")
                            }
                        }
                    }
                }

                override fun onFailure(result: String, error: Throwable?) {
                    Log.d("TAG", "[PurchaseConnector]: " + "Validation fail: " + result)
                    error?.printStackTrace()
                }

            })
            .build()
            .startObservingTransactions()
    }

    /**
     * Dagger Android asks the Application for this injector when an activity calls
     * AndroidInjection.inject. The two getters below do the same for receivers and services.
     */
    override fun activityInjector(): AndroidInjector<Activity> {
        return dispatchingActivityInjector
    }

    override fun broadcastReceiverInjector(): AndroidInjector<BroadcastReceiver> {
        return dispatchingBroadcastReceiverInjector
    }

    override fun serviceInjector(): AndroidInjector<Service> {
        return dispatchingServiceInjector
    }

    /**
     * super gets the context that LocaleHelper.setLocale returns, so the base context, and any
     * resources resolved through it, carry that locale.
     */
    override fun attachBaseContext(base: Context) {
        SharedPreference.init(base)
        super.attachBaseContext(LocaleHelper.setLocale(base))
        // On API levels below 21 this loads the secondary dex files; on later levels it does
        // nothing.
        MultiDex.install(base)
    }

}
