/*
 * upgradeStatus starts false. It is set again from each successful purchase list, whether the
 * store pushes it through onPurchasesUpdated or checkForPurchases fetches it. Both query methods
 * connect first, suspending until setup finishes, and do nothing when setup fails.
 */
package com.cyvara.data.manager

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.cyvara.domain.manager.BillingManager
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Purchases through the Play store's billing client. The user has upgraded while the store lists the in-app product
 * [SKU_PLUS] as purchased.
 */
@Singleton
class BillingManagerImpl @Inject constructor(context: Context) : BillingManager, PurchasesUpdatedListener {

    companion object {
        const val SKU_PLUS = "plus"
    }

    /**
     * The client reports purchase changes to this object, so onPurchasesUpdated runs both for new
     * purchases and for queries.
     */
    private val client = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()
    private val upgraded = BehaviorSubject.createDefault(false)

    override val upgradeStatus: Observable<Boolean> = upgraded

    override suspend fun checkForPurchases() {
        // The query result goes through onPurchasesUpdated, so it updates upgradeStatus the same
        // way.
        if (connect()) client.queryPurchasesAsync(BillingClient.SkuType.INAPP, ::onPurchasesUpdated)
    }

    override suspend fun queryProducts() {
        val params = SkuDetailsParams.newBuilder().setSkusList(listOf(SKU_PLUS)).setType(BillingClient.SkuType.INAPP)
        if (connect()) client.querySkuDetailsAsync(params.build()) { _, _ -> }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // A failed response keeps the last status rather than downgrading it.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) return
        // Pending purchases do not count: a plus purchase that is still pending gives false.
        upgraded.onNext(purchases.orEmpty().any {
            SKU_PLUS in it.skus && it.purchaseState == Purchase.PurchaseState.PURCHASED
        })
    }

    /**
     * Returns at once when the client is ready; otherwise it resumes with whether setup succeeded.
     * After a disconnect, isReady is false, so the next call reconnects.
     */
    private suspend fun connect(): Boolean = client.isReady || suspendCoroutine { continuation ->
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) =
                continuation.resume(result.responseCode == BillingClient.BillingResponseCode.OK)

            override fun onBillingServiceDisconnected() = Unit
        })
    }
}
