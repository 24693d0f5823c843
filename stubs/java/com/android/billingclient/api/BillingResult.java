package com.android.billingclient.api;

/** Stand-in for a billing result: a response code and a debug message. */
public class BillingResult {
    public final int a;
    public final String b;

    public BillingResult(int code, String message) {
        a = code;
        b = message;
    }
}
