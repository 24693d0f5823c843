package b.a.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.vending.billing.InAppBillingService;

/** Stand-in for the billing client's connection to the Play Store's billing service. */
public class m implements ServiceConnection {
    private final BillingClientImpl client;
    private final BillingClientStateListener listener;

    public m(BillingClientImpl client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.service = (InAppBillingService) service;
        client.a = 2;
        // Reports OK as soon as the binder is cast, unlike the Play Billing Library, which first
        // asks the service whether billing is supported.
        listener.onBillingSetupFinished(n.k);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.service = null;
        client.a = 0;
        listener.onBillingServiceDisconnected();
    }
}
