package com.lormevan.consumer.oyocash.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;
import com.lormevan.consumer.referral.ui.ReferralActivity;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CashPagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class OyoCashDetailActivityTest {

    // The drawer's wallets section as NavigationDrawerItemConfig and NavigationDrawerListItemConfig read it.
    private static final String MENU = "{\"data\":{\"menu_widgets\":[{\"id\":6,\"type\":\"menu_section_wallets\","
            + "\"title\":\"Money\",\"data\":{\"content_list\":[{\"title\":\"Cash\",\"type\":\"sub_menu_cash\","
            + "\"action_url\":\"https://www.stays.example/oyoRupee\"}]}}]}}";
    // OyoCashWalletInfo's fields.
    private static final String WALLETS = "{\"wallet_responses\":[{\"wallet_type\":\"oyo_cash\",\"name\":\"Acme Cash\","
            + "\"balance\":120,\"currency\":\"INR\",\"currency_symbol\":\"Rs\",\"id\":7}]}";

    // OyoCashTransactionsResponse's list of OyoCashTransaction.
    private static final String TRANSACTIONS = "{\"data\":[{\"title\":\"Stay cashback\",\"amount\":20,\"type\":\"credit\"}]}";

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

    private OyoCashDetailActivity openFromDrawer() throws Exception {
        Intent next = Drawer.tap("Cash", api, MENU);
        assertEquals(OyoCashDetailActivity.class.getName(), next.getComponent().getClassName());
        return AppStart.open(OyoCashDetailActivity.class, next);
    }

    /** Cash in the drawer's wallets opens the cash page: the cash wallet's name and balance, and its transactions. */
    @Test
    public void cashFromTheDrawerShowsTheWalletAndItsTransactions() throws Exception {
        api.respond("/api/wallets_info", WALLETS);
        api.respond("/api/oyocash_transactions_info/7/transactions", TRANSACTIONS);
        OyoCashDetailActivity cash = openFromDrawer();

        assertNotNull(api.await("/api/wallets_info"));
        assertNotNull(api.await("/api/oyocash_transactions_info/7/transactions"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(cash), "Stay cashback").isEmpty()));
        View page = Drawer.layout(cash);
        assertFalse(Drawer.find(page, "Acme Cash").isEmpty());
        assertFalse(Drawer.find(page, "120").isEmpty());
    }

    /** The cash page's invite row shows the API's invite offer (an invite_earn_router widget); its button opens the referral page. */
    @Test
    public void theInviteRowShowsTheOfferAndOpensTheReferralPage() throws Exception {
        api.respond("/api/wallets_info", WALLETS);
        // OyoCashInviteEarnResponse's widgets, the first holding an OyoCashConfig.
        api.respond("/api/oyo_cash_referral", "{\"data\":{\"widgets\":[{\"type\":\"invite_earn_router\","
                + "\"data\":[{\"label\":\"Invite now\",\"text\":\"Earn up to\",\"amount\":\"Rs 500\"}]}]}}");
        OyoCashDetailActivity cash = openFromDrawer();

        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(cash), "Invite now").isEmpty()));
        assertEquals(1, Drawer.findWhole(Drawer.layout(cash), "Earn up to Rs 500*").size());
        Drawer.click(Drawer.layout(cash), "Invite now");
        Intent next = shadowOf(cash).getNextStartedActivity();
        assertEquals(ReferralActivity.class.getName(), next.getComponent().getClassName());
    }

    /** With no wallets from the API the page shows the error in place of the transactions, and asks for none. */
    @Test
    public void failedWalletsShowTheError() throws Exception {
        OyoCashDetailActivity cash = openFromDrawer();

        assertNotNull(api.await("/api/wallets_info"));
        String error = cash.getString(R.string.oyocash_error);
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(cash), error).isEmpty()));
        assertTrue(api.requests.stream().noneMatch(request -> request.path.startsWith("/api/oyocash_transactions_info")));
    }

    /** The info button opens the cash FAQ: the header and each question of the FAQ page (OyoCashFaqPresenter's keys, FaqModel's fields). */
    @Test
    public void theInfoButtonShowsTheFaq() throws Exception {
        api.respond("/api/wallets_info", WALLETS);
        api.respond("/api/cms_url/1", "{\"data\":{\"walletName\":\"Acme Cash\",\"faqTitle\":\"Questions\","
                + "\"promoItems\":{\"1\":{\"itemText\":\"Earn cash\",\"itemSubText\":\"On stays\",\"itemImage\":\"\"}},"
                + "\"faqItems_keys\":\"1\",\"faqItems\":{\"1\":{\"serial_number\":\"1\",\"question\":\"What is cash?\",\"answer\":\"Money to spend\"}}}}");
        OyoCashDetailActivity cash = openFromDrawer();
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(cash), "Acme Cash").isEmpty()));

        Drawer.layout(cash).findViewById(R.id.iv_oyocash_infobtn).performClick();
        assertNotNull(api.await("/api/cms_url/1"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(cash), "What is cash?").isEmpty()));
        View page = Drawer.layout(cash);
        assertEquals(1, Drawer.findWhole(page, "Earn cash").size());
        assertEquals(1, Drawer.findWhole(page, "Money to spend").size());
        assertEquals(View.VISIBLE, cash.faqContainer.getVisibility());
    }

    /** A link to the cash FAQ (oyoRupee/faq) opens the cash page on its FAQ. */
    @Test
    public void theCashFaqLinkOpensThePageOnItsFaq() throws Exception {
        api.respond("/api/wallets_info", WALLETS);
        api.respond("/api/cms_url/1", "{\"data\":{\"walletName\":\"Acme Cash\",\"faqTitle\":\"Questions\","
                + "\"promoItems\":{\"1\":{\"itemText\":\"Earn cash\",\"itemSubText\":\"On stays\",\"itemImage\":\"\"}},"
                + "\"faqItems_keys\":\"1\",\"faqItems\":{\"1\":{\"serial_number\":\"1\",\"question\":\"What is cash?\",\"answer\":\"Money to spend\"}}}}");
        HomeActivityV2 home = AppStart.push("https://www.stays.example/oyoRupee/faq");
        OyoCashDetailActivity cash = AppStart.open(OyoCashDetailActivity.class, AppStart.started(home, OyoCashDetailActivity.class));

        assertEquals(View.VISIBLE, cash.faqContainer.getVisibility());
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(cash), "What is cash?").isEmpty()));
    }

    /** The Earned tab lists the wallet's credits (credited=true), the Spent tab its debits; a tab with none says so. */
    @Test
    public void theEarnedAndSpentTabsListTheirTransactions() throws Exception {
        api.respond("/api/wallets_info", WALLETS);
        api.respond("/api/oyocash_transactions_info/7/transactions", "{\"data\":[]}");
        api.respond("/api/oyocash_transactions_info/7/transactions?credited=true", TRANSACTIONS);
        OyoCashDetailActivity cash = openFromDrawer();
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(cash), "Stay cashback").isEmpty()));
        CashPagerAdapter tabs = (CashPagerAdapter) ((ViewPager) Drawer.layout(cash).findViewById(R.id.viewpager_oyocash)).getAdapter();

        assertFalse(Drawer.find(tabs.fragments.get(1).getView(), "Stay cashback").isEmpty());
        String none = cash.getString(R.string.oyocash_no_transaction);
        assertTrue(LocalApi.until(() -> Drawer.find(tabs.fragments.get(0).getView(), none).size() == 1
                && Drawer.find(tabs.fragments.get(2).getView(), none).size() == 1));
        assertTrue(api.requests.stream().anyMatch(r -> r.query != null && r.query.contains("credited=false")));
    }
}
