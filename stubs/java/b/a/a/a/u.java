package b.a.a.a;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Stand-in for the SKU query: asks the billing service and answers the listener on the main thread. */
public class u implements Callable<Void> {
    private final BillingClientImpl client;
    private final String type;
    private final List<o> skus;
    private final SkuDetailsResponseListener listener;

    public u(BillingClientImpl client, String type, List<o> skus, SkuDetailsResponseListener listener) {
        this.client = client;
        this.type = type;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() {
        List<String> names = new ArrayList<>();
        for (o sku : skus) {
            names.add(sku.a);
        }
        // Always answers OK, with every SKU sent in one request; the billing library batches SKUs
        // in twenties and reports failed responses as errors.
        List<SkuDetails> details = client.service.skuDetails(type, names);
        client.d().post(() -> listener.onSkuDetailsResponse(n.k, details));
        return null;
    }
}
