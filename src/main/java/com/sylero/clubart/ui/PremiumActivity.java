/*
 * Shows three subscription choices, connects to the billing service, loads the details for those
 * subscriptions and lets the user buy the chosen one. onCreate wires tap handlers that keep one of
 * the three selection flags true with its tick icon filled. It then creates the billing client and
 * binds it. When setup finishes, the three subscription ids are queried and the returned details
 * are stored in skuDetailsList. startPremiumPurchase reads the flags and that list, so a purchase
 * can start only after the query has answered, and purchase updates flow back to
 * purchasesUpdatedListener for acknowledgement.
 */
package com.sylero.clubart.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import app.common.ui.actions.BackClickListener;
import app.firebase.base.BaseActivity;

import b.a.a.a.m;
import b.a.a.a.n;
import b.a.a.a.o;
import b.a.a.a.p;
import b.a.a.a.q;
import b.a.a.a.u;
import b.a.a.a.w;

import b.b.a.b.g.i.a_2;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.sylero.clubart.R;

import data.prefs.store.AppPrefs;

import util.log.AppLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PremiumActivity extends BaseActivity {
    /**
     * One flag is true at a time: monthly starts selected, and each row tap sets its own flag and
     * clears the other two.
     */
    public boolean weeklySelected = false, monthlySelected = true, annualSelected = false;
    public ImageView ivWeeklyTick, ivMonthlyTick, ivAnnualTick;
    public PurchasesUpdatedListener purchasesUpdatedListener;
    public BillingClient billingClient;
    /**
     * Null until the details query answers; the list passed to the query listener is stored as
     * given, and the fallback path below passes null, which startPremiumPurchase treats as nothing
     * to buy.
     */
    public List<SkuDetails> skuDetailsList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_premium);

        findViewById(R.id.btnBack).setOnClickListener(new BackClickListener(this));

        RelativeLayout rlWeekly = (RelativeLayout) findViewById(R.id.rlWeekly);
        RelativeLayout rlMonthly = (RelativeLayout) findViewById(R.id.rlMonthly);
        RelativeLayout rlAnnual = (RelativeLayout) findViewById(R.id.rlAnnual);

        ivWeeklyTick = (ImageView) findViewById(R.id.ivWeeklyTick);
        ivMonthlyTick = (ImageView) findViewById(R.id.ivMonthlyTick);
        ivAnnualTick = (ImageView) findViewById(R.id.ivAnnualTick);

        // Each of the three row handlers puts the success icon on its own tick and the stroked
        // empty circle on the other two, then sets the flags to match, so the icons and flags stay
        // in step.
        rlWeekly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivWeeklyTick.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_success, null));
                ivMonthlyTick.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.background_transparent_circle_primary_stroke, null));
                ivAnnualTick.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.background_transparent_circle_primary_stroke, null));
                weeklySelected = true;
                monthlySelected = false;
                annualSelected = false;
            }
        });

        rlMonthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivWeeklyTick.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.background_transparent_circle_primary_stroke, null));
                ivMonthlyTick.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_success, null));
                ivAnnualTick.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.background_transparent_circle_primary_stroke, null));
                weeklySelected = false;
                monthlySelected = true;
                annualSelected = false;
            }
        });

        rlAnnual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivWeeklyTick.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.background_transparent_circle_primary_stroke, null));
                ivMonthlyTick.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.background_transparent_circle_primary_stroke, null));
                ivAnnualTick.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_success, null));
                weeklySelected = false;
                monthlySelected = false;
                annualSelected = true;
            }
        });

        // purchase

        purchasesUpdatedListener = new PurchasesUpdatedListener() {
            // Receives purchase results from the billing client. A null or empty list clears the
            // stored premium pref, while a non-empty list can only set it through a successful
            // acknowledgement, so purchases already acknowledged leave the pref as it was.
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                try {
                    if (purchases != null) {
                        if (purchases.size() != 0) {
                            // The check inside this loop uses optBoolean with a default of true,
                            // so a purchase whose JSON has no acknowledged key counts as
                            // acknowledged and is skipped.
                            for (Purchase purchase : purchases) {
                                // Acknowledge every purchase that has not been acknowledged yet
                                if (!purchase.c.optBoolean("acknowledged", true)) {
                                    JSONObject purchaseJson = purchase.c;
                                    // The token key is read first and purchaseToken is the
                                    // fallback when that key is absent; with neither key,
                                    // optString yields an empty string.
                                    String token = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));

                                    if (token == null) {
                                        throw new IllegalArgumentException("Purchase token must be set");
                                    }

                                    AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();
                                    params.a = token;
                                    AcknowledgePurchaseResponseListener listener = new AcknowledgePurchaseResponseListener() {
                                        @Override
                                        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                            // A null result or any code other than OK is logged
                                            // and returns without touching premium state, so a
                                            // failed acknowledgement keeps the previous stored
                                            // value.
                                            if (billingResult == null || billingResult.a != BillingClient.BillingResponseCode.OK) {
                                                AppLogger.log("acknowledgePurchase: error: %s", billingResult == null ? null : billingResult.a);
                                                return;
                                            }

                                            AppLogger.log("acknowledgePurchase: success");

                                            // Only this success path marks the user premium, both
                                            // in the stored prefs and in the static
                                            // MainActivity.premium field.
                                            AppPrefs.get(context).setBoolean("user.premium", true);
                                            MainActivity.premium = true;
                                        }
                                    };
                                    billingClient.acknowledgePurchase(params, listener);
                                }
                            }
                        } else if (purchases.size() == 0) {
                            AppPrefs.get(context).setBoolean("user.premium", false);
                        }
                    } else {
                        AppPrefs.get(context).setBoolean("user.premium", false);
                    }
                } catch (Exception e) {
                    // Any exception in this handler is recorded and ends the loop, so purchases
                    // later in the same update are not acknowledged in that call.
                    recordException(e);
                }
            }
        };

        // The client is built with this activity and the listener above; it is stored in
        // billingClient before setup starts, because the state listener and startPremiumPurchase
        // both read that field.
        BillingClientImpl billingClientImpl = new BillingClientImpl(null, true, this, purchasesUpdatedListener);
        billingClient = billingClientImpl;

        BillingClientStateListener billingClientStateListener = new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only an OK setup result leads to the details query; any other code is just
                // logged, so skuDetailsList stays null and no purchase can start.
                int responseCode = billingResult.a;
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    AppLogger.log("iab: onBillingSetupFinished: success");

                    // These three ids must equal the strings startPremiumPurchase compares
                    // against, or the selected plan finds no details and the tap does nothing.
                    ArrayList<String> skuList = new ArrayList<String>();
                    skuList.add("premium_weekly");
                    skuList.add("premium_monthly");
                    skuList.add("premium_annual");
                    List<String> skus = new ArrayList<String>(skuList);

                    SkuDetailsResponseListener listener = new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                            AppLogger.log("iab: onBillingSetupFinished: onSkuDetailsResponse: %s", billingResult.b);

                            // Overwrites any earlier list, including with null when the query
                            // reports an error.
                            PremiumActivity.this.skuDetailsList = skuDetailsList;
                        }
                    };

                    // Query the subscription details
                    BillingClientImpl clientImpl = (BillingClientImpl) billingClient;
                    BillingResult queryResult;
                    // When the client is not ready or the type string is empty, an error result is
                    // chosen at once. Otherwise every id is checked and wrapped, and the request
                    // is submitted with a 30000 ms timeout.
                    if (!clientImpl.isReady()) {
                        queryResult = n.l;
                    } else if (TextUtils.isEmpty("subs")) {
                        a_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
                        queryResult = n.f;
                    } else {
                        ArrayList<o> skuIds = new ArrayList<o>();
                        for (String sku : skus) {
                            if (TextUtils.isEmpty(sku)) {
                                // An empty id throws here, and nothing in this callback catches
                                // it, so the id list must never hold an empty string.
                                throw new IllegalArgumentException("SKU must be set.");
                            }
                            skuIds.add(new o(sku));
                        }
                        // A non-null return from g ends the callback here and leaves the listener
                        // with the submitted u and w objects. A null return falls through, and the
                        // result of f() is reported with a null list.
                        if (clientImpl.g(new u(clientImpl, "subs", skuIds, listener), 30000L, new w(listener), clientImpl.d()) != null) {
                            return;
                        }
                        queryResult = clientImpl.f();
                    }
                    // Every exit from the query above except the submitted request ends here,
                    // giving the listener a null list so skuDetailsList is reset to null.
                    listener.onSkuDetailsResponse(queryResult, null);
                } else {
                    AppLogger.log("iab: onBillingSetupFinished: error: %s", responseCode);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        };

        // Connect to the billing service
        BillingResult setupResult;
        // A ready client, or one whose a field is 1 or 3, skips binding and only picks a result
        // for the state listener; any other value starts a new bind.
        if (billingClientImpl.isReady()) {
            a_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
            setupResult = n.k;
        } else if (billingClientImpl.a == 1) {
            a_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
            setupResult = n.d;
        } else if (billingClientImpl.a == 3) {
            a_2.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            setupResult = n.l;
        } else {
            // a is set to 1 before any bind attempt and put back to 0 below if no service gets
            // bound.
            billingClientImpl.a = 1;
            q broadcastManager = billingClientImpl.d;
            p broadcastReceiver = broadcastManager.b;
            Context receiverContext = broadcastManager.a;
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            // The purchases-updated receiver is registered at most once, guarded by the b_4 flag
            // that is set right after registering.
            if (!broadcastReceiver.b_4) {
                receiverContext.registerReceiver(broadcastReceiver.c.b, filter);
                broadcastReceiver.b_4 = true;
            }
            a_2.e("BillingClient", "Starting in-app billing setup.");
            billingClientImpl.g = new m(billingClientImpl, billingClientStateListener);
            // The bind intent is limited to the Play Store package, and the resolved service is
            // used only if it also belongs to that package and has a class name.
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            List<ResolveInfo> services = billingClientImpl.e.getPackageManager().queryIntentServices(intent, 0);
            if (services != null && !services.isEmpty()) {
                ServiceInfo serviceInfo = services.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String className = serviceInfo.name;
                    String message;
                    if ("com.android.vending".equals(packageName) && className != null) {
                        ComponentName componentName = new ComponentName(packageName, className);
                        Intent bindIntent = new Intent(intent);
                        bindIntent.setComponent(componentName);
                        bindIntent.putExtra("playBillingLibraryVersion", billingClientImpl.b_4);
                        // The connection object m was created with the state listener, and a
                        // successful bind returns at once, so this method reports no setup result
                        // in that case.
                        if (billingClientImpl.e.bindService(bindIntent, billingClientImpl.g, Context.BIND_AUTO_CREATE)) {
                            a_2.e("BillingClient", "Service was bonded successfully.");
                            return;
                        }
                        message = "Connection to Billing service is blocked.";
                    } else {
                        message = "The device doesn't have valid Play Store.";
                    }
                    a_2.f("BillingClient", message);
                }
            }
            // Reached when no service resolves, its info is null, the package or class does not
            // match, or the bind fails; the field goes back to 0 and the chosen result goes to the
            // state listener.
            billingClientImpl.a = 0;
            a_2.e("BillingClient", "Billing service unavailable on device.");
            setupResult = n.c;
        }
        // This runs synchronously in onCreate for every branch except a successful bind, so with
        // an already ready client the details query starts before onCreate returns.
        billingClientStateListener.onBillingSetupFinished(setupResult);
    }

    public void startPremiumPurchase(View v) {
        // Nothing happens until skuDetailsList holds at least one entry. The selected flag picks
        // the id, each entry with that id launches the purchase flow, and the outcome arrives at
        // purchasesUpdatedListener.
        if (skuDetailsList != null && skuDetailsList.size() != 0) {
            if (weeklySelected) {
                for (SkuDetails skuDetails : skuDetailsList) {
                    if (skuDetails.getSku().equals("premium_weekly")) {
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetails);
                        BillingFlowParams billingFlowParams = builder.build();
                        billingClient.launchBillingFlow(this, billingFlowParams);
                    }
                }
            } else if (monthlySelected) {
                for (SkuDetails skuDetails : skuDetailsList) {
                    if (skuDetails.getSku().equals("premium_monthly")) {
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetails);
                        BillingFlowParams billingFlowParams = builder.build();
                        billingClient.launchBillingFlow(this, billingFlowParams);
                    }
                }
            } else if (annualSelected) {
                for (SkuDetails skuDetails : skuDetailsList) {
                    if (skuDetails.getSku().equals("premium_annual")) {
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetails);
                        BillingFlowParams billingFlowParams = builder.build();
                        billingClient.launchBillingFlow(this, billingFlowParams);
                    }
                }
            }
        }
    }

    /**
     * Opens the privacy page through an ACTION_VIEW intent handled by whatever app the system
     * picks; gotoTerms does the same for the terms page.
     */
    public void gotoPrivacy(View v) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://legal.example/privacy.html"));
        startActivity(i);
    }

    public void gotoTerms(View v) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://legal.example/terms.html"));
        startActivity(i);
    }
}
