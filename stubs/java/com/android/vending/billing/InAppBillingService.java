package com.android.vending.billing;

import android.os.Binder;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play Store's billing service, for tests to bind in this process: it holds the
 * SKU details and the purchase that a test gives it. Without a purchase, nothing is paid.
 */
public class InAppBillingService extends Binder {
    public final List<SkuDetails> details = new ArrayList<>();
    public Purchase purchase;

    /** The details held of that type for those SKUs. */
    public synchronized List<SkuDetails> skuDetails(String type, List<String> skus) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails sku : details) {
            if (type.equals(sku.a.optString("type")) && skus.contains(sku.getSku())) {
                found.add(sku);
            }
        }
        return found;
    }

    /** The purchase of the SKU, or null when nothing was paid. */
    public synchronized Purchase buy(String sku) {
        return purchase != null && sku.equals(purchase.c.optString("productId")) ? purchase : null;
    }

    /** Acknowledges the held purchase of that token. */
    public synchronized boolean acknowledge(String token) {
        if (purchase == null || !token.equals(purchase.c.optString("purchaseToken"))) {
            return false;
        }
        try {
            purchase.c.put("acknowledged", true);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }
}
