/*
 * Fixed billing results, each a response code with its message, shared by callers.
 */
package b.a.a.a;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;

/** Stand-in for the billing client's results. */
public class n {
    public static final BillingResult c = new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    public static final BillingResult d = new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "Client is already in the process of connecting to billing service.");
    public static final BillingResult f = new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "Invalid parameters.");
    public static final BillingResult k = new BillingResult(BillingResponseCode.OK, "");
    public static final BillingResult l = new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
}
