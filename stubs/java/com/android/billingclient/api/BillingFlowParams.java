package com.android.billingclient.api;

/** Stand-in for the params of a purchase flow. */
public class BillingFlowParams {
    public final SkuDetails a;

    BillingFlowParams(SkuDetails skuDetails) {
        a = skuDetails;
    }

    public static class Builder {
        private SkuDetails skuDetails;

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        /**
         * Unset SkuDetails stay null; the library throws instead.
         */
        public BillingFlowParams build() {
            return new BillingFlowParams(skuDetails);
        }
    }
}
