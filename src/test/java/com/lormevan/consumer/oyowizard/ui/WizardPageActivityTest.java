package com.lormevan.consumer.oyowizard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.WebviewActivity;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;
import com.lormevan.consumer.payament.model.SubOrder;
import com.lormevan.consumer.payament.order.WizardPaymentConfig;
import com.lormevan.consumer.payament.v2.view.PaymentActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.WizardHelper;

@RunWith(RobolectricTestRunner.class)
public class WizardPageActivityTest {

    // The drawer's membership section (NavigationDrawerItemConfig), whose card the API gives at its data_url.
    private static final String MENU = "{\"data\":{\"menu_widgets\":[{\"id\":7,\"type\":\"menu_section_wizard\","
            + "\"title\":\"Membership\",\"data_source\":\"api\",\"data_url\":\"http://127.0.0.1:8080/api/wizard_nav\"}]}}";
    // NavigationWizardConfig's title and the link it opens.
    private static final String CARD = "{\"title\":\"Join the club\",\"subtitle\":\"Save on every stay\","
            + "\"action_url\":\"https://www.stays.example/wizard\"}";

    private final LocalApi api = new LocalApi();

    @Before
    public void startApi() throws Exception {
        api.start();
        api.respond("/api/wizard_nav", CARD);
    }

    @After
    public void stopApi() {
        api.stop();
        AppStart.signOut();
    }

    private WizardPageActivity openFromDrawer() throws Exception {
        Intent next = Drawer.tap("Join the club", api, MENU);
        assertEquals(WizardPageActivity.class.getName(), next.getComponent().getClassName());
        return AppStart.open(WizardPageActivity.class, next);
    }

    /**
     * The membership card the API gives the drawer opens the membership page, which asks the API for a new member's
     * plans; plans the API cannot give tell the user so and close the page.
     */
    @Test
    public void membershipFromTheDrawerAsksForThePlansAndClosesWithoutThem() throws Exception {
        WizardPageActivity wizard = openFromDrawer();

        LocalApi.Request landing = api.await("/api/wizard_landing");
        assertNotNull(landing);
        assertTrue(landing.query, landing.query.contains("wizard_page=NEW"));
        assertTrue(LocalApi.until(wizard::isFinishing));
        assertEquals(wizard.getString(R.string.server_error_message), ShadowToast.getTextOfLatestToast());
    }

    /** A landing page the API gives without plans tells the user so and closes the page. */
    @Test
    public void aLandingPageWithoutPlansClosesThePage() throws Exception {
        api.respond("/api/wizard_landing", landing().replaceFirst(",\\s*\"plans\": \\[[^\\]]*\\]", ""));
        WizardPageActivity wizard = openFromDrawer();

        assertNotNull(api.await("/api/wizard_landing"));
        assertTrue(LocalApi.until(wizard::isFinishing));
        assertEquals(wizard.getString(R.string.server_error_message), ShadowToast.getTextOfLatestToast());
    }

    /** The API's landing page, src/test/resources/api/wizard_landing.json, as text to alter. */
    private static String landing() throws Exception {
        return new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(
                "src/test/resources/api/wizard_landing.json")), "UTF-8");
    }

    /** Opens the page on the API's detail response and waits for its rows. */
    private WizardPageActivity openWithPlans() throws Exception {
        api.respondFile("/api/wizard_landing", "wizard_landing.json");
        WizardPageActivity wizard = openFromDrawer();
        assertNotNull(api.await("/api/wizard_landing"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(wizard), "Member privileges").isEmpty()));
        return wizard;
    }

    /**
     * A new member's membership page shows the program the API gives: the plans side by side with their prices,
     * the buy button for the plan the API selects, and the program's rows (its tutorial, privileges, guide, offers,
     * what a member without a plan misses, the referral and questions).
     */
    @Test
    public void membershipPageShowsThePlansPricesAndTheProgramsRows() throws Exception {
        WizardPageActivity wizard = openWithPlans();
        View root = Drawer.layout(wizard);

        assertEquals(1, Drawer.findWhole(root, "Silver").size());
        assertEquals(1, Drawer.findWhole(root, "Gold").size());
        // Each plan's price and slashed price on its card and on its collapsed card; the buy button repeats the
        // selected plan's slashed price.
        assertEquals(2, Drawer.findWhole(root, "₹999").size());
        assertEquals(2, Drawer.findWhole(root, "₹1,499").size());
        assertEquals(2, Drawer.findWhole(root, "₹1,999").size());
        assertEquals(3, Drawer.findWhole(root, "₹2,999").size());
        assertEquals(1, Drawer.findWhole(root, "Buy Gold for ₹1,999").size());
        assertEquals(1, Drawer.findWhole(root, "How it works").size());
        assertEquals(1, Drawer.findWhole(root, "Early check-in").size());
        assertEquals(1, Drawer.findWhole(root, "Free breakfast").size());
        assertEquals(1, Drawer.findWhole(root, "Book a partner hotel").size());
        assertEquals(1, Drawer.findWhole(root, "Welcome offer").size());
        assertEquals(1, Drawer.findWhole(root, "Half off your first stay").size());
        assertEquals(1, Drawer.findWhole(root, "Room upgrades").size());
        assertEquals(1, Drawer.findWhole(root, "Invite now").size());
        assertEquals(1, Drawer.findWhole(root, "How do I join?").size());
        // One question: its cell shows no See all (the row's own link is for more than two).
        assertTrue(Drawer.findWhole(root, "See all").stream().noneMatch(View::isShown));
        assertTrue(!wizard.isFinishing());
    }

    /**
     * A member's upgrade link opens the plans page for an upgrade: it asks the API for the upgrade's plans, and
     * buying one opens its payment.
     */
    @Test
    public void aMembersUpgradeLinkAsksForTheUpgradePlans() throws Exception {
        api.respond("/api/wizard_membership_detail",
                "{\"membership_detail\":{\"subscription_status\":\"MEMBER\",\"active_plan\":\"SILVER\"}}");
        api.respondFile("/api/wizard_landing", "wizard_landing.json");
        HomeActivityV2 home = AppStart.push("https://www.stays.example/wizard?upgrade=true");
        assertTrue(LocalApi.until(() -> WizardHelper.getInstance().isMember()));
        WizardPageActivity wizard = AppStart.open(WizardPageActivity.class, AppStart.started(home, WizardPageActivity.class));

        LocalApi.Request landing = api.await("/api/wizard_landing");
        assertNotNull(landing);
        assertTrue(landing.query, landing.query.contains("wizard_page=UPGRADE") && landing.query.contains("is_upgrade=true"));
        assertTrue(LocalApi.until(() -> !Drawer.findWhole(Drawer.layout(wizard), "Buy Gold for ₹1,999").isEmpty()));
        Drawer.click(Drawer.layout(wizard), "Buy Gold for ₹1,999");
        Intent payment = shadowOf(wizard).getNextStartedActivity();
        assertEquals(PaymentActivityV2.class.getName(), payment.getComponent().getClassName());
    }

    /**
     * A refer-a-member link opens the membership referral page with the member's code: a tap on the code puts it on
     * the clipboard, the terms open their page and the back arrow closes the page.
     */
    @Test
    public void theReferralPageCopiesTheCodeAndOpensItsTerms() throws Exception {
        // WizardReferralResponse: the page (WizardReferralPageResponse) under data.
        api.respond("/api/wizard_referral", "{\"data\":{\"title\":\"Refer a friend\",\"referral_code\":\"ASHA42\","
                + "\"tnc_btn_txt\":\"Terms apply\",\"tnc_link\":\"https://www.stays.example/wizard-tnc\"}}");
        HomeActivityV2 home = AppStart.push("https://www.stays.example/refer-wizard");
        WizardPageActivity wizard = AppStart.open(WizardPageActivity.class, AppStart.started(home, WizardPageActivity.class));
        assertNotNull(api.await("/api/wizard_referral"));
        assertTrue(LocalApi.until(() -> !Drawer.findWhole(Drawer.layout(wizard), "ASHA42").isEmpty()));
        View root = Drawer.layout(wizard);
        assertEquals(1, Drawer.findWhole(root, "Refer a friend").size());

        assertTrue(Drawer.findWhole(root, "Copy").get(0).getHeight() > 0);
        Drawer.click(root, "ASHA42");
        ClipboardManager clipboard = (ClipboardManager) wizard.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ASHA42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(wizard.getString(R.string.invite_code_copied), ShadowToast.getTextOfLatestToast());

        Drawer.click(root, "Terms apply");
        Intent terms = shadowOf(wizard).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("https://www.stays.example/wizard-tnc", terms.getStringExtra("url"));

        View back = wizard.findViewById(R.id.toolbar_back_button);
        assertTrue(back.getHeight() > 0);
        back.performClick();
        assertTrue(wizard.isFinishing());
    }

    /** Choosing another plan puts it on the buy button, and buying opens the payment page for that plan. */
    @Test
    public void choosingAPlanAndBuyingItOpensItsPayment() throws Exception {
        WizardPageActivity wizard = openWithPlans();
        View root = Drawer.layout(wizard);

        Drawer.click(root, "Silver");
        Drawer.layout(wizard);
        assertEquals(1, Drawer.findWhole(root, "Buy Silver for ₹999").size());

        Drawer.click(root, "Buy Silver for ₹999");
        Intent payment = shadowOf(wizard).getNextStartedActivity();
        assertEquals(PaymentActivityV2.class.getName(), payment.getComponent().getClassName());
        WizardPaymentConfig config = payment.getParcelableExtra("payment_config");
        SubOrder order = config.getCart().orders.get(0);
        assertEquals("SILVER", order.policyName);
        assertEquals(999, config.getCart().amount, 0);
    }

    /**
     * Plans without the member's membership details still show, priced without a currency symbol, and buying one
     * opens its payment.
     */
    @Test
    public void plansWithoutMembershipDetailsShowAndBuyingOpensThePayment() throws Exception {
        api.respond("/api/wizard_landing", landing().replaceFirst("\"membership_detail\": \\{[^}]*\\},", ""));
        WizardPageActivity wizard = openFromDrawer();
        assertTrue(LocalApi.until(() -> !Drawer.findWhole(Drawer.layout(wizard), "Buy Gold for 1,999").isEmpty()));

        Drawer.click(Drawer.layout(wizard), "Buy Gold for 1,999");
        Intent payment = shadowOf(wizard).getNextStartedActivity();
        assertEquals(PaymentActivityV2.class.getName(), payment.getComponent().getClassName());
        assertTrue(!wizard.isFinishing());
    }

    /**
     * A plan paid on the payment page brings the membership page back to the member's page: it asks the API for the
     * member's home page and shows the program again.
     */
    @Test
    public void aPaidPlanRebuildsThePageForTheMember() throws Exception {
        WizardPageActivity wizard = openWithPlans();
        Drawer.click(Drawer.layout(wizard), "Buy Gold for ₹1,999");
        Intent payment = shadowOf(wizard).getNextStartedActivity();
        api.requests.clear();

        shadowOf(wizard).receiveResult(payment, android.app.Activity.RESULT_OK, new Intent());
        LocalApi.Request home = api.await("/api/wizard_landing");
        assertNotNull(home);
        assertTrue(home.query, home.query.contains("wizard_page=HOME"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(wizard), "Early check-in").isEmpty()));
        assertTrue(!wizard.isFinishing());
    }

    /** A question on the plans page opens its answer. */
    @Test
    public void aQuestionOpensItsAnswer() throws Exception {
        WizardPageActivity wizard = openWithPlans();
        Drawer.click(Drawer.layout(wizard), "How do I join?");
        android.app.Dialog answer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(answer);
        assertTrue(answer.isShowing());
        assertEquals(1, Drawer.findWhole(answer.getWindow().getDecorView(), "Pick a plan and pay.").size());
    }

    /** The plans page's info icon opens the program's terms. */
    @Test
    public void theInfoIconOpensTheProgramsTerms() throws Exception {
        api.respond("/api/wizard_landing", landing().replace("\"faqs\"", "\"tnc\": [\"Valid for one year\"], \"faqs\""));
        WizardPageActivity wizard = openFromDrawer();
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(wizard), "Member privileges").isEmpty()));

        View info = wizard.findViewById(R.id.icon_info);
        assertTrue(info.isShown());
        info.performClick();
        android.app.Dialog terms = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(terms);
        assertTrue(LocalApi.until(() -> !Drawer.find(terms.getWindow().getDecorView(), "Valid for one year").isEmpty()));
    }
}
