package premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.TestStore;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.NavigationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.camera.viewfinder.SharedPrefManager;
import backend.Backend;
import testing.Screens;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w360dp-h760dp-xhdpi")
public class TaniaPremiumTest {

    @After
    public void storeBackToUnpaid() {
        TestStore.reset();
    }

    /** The premium screen as a new user opens it from the home tab; the store lists the app's trial plan. */
    private static Activity openPremium() throws Exception {
        App.logIn();
        TestStore.reset();
        TestStore.offer("premium_1_bulan_trial", "Tania Premium (Tania)", "P1M", 49000);
        return App.tap(App.home(), R.id.tv_premium_activate);
    }

    /** Starts subscribing; returns the payment sheet at its bill, after picking the plan and the payment method. */
    private static View checkout(Activity premium, String method) throws Exception {
        Screens.tap(premium.findViewById(R.id.tv_btn_free_trial));
        return pick(premium, method);
    }

    private static View pick(Activity premium, String method) throws Exception {
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) premium).getSupportFragmentManager()
                .findFragmentByTag("PremiumPaymentBottomDialog");
        View view = sheet.getDialog().getWindow().getDecorView();
        Screens.tap(view.findViewById(R.id.btn_next)); // the trial plan
        App.tapText(view, method);
        Screens.tap(view.findViewById(R.id.btn_next));
        return view;
    }

    private static boolean premium(Activity screen) {
        SharedPrefManager prefs = new SharedPrefManager(screen);
        return prefs.getBoolean(prefs.premiumKey);
    }

    /**
     * P1: the premium screen shows the plan; the plan comparison leads to subscribing; buying through Play
     * ends unpaid (the store stand-in), with no premium.
     */
    @Test
    public void plansShowAndAPlayPurchaseEndsUnpaid() throws Exception {
        Activity premium = openPremium();
        assertTrue(Screens.text(premium), Screens.text(premium).contains("Rp 49.000"));
        Activity comparison = App.tapText(premium, "Bandingkan akun Gratis dan Premium");
        Screens.tap(comparison.findViewById(R.id.btn_start_subs));
        Screens.finishInto(premium, comparison);

        View sheet = pick(premium, "Google Play");
        assertTrue(Screens.text(sheet), Screens.text(sheet).contains("Ringkasan Tagihan\n"));
        Screens.tap(sheet.findViewById(R.id.btn_next));

        assertFalse(premium(premium));
        assertEquals(0, App.backend.table("purchases").size());
        assertEquals(null, Screens.nextStarted());
    }

    /** P1: paying by payment link orders the plan on the server and opens the link; the user stays unpaid. */
    @Test
    public void aPaymentLinkOpens() throws Exception {
        Activity premium = openPremium();
        Screens.tap(checkout(premium, "LinkAja").findViewById(R.id.btn_next));

        assertEquals(NavigationActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        Intent link = Screens.hostIntents.get(Screens.hostIntents.size() - 1);
        JsonObject order = App.backend.table("orders").get(0).getAsJsonObject();
        assertEquals(Backend.BASE + "billing_v2/linkaja/pay/" + order.get("_id").getAsString(), link.getDataString());
        assertEquals("49000 1 month pending", order.get("price") + " " + order.get("timeframe") + " "
                + order.get("timeframe_format").getAsString() + " " + order.get("status").getAsString());
        assertFalse(premium(premium));
    }

    /**
     * P1: a premium code and a promo code at checkout are both refused with the server's reason (it holds none),
     * an empty one as a wrong one.
     */
    @Test
    public void codesAreRefused() throws Exception {
        Activity premium = openPremium();
        Screens.tap(premium.findViewById(R.id.btn_redeem_code));
        Activity redeem = Screens.follow();
        Screens.tap(redeem.findViewById(R.id.btn_validate_code));
        Screens.settle(1000);
        assertTrue(Screens.text(redeem), Screens.text(redeem).contains("025 Kode promo tidak ada"));
        ((EditText) redeem.findViewById(R.id.et_promo_code)).setText("TANIGRATIS");
        Screens.tap(redeem.findViewById(R.id.btn_validate_code));
        Screens.settle(500);
        assertTrue(Screens.text(redeem), Screens.text(redeem).contains("025 Kode promo tidak ada"));

        Screens.tap(checkout(premium, "LinkAja").findViewById(R.id.btn_promo_code_add));
        Activity promo = Screens.follow();
        Screens.tap(promo.findViewById(R.id.btn_validate_code));
        Screens.settle(1000);
        assertTrue(Screens.text(promo), Screens.text(promo).contains("Kode promo tidak ada"));
        ((EditText) promo.findViewById(R.id.et_promo_code)).setText("HEMAT50");
        Screens.tap(promo.findViewById(R.id.btn_validate_code));
        Screens.settle(500);
        assertTrue(Screens.text(promo), Screens.text(promo).contains("Kode promo tidak ada"));
        assertFalse(promo.isFinishing());
        assertFalse(premium(premium));
    }

    /** P1: a purchase the store pays (a test sets it so) makes the user premium; the premium user cancels it. */
    @Test
    public void aPaidPurchaseMakesPremiumWhichCanBeCancelled() throws Exception {
        Activity premium = openPremium();
        // a user who lets the app read the location: the shell then syncs premium on each start
        shadowOf(Screens.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        TestStore.pay();
        Screens.tap(checkout(premium, "Google Play").findViewById(R.id.btn_next));
        Screens.settle(1000);
        assertTrue(premium(premium));
        Activity home = Screens.follow();
        Screens.settle(1500);

        premium = App.tap(home, R.id.ll_premium);
        assertTrue(Screens.text(premium), Screens.text(premium).contains("Batalkan Langganan\n"));
        Screens.tap(premium.findViewById(R.id.tv_btn_free_trial));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive));
        Screens.settle(1000);
        JsonObject user = App.backend.table("users").get(0).getAsJsonObject();
        assertEquals("cancel", user.getAsJsonObject("premium_info").get("subscription_status").getAsString());
        Intent next = Screens.nextStarted();
        assertEquals("subscription_cancelled", next.getStringExtra("success"));
    }

    /**
     * The trial follows previous_subscribe: a former subscriber gets the full plans, cheapest first, with the saving of
     * the longer one; the 3-month plan, paid through Play, gives three months.
     */
    @Test
    public void aFormerSubscriberGetsThePlansWithoutTrialAndThe3MonthPlanGivesThreeMonths() throws Exception {
        App.logIn();
        JsonObject info = App.backend.table("users").get(0).getAsJsonObject().getAsJsonObject("premium_info");
        long monthAgo = System.currentTimeMillis() - 40L * 86_400_000;
        info.add("history", JsonParser.parseString("[{\"_id\":\"h1\",\"method\":\"google-play\",\"start\":"
                + monthAgo + ",\"end\":" + (monthAgo + 30L * 86_400_000) + "}]"));
        shadowOf(Screens.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION); // the shell syncs premium on start
        TestStore.reset();
        TestStore.offer("premium_3_bulan", "Tania Premium 3 Bulan (Tania)", "P3M", 129000);
        TestStore.offer("premium_1_bulan", "Tania Premium (Tania)", "P1M", 49000);
        TestStore.offer("premium_1_bulan_trial", "Tania Premium (Tania)", "P1M", 49000);
        Activity premium = App.tap(App.home(), R.id.tv_premium_activate);

        Screens.tap(premium.findViewById(R.id.tv_btn_free_trial));
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) premium).getSupportFragmentManager()
                .findFragmentByTag("PremiumPaymentBottomDialog");
        String plans = Screens.text(sheet.getDialog().getWindow().getDecorView());
        assertTrue(plans, plans.contains("Tania Premium  1 Bulan\nRp 49.000\n"));
        assertTrue(plans, plans.contains("Tania Premium 3 Bulan\nRp 129.000\nHemat 12%\n"));
        assertFalse(plans, plans.contains("Coba Gratis"));

        TestStore.pay();
        App.tapText(sheet.getDialog().getWindow().getDecorView(), "Tania Premium 3 Bulan");
        Screens.tap(pick(premium, "Google Play").findViewById(R.id.btn_next));
        Screens.settle(1000);
        assertEquals(90, Math.round((info.get("premium_end").getAsLong() - System.currentTimeMillis()) / 86_400_000.0));
    }
}
