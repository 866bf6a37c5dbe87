package com.lormevan.consumer.payament.v2.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.oyowizard.ui.WizardPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The payment page for a membership plan bought on the membership page. */
@RunWith(RobolectricTestRunner.class)
public class WizardPaymentPageTest {

    // The drawer's membership section (NavigationDrawerItemConfig) and its card (NavigationWizardConfig).
    private static final String MENU = "{\"data\":{\"menu_widgets\":[{\"id\":7,\"type\":\"menu_section_wizard\","
            + "\"title\":\"Membership\",\"data_source\":\"api\",\"data_url\":\"http://127.0.0.1:8080/api/wizard_nav\"}]}}";
    private static final String CARD = "{\"title\":\"Join the club\",\"action_url\":\"https://www.stays.example/wizard\"}";

    private final LocalApi api = new LocalApi();

    @Before
    public void startApi() throws Exception {
        api.start();
        api.respond("/api/wizard_nav", CARD).respondFile("/api/wizard_landing", "wizard_landing.json");
    }

    @After
    public void stopApi() {
        api.stop();
        AppStart.signOut();
    }

    /** Buys the Silver plan on the membership page and opens the payment page it starts. */
    private PaymentActivityV2 payForSilver() throws Exception {
        WizardPageActivity wizard = AppStart.open(WizardPageActivity.class, Drawer.tap("Join the club", api, MENU));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(wizard), "Silver").isEmpty()));
        View root = Drawer.layout(wizard);
        Drawer.click(root, "Silver");
        Drawer.layout(wizard);
        Drawer.click(root, "Buy Silver for ₹999");
        Intent intent = shadowOf(wizard).getNextStartedActivity();
        api.respond("/api/available_payment_modes_v2", "{\"data\":{\"payment_page_data\":{\"amount\":999,\"currency_symbol\":\"₹\"},"
                + "\"widgets\":[{\"widget_type\":\"payment_methods\",\"title\":\"Pay with\","
                + "\"data\":[{\"type\":\"payment_method\",\"data\":{\"mode\":\"UPI_RAZOR\",\"mode_name\":\"UPI\"}}]}]}}");

        return AppStart.open(PaymentActivityV2.class, intent);
    }

    /**
     * Buying the Silver plan opens its payment page (a membership order, which takes coupons), which asks the API
     * for the plan's payment options and shows the plan's card (its amounts and name) above them.
     */
    @Test
    public void aPlanBoughtOnTheMembershipPageShowsItsCardOnThePaymentPage() throws Exception {
        PaymentActivityV2 payment = payForSilver();
        LocalApi.Request modes = api.await("/api/available_payment_modes_v2");
        assertNotNull(modes);
        assertTrue(modes.body, modes.body.contains("\"payable_amount\":999.0"));
        assertTrue(LocalApi.until(() -> {
            RecyclerView list = payment.findViewById(R.id.recycler_view);
            return list != null && !Drawer.find(list, "Membership amount").isEmpty();
        }));
        RecyclerView list = payment.findViewById(R.id.recycler_view);
        assertEquals(1, Drawer.findWhole(list, "₹1,499").size());
        assertEquals(1, Drawer.findWhole(list, "₹999").size());
        assertEquals(1, Drawer.findWhole(list, "SILVER").size());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(LocalApi.until(() -> !Drawer.find(list, "Pay with").isEmpty()));
    }

    /** A promo code typed on the plan's card is checked with the API, and the card shows it applied and the lower amount. */
    @Test
    public void aPromoCodeAppliedOnThePlansCardIsCheckedAndShownApplied() throws Exception {
        // Coupon: a discount the server accepts.
        api.respond("/api/wizard_promo_code_validate", "{\"code\":\"SAVE100\",\"type\":\"Discount\",\"discount\":100,\"success\":true}");
        PaymentActivityV2 payment = payForSilver();
        assertTrue(LocalApi.until(() -> {
            RecyclerView list = payment.findViewById(R.id.recycler_view);
            return list != null && list.findViewById(R.id.et_coupon) != null;
        }));
        View list = payment.findViewById(R.id.recycler_view);
        ((TextView) list.findViewById(R.id.et_coupon)).setText("SAVE100");
        list.findViewById(R.id.cpn_apply).performClick();

        LocalApi.Request check = api.await("/api/wizard_promo_code_validate");
        assertNotNull(api.requests.toString(), check);
        assertTrue(check.body, check.body.contains("\"code\":\"SAVE100\""));
        View card = payment.findViewById(R.id.recycler_view);
        assertTrue(LocalApi.until(() -> !Drawer.find(card, "Coupon SAVE100 applied").isEmpty()));
        assertEquals(1, Drawer.findWhole(card, "₹899").size());
    }

    /**
     * The applied coupon's text tapped on the plan's card takes the coupon off: the card reopens its coupon field and
     * shows the plan's amount again (the card crashed as it reopened the field: its layout gave the field plain
     * LinearLayout params where the card reads LinearLayoutCompat ones).
     */
    @Test
    public void aCouponTakenOffThePlansCardGivesBackThePlansAmount() throws Exception {
        api.respond("/api/wizard_promo_code_validate", "{\"code\":\"SAVE100\",\"type\":\"Discount\",\"discount\":100,\"success\":true}");
        PaymentActivityV2 payment = payForSilver();
        assertTrue(LocalApi.until(() -> {
            RecyclerView list = payment.findViewById(R.id.recycler_view);
            return list != null && list.findViewById(R.id.et_coupon) != null;
        }));
        View card = payment.findViewById(R.id.recycler_view);
        ((TextView) card.findViewById(R.id.et_coupon)).setText("SAVE100");
        card.findViewById(R.id.cpn_apply).performClick();
        assertTrue(LocalApi.until(() -> !Drawer.find(card, "Coupon SAVE100 applied").isEmpty()));

        card.findViewById(R.id.coupon_applied_text).performClick();
        assertTrue(LocalApi.until(() -> Drawer.findWhole(card, "₹999").size() == 1));
        assertTrue(Drawer.find(card, "Coupon SAVE100 applied").isEmpty());
        assertTrue(card.findViewById(R.id.et_coupon).isShown());
    }
}
