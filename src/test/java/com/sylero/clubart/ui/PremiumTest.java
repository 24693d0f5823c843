/*
 * Robolectric tests of PremiumActivity and its billing, against an InAppBillingService instance
 * that the package manager resolves for the Play Store's billing bind intent. startWithStore fills
 * it with three subscription plans, registers it, starts the screen and waits for the details
 * list. userPremium reads the user.premium preference as true, false, or null when absent. The
 * test that sets the static MainActivity.premium flag resets it before returning.
 */
package com.sylero.clubart.ui;

import static com.sylero.clubart.AppRunner.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.widget.ImageView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.vending.billing.InAppBillingService;
import com.sylero.clubart.AppRunner;
import com.sylero.clubart.R;

import data.prefs.store.AppPrefs;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/** The premium screen and billing. */
@RunWith(AppRunner.class)
public class PremiumTest {
    private static final String[] SKUS = {"premium_weekly", "premium_monthly", "premium_annual"};

    private final Application app = RuntimeEnvironment.getApplication();
    private final InAppBillingService store = new InAppBillingService();

    /** Installs the stand-in Play Store's billing service, holding the three plans. */
    private PremiumActivity startWithStore() throws Exception {
        // Each plan is a subs SkuDetails with only a productId, and the screen's list is expected
        // to hold all three.
        for (String sku : SKUS) {
            store.details.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", "subs").toString()));
        }
        // The ResolveInfo names this service in com.android.vending for the BIND action. Binding
        // to that component returns store, so the billing client talks to this object.
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = InAppBillingService.class.getName();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), info);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.android.vending", info.serviceInfo.name), store);
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        // Details arrive asynchronously, so the screen is ready only once skuDetailsList is set.
        waitUntil(() -> premium.skuDetailsList != null);
        return premium;
    }

    private Boolean userPremium() {
        AppPrefs.init(app);
        // Returns null instead of false when the key is absent, so tests can tell a value never
        // written from one written false.
        return AppPrefs.preferences.contains("user.premium") ? AppPrefs.preferences.getBoolean("user.premium", false) : null;
    }

    private static int drawableOf(PremiumActivity premium, int id) {
        // Compares drawables by the resource id Robolectric recorded when each was created.
        return shadowOf(((ImageView) premium.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachPlanTakesTheTickAndIsTheOneBoughtAndAcknowledged() throws Exception {
        PremiumActivity premium = startWithStore();
        assertEquals(3, premium.skuDetailsList.size());
        int[] rows = {R.id.rlWeekly, R.id.rlMonthly, R.id.rlAnnual};
        int[] ticks = {R.id.ivWeeklyTick, R.id.ivMonthlyTick, R.id.ivAnnualTick};
        // For each plan, the store offers an unacknowledged purchase of that sku with token<i>.
        // Tapping row i must give the success tick to that row alone, with the other two keeping
        // the empty circle. Buying must then set the flag and the preference and leave the store's
        // purchase acknowledged.
        for (int plan = 0; plan < 3; plan++) {
            store.purchase = new Purchase(new JSONObject().put("productId", SKUS[plan]).put("purchaseToken", "token" + plan)
                    .put("acknowledged", false).toString());
            // Cleared before each round so waitUntil sees this purchase set the flag.
            MainActivity.premium = false;
            premium.findViewById(rows[plan]).performClick();
            for (int tick = 0; tick < 3; tick++) {
                assertEquals(tick == plan ? R.drawable.icon_success : R.drawable.background_transparent_circle_primary_stroke,
                        drawableOf(premium, ticks[tick]));
            }
            premium.startPremiumPurchase(null);
            waitUntil(() -> MainActivity.premium);
            assertTrue(userPremium());
            assertTrue(store.purchase.c.getBoolean("acknowledged"));
        }
        MainActivity.premium = false;
    }

    @Test
    public void aBuyWithoutPaymentOrAnUpdateWithoutPurchasesLeavesTheUserUnpaid() throws Exception {
        PremiumActivity premium = startWithStore();
        AppPrefs.preferences.edit().putBoolean("user.premium", true).commit();
        // No purchase was placed in this store, so a buy turns a stored true into false.
        premium.startPremiumPurchase(null);
        waitUntil(() -> !userPremium());

        AppPrefs.preferences.edit().putBoolean("user.premium", true).commit();
        // A PURCHASES_UPDATED broadcast with response 0 and an empty list also clears premium.
        // With the key removed, an update listing an already acknowledged purchase leaves it
        // absent, so nothing is written for it.
        Intent update = new Intent("com.android.vending.billing.PURCHASES_UPDATED").putExtra("RESPONSE_CODE", 0)
                .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
        app.sendBroadcast(update);
        waitUntil(() -> !userPremium());

        AppPrefs.preferences.edit().remove("user.premium").commit();
        List<String> acknowledged = List.of(new JSONObject().put("productId", SKUS[1]).put("acknowledged", true).toString());
        app.sendBroadcast(update.putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(acknowledged)));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(userPremium());
    }

    @Test
    public void withoutAPlayStoreSetupIsUnavailableAndABuyDoesNothing() {
        // Planting a DebugTree makes Timber log through Log, so ShadowLog captures the setup
        // message. With no service registered, setup reports error 3, and a buy neither loads
        // details nor writes premium.
        Timber.plant(new Timber.DebugTree());
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("iab: onBillingSetupFinished: error: 3")));
        premium.startPremiumPurchase(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(premium.skuDetailsList);
        assertNull(userPremium());
    }

    @Test
    public void privacyAndTermsOpenTheirPagesAndBackEndsTheScreen() {
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        // gotoPrivacy and gotoTerms start ACTION_VIEW intents for their pages without ending the
        // screen; only the back button finishes it.
        premium.gotoPrivacy(null);
        Intent page = shadowOf(premium).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://legal.example/privacy.html", page.getDataString());
        premium.gotoTerms(null);
        assertEquals("https://legal.example/terms.html", shadowOf(premium).getNextStartedActivity().getDataString());
        assertFalse(premium.isFinishing());
        premium.findViewById(R.id.btnBack).performClick();
        assertTrue(premium.isFinishing());
    }
}
