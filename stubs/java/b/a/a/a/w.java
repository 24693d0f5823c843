/*
 * Running it reports a service timeout and null details to the listener.
 */
package b.a.a.a;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;

/** Stand-in for the SKU query's timeout. */
public class w implements Runnable {
    private final SkuDetailsResponseListener listener;

    public w(SkuDetailsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service."), null);
    }
}
