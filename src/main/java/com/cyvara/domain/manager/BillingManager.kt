package com.cyvara.domain.manager

import io.reactivex.Observable

/**
 * In-app purchases through the app store.
 */
interface BillingManager {

    /** Whether the user has bought the upgrade; false until the store says otherwise. */
    val upgradeStatus: Observable<Boolean>

    /** Asks the store for the user's purchases and updates upgradeStatus. */
    suspend fun checkForPurchases()

    /** Asks the store for the details of the products on sale. */
    suspend fun queryProducts()
}
