package b.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the receiver of PURCHASES_UPDATED: hands its result and purchases to the listener. */
public class p extends BroadcastReceiver {
    /** Whether it is registered. */
    public boolean b_4;
    public final q c;
    private final PurchasesUpdatedListener listener;

    public p(q manager, PurchasesUpdatedListener listener) {
        c = manager;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BillingResult result = new BillingResult(intent.getIntExtra("RESPONSE_CODE", 6), intent.getStringExtra("DEBUG_MESSAGE"));
        List<String> data = intent.getStringArrayListExtra("INAPP_PURCHASE_DATA_LIST");
        List<Purchase> purchases = null;
        if (data != null) {
            try {
                purchases = new ArrayList<>();
                for (String json : data) {
                    // Builds each purchase from its JSON alone, while the billing library also
                    // reads INAPP_DATA_SIGNATURE_LIST and gives each purchase its signature.
                    purchases.add(new Purchase(json));
                }
            } catch (JSONException e) {
                b.b.a.b.g.i.a_2.f("BillingClient", "Got an exception trying to decode the purchase!");
                purchases = null;
            }
        }
        listener.onPurchasesUpdated(result, purchases);
    }
}
