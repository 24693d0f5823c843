package com.android.billingclient.api;

/** Stand-in for the params of an acknowledgement. */
public class AcknowledgePurchaseParams {
    /** The purchase token. */
    public String a;
}
