package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import b.a.a.a.m;
import b.a.a.a.n;
import b.a.a.a.q;

import com.android.vending.billing.InAppBillingService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for Play Billing's client, bound to the Play Store's billing service in this process. A
 * purchase is answered through the PURCHASES_UPDATED broadcast, as the Play Store answers it.
 */
public class BillingClientImpl extends BillingClient {
    /** 0 idle, 1 connecting, 2 connected, 3 closed. */
    public int a;
    public final String b_4;
    public final q d;
    public final Context e;
    public m g;
    /** The bound billing service. */
    public InAppBillingService service;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public BillingClientImpl(String version, boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        b_4 = version != null ? version : "3.0.0";
        e = context.getApplicationContext();
        d = new q(e, listener);
    }

    public boolean isReady() {
        return a == 2 && service != null;
    }

    /** The result when the client is not ready. */
    public BillingResult f() {
        return n.l;
    }

    /** The main thread's handler. */
    public Handler d() {
        return handler;
    }

    /** Runs the job in the background; onTimeout runs on the handler when it takes too long. */
    public Future<?> g(Callable<?> job, long timeout, final Runnable onTimeout, Handler handler) {
        final Future<?> future = executor.submit(job);
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeout);
        return future;
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return n.l;
        }
        Purchase purchase = service.buy(params.a.getSku());
        Intent update = new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(e.getPackageName());
        update.putExtra("RESPONSE_CODE", purchase != null ? BillingResponseCode.OK : BillingResponseCode.USER_CANCELED);
        if (purchase != null) {
            ArrayList<String> purchases = new ArrayList<>(List.of(purchase.c.toString()));
            update.putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", purchases);
        }
        e.sendBroadcast(update);
        return n.k;
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult result = !isReady() ? n.l : service.acknowledge(params.a) ? n.k : n.f;
        handler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }
}
