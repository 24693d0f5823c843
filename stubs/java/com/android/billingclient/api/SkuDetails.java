package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for a SKU's details: their JSON. */
public class SkuDetails {
    public final JSONObject a;

    public SkuDetails(String json) throws JSONException {
        a = new JSONObject(json);
    }

    public String getSku() {
        return a.optString("productId");
    }
}
