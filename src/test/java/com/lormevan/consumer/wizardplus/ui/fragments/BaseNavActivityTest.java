package com.lormevan.consumer.wizardplus.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;
import com.lormevan.consumer.oyowizard.ui.WizardPageActivity;
import com.lormevan.consumer.payament.order.WizardPaymentConfig;
import com.lormevan.consumer.payament.v2.view.PaymentActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ClickableTextBottomSheet;
import unnamed.UpgradeWizardBottomSheet;
import unnamed.WizardTncDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseNavActivityTest {

    // WizardPageResponse: one content widget, a title_subtitle_cta (TitleSubtitleWidgetData's title).
    private static final String HOME = "{\"content_widgets\":[{\"type\":\"title_subtitle_cta\",\"id\":5,"
            + "\"data\":{\"title\":\"Your membership\"}}]}";

    private final LocalApi api = new LocalApi();

    @Before
    public void startApi() throws Exception {
        api.start();
    }

    @After
    public void stopApi() {
        api.stop();
        AppStart.signOut();
    }

    private BaseNavActivity openFromPush() throws Exception {
        HomeActivityV2 home = AppStart.push("https://www.stays.example/wizard-plus");
        return AppStart.open(BaseNavActivity.class, AppStart.started(home, BaseNavActivity.class));
    }

    private static boolean shows(BaseNavActivity page, String text) {
        return !Drawer.findWhole(Drawer.layout(page), text).isEmpty();
    }

    /** A membership push opens the membership pages, which show the member home the API gives. */
    @Test
    public void aMembershipPushShowsTheMemberHome() throws Exception {
        api.respond("/api/wizard_home", HOME);
        BaseNavActivity page = openFromPush();

        assertNotNull(api.await("/api/wizard_home"));
        assertTrue(LocalApi.until(() -> shows(page, "Your membership")));
        assertEquals(View.GONE, page.findViewById(R.id.loading_retry_container).getVisibility());
    }

    /**
     * The member home's plans button opens the plans sheet with the plans the API gives; buying one there opens its
     * payment, and once it is paid the sheet closes and the home loads again.
     */
    @Test
    public void thePlansSheetBuysThePlanItShows() throws Exception {
        // CTAs (hotel_v2 CTA): the home's opens the plans sheet, the sheet's pays for the plan in its body.
        api.respond("/api/wizard_home", "{\"content_widgets\":[{\"type\":\"title_subtitle_cta\",\"id\":5,"
                + "\"data\":{\"title\":\"Your membership\",\"cta_list\":[{\"text\":\"See plans\",\"type\":\"inline\","
                + "\"category\":\"wizard_plus_plans\"}]}}]}");
        api.respond("/api/wizard_plus_plans_page", "{\"content_widgets\":[{\"type\":\"title_subtitle_cta\",\"id\":6,"
                + "\"data\":{\"title\":\"Gold plan\",\"cta_list\":[" + payment("Buy Gold", "GOLD", 1999) + "]}}]}");
        BaseNavActivity page = openFromPush();
        assertTrue(LocalApi.until(() -> shows(page, "Your membership")));

        Drawer.click(Drawer.layout(page), "See plans");
        assertNotNull(api.await("/api/wizard_plus_plans_page"));
        DialogFragment sheet = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("WIZARD_PLUS_BOTTOM_SHEET_TAG");
        View plans = sheet.getDialog().getWindow().getDecorView();
        assertTrue(LocalApi.until(() -> !Drawer.findWhole(layout(plans), "Gold plan").isEmpty()));

        Drawer.click(plans, "Buy Gold");
        ShadowActivity.IntentForResult payment = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(PaymentActivityV2.class.getName(), payment.intent.getComponent().getClassName());
        assertEquals(1020, payment.requestCode);
        WizardPaymentConfig config = payment.intent.getParcelableExtra("payment_config");
        assertEquals("GOLD", config.getCart().orders.get(0).policyName);
        assertEquals(1999, config.getCart().amount, 0);

        // The plan paid for: the sheet closes and the member home loads again.
        shadowOf(page).receiveResult(payment.intent, Activity.RESULT_OK, null);
        assertTrue(LocalApi.until(() -> api.requests.stream().filter(r -> r.path.equals("/api/wizard_home")).count() == 2));
        // The sheet's dismissal is a fragment transaction, which may run after the reload's request goes out.
        assertTrue(LocalApi.until(() -> page.getSupportFragmentManager().findFragmentByTag("WIZARD_PLUS_BOTTOM_SHEET_TAG") == null));
    }

    /** The member home's plans widget shows a tab and a buy button per plan; buying the selected one opens its payment. */
    @Test
    public void thePlansWidgetBuysTheSelectedPlan() throws Exception {
        // TabWidgetConfig's TabListData: the tab headers (their tags name them) and each tab's CTA.
        api.respond("/api/wizard_home", "{\"content_widgets\":[{\"type\":\"tab_widget\",\"id\":9,\"data\":{\"count\":2,"
                + "\"selected_tab_id\":2,\"tabs\":[{\"id\":1,\"tag\":{\"title_object\":{\"text\":\"Silver\"}}},"
                + "{\"id\":2,\"tag\":{\"title_object\":{\"text\":\"Gold\"}}}],\"tab_details\":["
                + "{\"tab_id\":1,\"cta\":" + payment("Buy Silver", "SILVER", 999) + "},"
                + "{\"tab_id\":2,\"cta\":" + payment("Buy Gold", "GOLD", 1999) + "}]}}]}");
        BaseNavActivity page = openFromPush();
        assertTrue(LocalApi.until(() -> shows(page, "Buy Gold")));
        assertTrue(shows(page, "Silver") && shows(page, "Gold") && shows(page, "Buy Silver"));

        Drawer.click(Drawer.layout(page), "Buy Gold");
        ShadowActivity.IntentForResult payment = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(PaymentActivityV2.class.getName(), payment.intent.getComponent().getClassName());
        WizardPaymentConfig config = payment.intent.getParcelableExtra("payment_config");
        assertEquals("GOLD", config.getCart().orders.get(0).policyName);
    }

    /** A CTA that pays for the plan in its body. */
    private static String payment(String text, String plan, int price) {
        return "{\"text\":\"" + text + "\",\"type\":\"api\",\"category\":\"wizard_plus_payment\",\"data\":{\"request\":"
                + "{\"body\":{\"body\":{\"policy_name\":\"" + plan + "\",\"price\":" + price + "}}}}}";
    }

    /** The member home's benefits button opens the benefits sheet with its title and tag; its close icon closes it. */
    @Test
    public void theBenefitsSheetShowsItsTitleAndTag() throws Exception {
        // The CTA's body is an upgrade widget config (UpgradeWizardWidgetConfig): its title object and tag.
        api.respond("/api/wizard_home", "{\"content_widgets\":[{\"type\":\"title_subtitle_cta\",\"id\":5,"
                + "\"data\":{\"title\":\"Your membership\",\"cta_list\":[{\"text\":\"Your benefits\",\"type\":\"api\","
                + "\"category\":\"wizard_benefit_bottom_sheet\",\"data\":{\"request\":{\"body\":{\"body\":{\"data\":{"
                + "\"title_object\":{\"text\":\"Gold benefits\"},\"tag\":{\"title_object\":{\"text\":\"Save 20%\"}}}}}}}}]}}]}");
        BaseNavActivity page = openFromPush();
        assertTrue(LocalApi.until(() -> shows(page, "Your membership")));

        Drawer.click(Drawer.layout(page), "Your benefits");
        AppStart.idle(1);
        DialogFragment sheet = (DialogFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UpgradeWizardBottomSheet).findFirst().orElse(null);
        assertNotNull(sheet);
        View benefits = layout(sheet.getDialog().getWindow().getDecorView());
        assertEquals(1, Drawer.findWhole(benefits, "Gold benefits").size());
        assertEquals(1, Drawer.findWhole(benefits, "Save 20%").size());

        benefits.findViewById(R.id.icon_view).performClick();
        AppStart.idle(1);
        assertTrue(page.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof UpgradeWizardBottomSheet));
    }

    private static View layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return root;
    }

    /**
     * The member home's membership details widget shows the member's title and first tag; its referral widget
     * shows its share texts, its title-subtitle map and columns widgets their rows' texts.
     */
    @Test
    public void theMemberHomesWidgetsShowTheirTexts() throws Exception {
        // MemberDetailWidgetConfig's data: the title and the tags (tag); WizardReferralConfigData: the code (its icon
        // code goes with it) and the share texts; TitleSubtitleMapWidgetData's rows; ColumnWidgetData's text row.
        api.respond("/api/wizard_home", "{\"content_widgets\":[{\"type\":\"membership_details\",\"id\":13,\"data\":{"
                + "\"title_text\":\"Asha, Gold member\",\"title_size\":16,\"tag\":[{\"title_object\":{\"text\":\"Till 5 Jan\"}}]}},"
                + "{\"type\":\"wizard_referral\",\"id\":14,\"data\":{\"referral_code\":{\"referral_code\":\"ASHA42\","
                + "\"icon_code\":1172},\"primary_share_text\":{\"text\":\"Invite friends\"},"
                + "\"secondary_share_text\":{\"text\":\"They save 10%\"}}},"
                + "{\"type\":\"title_subtitle_map_widget\",\"id\":22,\"data\":{\"content_list\":[{\"title_object\":"
                + "{\"text\":\"Valid till\"},\"subtitle_object\":{\"text\":\"5 Jan\"}}]}},{\"type\":\"columns_view\",\"id\":25,"
                + "\"data\":{\"contents\":[{\"type\":\"text\",\"data\":{\"first_column\":{\"data\":{\"text\":\"Stays\"}},"
                + "\"second_column\":{\"data\":{\"text\":\"12\"}}}}]}}]}");
        BaseNavActivity page = openFromPush();
        assertTrue(LocalApi.until(() -> shows(page, "Asha, Gold member")));
        assertTrue(shows(page, "Till 5 Jan"));
        assertTrue(shows(page, "Invite friends") && shows(page, "They save 10%"));
        assertTrue(shows(page, "Valid till") && shows(page, "5 Jan") && shows(page, "Stays") && shows(page, "12"));
    }

    /** Each reload of the member home (as after a paid plan) shows its title-subtitle map's rows once, without earlier loads' rows. */
    @Test
    public void aReloadedMemberHomeShowsTheMapsRowsOnce() throws Exception {
        api.respond("/api/wizard_home", mapHome("5 Jan"));
        BaseNavActivity page = openFromPush();
        assertTrue(LocalApi.until(() -> shows(page, "5 Jan")));
        WizardHomeFragment home = (WizardHomeFragment) page.finalHost.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WizardHomeFragment).findFirst().orElse(null);

        for (String till : new String[]{"6 Jan", "7 Jan"}) {
            api.respond("/api/wizard_home", mapHome(till));
            home.onActivityResult(1020, Activity.RESULT_OK, null);
            assertTrue(LocalApi.until(() -> shows(page, till)));
            AppStart.idle(1);
        }
        assertEquals(1, Drawer.findWhole(Drawer.layout(page), "Valid till").size());
        assertFalse(shows(page, "5 Jan"));
    }

    /** A member home with one title-subtitle map widget (TitleSubtitleMapWidgetData's row). */
    private static String mapHome(String till) {
        return "{\"content_widgets\":[{\"type\":\"title_subtitle_map_widget\",\"id\":22,\"data\":{\"content_list\":["
                + "{\"title_object\":{\"text\":\"Valid till\"},\"subtitle_object\":{\"text\":\"" + till + "\"}}]}}]}";
    }

    /**
     * The member home's offers list shows its title and its offers, whose CTA opens its link; a title-subtitle list's
     * CTA opens the membership settings.
     */
    @Test
    public void theMemberHomesListsSendTheirCtas() throws Exception {
        // OfferListData (title, offers with their CTAs) and TitleSubtitleListData (title, CTAs).
        api.respond("/api/wizard_home", "{\"content_widgets\":[{\"type\":\"offer_list\",\"id\":21,\"data\":{"
                + "\"title_text\":\"Member offers\",\"title_size\":16,\"content_list\":[{\"title\":\"Half off\",\"cta\":[{"
                + "\"text\":\"Refer now\",\"type\":\"deeplink\",\"data\":{\"action_url\":\"https://www.stays.example/refer-wizard\"}}]}]}},"
                + "{\"type\":\"title_subtitle_list\",\"id\":23,\"data\":{\"title_text\":\"Your plan\",\"cta_list\":[{"
                + "\"text\":\"Manage\",\"type\":\"api\",\"category\":\"wizard_settings\"}]}}]}");
        api.respond("/api/wizard_plus_settings_page", "{}");
        BaseNavActivity page = openFromPush();
        assertTrue(LocalApi.until(() -> shows(page, "Member offers")));

        Drawer.click(Drawer.layout(page), "Refer now");
        Intent referral = shadowOf(page).getNextStartedActivity();
        assertEquals(WizardPageActivity.class.getName(), referral.getComponent().getClassName());
        assertTrue(referral.getBooleanExtra("wizard_referral", false));

        Drawer.click(Drawer.layout(page), "Manage");
        assertNotNull(api.await("/api/wizard_plus_settings_page"));
    }

    /** The member home's terms row (an expandable widget with no dropdown) shows its title, and a tap opens the terms. */
    @Test
    public void theTermsRowOpensTheTerms() throws Exception {
        // ExpandableWidgetData: the title and the CTA whose body is the terms page (WizardTncPageConfig).
        api.respond("/api/wizard_home", "{\"content_widgets\":[{\"type\":\"expandable_content_view\",\"id\":15,\"data\":{"
                + "\"title_text\":\"Terms of membership\",\"show_dropdown\":false,\"cta\":{\"type\":\"api\",\"category\":\"wizard_tnc\","
                + "\"data\":{\"request\":{\"body\":{\"body\":{\"title\":\"Membership terms\"}}}}}}}]}");
        BaseNavActivity page = openFromPush();
        assertTrue(LocalApi.until(() -> shows(page, "Terms of membership")));

        Drawer.click(Drawer.layout(page), "Terms of membership");
        AppStart.idle(1);
        DialogFragment terms = (DialogFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WizardTncDialog).findFirst().orElse(null);
        assertNotNull(terms);
        assertEquals(1, Drawer.findWhole(layout(terms.getDialog().getWindow().getDecorView()), "Membership terms").size());
    }

    /**
     * Opens the member home, taps the texts in turn, lets the system re-create the pages (as on rotation) and
     * returns the laid-out sheet of the given kind that comes back.
     */
    private static View sheetAfterRecreation(Class<? extends DialogFragment> kind, String... taps) throws Exception {
        HomeActivityV2 home = AppStart.push("https://www.stays.example/wizard-plus");
        ActivityController<BaseNavActivity> pages = Robolectric.buildActivity(BaseNavActivity.class,
                AppStart.started(home, BaseNavActivity.class)).setup();
        try {
            for (String tap : taps) {
                assertTrue(LocalApi.until(() -> shows(pages.get(), tap)));
                Drawer.click(Drawer.layout(pages.get()), tap);
                AppStart.idle(1);
            }

            pages.recreate();
            AppStart.idle(1);
            DialogFragment sheet = (DialogFragment) pages.get().getSupportFragmentManager().getFragments().stream()
                    .filter(kind::isInstance).findFirst().orElse(null);
            assertNotNull(sheet);
            return layout(sheet.getDialog().getWindow().getDecorView());
        } finally {
            pages.pause().stop().destroy();
        }
    }

    /** The benefits sheet, open when the system re-creates the pages (as on rotation), comes back with its title. */
    @Test
    public void anOpenBenefitsSheetOutlivesRecreation() throws Exception {
        api.respond("/api/wizard_home", "{\"content_widgets\":[{\"type\":\"title_subtitle_cta\",\"id\":5,"
                + "\"data\":{\"title\":\"Your membership\",\"cta_list\":[{\"text\":\"Your benefits\",\"type\":\"api\","
                + "\"category\":\"wizard_benefit_bottom_sheet\",\"data\":{\"request\":{\"body\":{\"body\":{\"data\":{"
                + "\"title_object\":{\"text\":\"Gold benefits\"}}}}}}}]}}]}");
        assertEquals(1, Drawer.findWhole(sheetAfterRecreation(UpgradeWizardBottomSheet.class, "Your benefits"), "Gold benefits").size());
    }

    /** A question's answer sheet, open when the system re-creates the pages (as on rotation), comes back with its answer. */
    @Test
    public void anOpenAnswerSheetOutlivesRecreation() throws Exception {
        // The CTA's body is the questions page (WizardFaqPageData), whose question (ClickableTextItem) has its answer.
        api.respond("/api/wizard_home", "{\"content_widgets\":[{\"type\":\"title_subtitle_cta\",\"id\":5,"
                + "\"data\":{\"title\":\"Your membership\",\"cta_list\":[{\"text\":\"Questions\",\"type\":\"api\","
                + "\"category\":\"wizard_faq\",\"data\":{\"request\":{\"body\":{\"body\":{\"header_title\":\"Member questions\","
                + "\"content_list\":[{\"title\":\"What is Gold?\",\"title_color\":\"#FFFFFF\",\"details\":{\"title\":\"What is Gold?\","
                + "\"title_color\":\"#FFFFFF\",\"description\":\"A year of member prices\",\"bg_color\":\"#141414\"}}]}}}}}]}}]}");
        assertEquals(1, Drawer.findWhole(sheetAfterRecreation(ClickableTextBottomSheet.class, "Questions", "What is Gold?"),
                "A year of member prices").size());
    }

    /** With the membership pages on (wizp), a refer link opens the member home, and back closes the pages. */
    @Test
    public void aReferLinkOpensTheMemberHomeAndBackClosesIt() throws Exception {
        api.respond("/api/app_init", "{\"locale\":\"en\",\"ab_service_data\":{\"config\":\"t|wizp:true\"}}");
        api.respond("/api/wizard_home", HOME);
        HomeActivityV2 home = AppStart.push("https://www.stays.example/refer-wizard");
        BaseNavActivity page = AppStart.open(BaseNavActivity.class, AppStart.started(home, BaseNavActivity.class));
        assertTrue(LocalApi.until(() -> shows(page, "Your membership")));

        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    /** With the membership pages on (wizp), a renew link opens the plans sheet, and closing the sheet closes the pages. */
    @Test
    public void closingTheRenewLinksPlansSheetClosesThePages() throws Exception {
        api.respond("/api/app_init", "{\"locale\":\"en\",\"ab_service_data\":{\"config\":\"t|wizp:true\"}}");
        api.respond("/api/wizard_plus_plans_page", "{\"content_widgets\":[{\"type\":\"title_subtitle_cta\",\"id\":6,"
                + "\"data\":{\"title\":\"Gold plan\"}}]}");
        HomeActivityV2 home = AppStart.push("https://www.stays.example/renew-wizard");
        BaseNavActivity page = AppStart.open(BaseNavActivity.class, AppStart.started(home, BaseNavActivity.class));
        assertNotNull(api.await("/api/wizard_plus_plans_page"));
        DialogFragment sheet = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("WIZARD_PLUS_BOTTOM_SHEET_TAG");
        assertTrue(LocalApi.until(() -> !Drawer.findWhole(layout(sheet.getDialog().getWindow().getDecorView()), "Gold plan").isEmpty()));

        sheet.getDialog().cancel();
        assertTrue(LocalApi.until(page::isFinishing));
    }

    /** A member home the API cannot give offers Retry, which asks again and shows the home. */
    @Test
    public void aMemberHomeTheApiCannotGiveOffersRetry() throws Exception {
        BaseNavActivity page = openFromPush();
        assertNotNull(api.await("/api/wizard_home"));
        View retry = page.findViewById(R.id.retry);
        assertTrue(LocalApi.until(() -> retry.getVisibility() == View.VISIBLE));

        api.respond("/api/wizard_home", HOME);
        retry.performClick();
        assertTrue(LocalApi.until(() -> shows(page, "Your membership")));
        assertEquals(2, api.requests.stream().filter(r -> r.path.equals("/api/wizard_home")).count());
    }
}
