/*
 * Stand-in for AppsFlyer's purchase connector (not served here). It observes no store: with no
 * purchase seen, nothing is validated and no listener is called.
 */
package com.appsflyer.api;

import android.content.Context;
import android.util.Log;

import com.appsflyer.internal.models.InAppPurchaseValidationResult;
import com.appsflyer.internal.models.SubscriptionValidationResult;

import java.util.List;
import java.util.Map;

public class PurchaseClient {
    private final Builder builder;

    private PurchaseClient(Builder builder) {
        this.builder = builder;
    }

    public void startObservingTransactions() {
        Log.d("PurchaseClient", "observing " + builder.store + " (no purchases reach the stand-in)");
    }

    public interface EventDataSource {
        Map<String, Object> onNewPurchases(List<Object> purchaseEvents);
    }

    public interface SubscriptionPurchaseValidationResultListener {
        void onResponse(Map<String, SubscriptionValidationResult> result);

        void onFailure(String result, Throwable error);
    }

    public interface InAppPurchaseValidationResultListener {
        void onResponse(Map<String, InAppPurchaseValidationResult> result);

        void onFailure(String result, Throwable error);
    }

    public static class Builder {
        private final Store store;

        public Builder(Context context, Store store) {
            this.store = store;
        }

        /**
         * From here to build, every setter drops its argument, so sandbox and logging flags, event
         * data sources and validation listeners have no effect, while the real builder hands them
         * to the client it builds.
         */
        public Builder logSubscriptions(boolean log) {
            return this;
        }

        public Builder autoLogInApps(boolean log) {
            return this;
        }

        public Builder setSandbox(boolean sandbox) {
            return this;
        }

        public Builder setSubscriptionPurchaseEventDataSource(EventDataSource dataSource) {
            return this;
        }

        public Builder setInAppPurchaseEventDataSource(EventDataSource dataSource) {
            return this;
        }

        public Builder setSubscriptionValidationResultListener(SubscriptionPurchaseValidationResultListener listener) {
            return this;
        }

        public Builder setInAppValidationResultListener(InAppPurchaseValidationResultListener listener) {
            return this;
        }

        public PurchaseClient build() {
            return new PurchaseClient(this);
        }
    }
}
