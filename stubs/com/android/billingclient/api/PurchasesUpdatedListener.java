// Stand-in for Google Play Billing (com.android.billingclient), whose store is a service of the device's Play app. The
// stand-in store connects, holds no purchases (so it answers unpaid) and has no product catalogue.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
