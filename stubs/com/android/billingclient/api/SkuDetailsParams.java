// Stand-in for Google Play Billing (com.android.billingclient), whose store is a service of the device's Play app. The
// stand-in store connects, holds no purchases (so it answers unpaid) and has no product catalogue.
package com.android.billingclient.api;

import java.util.List;

public class SkuDetailsParams {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder setSkusList(List<String> skus) {
            return this;
        }

        public Builder setType(String type) {
            return this;
        }

        public SkuDetailsParams build() {
            return new SkuDetailsParams();
        }
    }
}
