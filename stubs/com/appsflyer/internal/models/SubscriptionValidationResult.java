/* Stand-in for AppsFlyer's purchase connector (not served here): the validation of one subscription. */
package com.appsflyer.internal.models;

/**
 * Purchase and failure details are plain Objects here, where the AppsFlyer connector gives them
 * typed models.
 */
public class SubscriptionValidationResult {
    private final boolean success;
    private final Object subscriptionPurchase;
    private final Object failureData;

    public SubscriptionValidationResult(boolean success, Object subscriptionPurchase, Object failureData) {
        this.success = success;
        this.subscriptionPurchase = subscriptionPurchase;
        this.failureData = failureData;
    }

    public boolean getSuccess() {
        return success;
    }

    public Object getSubscriptionPurchase() {
        return subscriptionPurchase;
    }

    public Object getFailureData() {
        return failureData;
    }
}
