package b.a.a.a;

import android.content.Context;

import com.android.billingclient.api.PurchasesUpdatedListener;

/** Stand-in for the billing client's broadcast manager: the context and the receiver. */
public class q {
    public final Context a;
    public final p b;

    public q(Context context, PurchasesUpdatedListener listener) {
        a = context;
        b = new p(this, listener);
    }
}
