package com.lormevan.consumer.oyocoin.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.TransactionPagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class OyoCoinPageActivityTest {

    // The drawer's wallets section as NavigationDrawerItemConfig and NavigationDrawerListItemConfig read it.
    private static final String MENU = "{\"data\":{\"menu_widgets\":[{\"id\":6,\"type\":\"menu_section_wallets\","
            + "\"title\":\"Money\",\"data\":{\"content_list\":[{\"title\":\"Coins\",\"type\":\"menu_item\","
            + "\"action_url\":\"https://www.stays.example/oyo_coin\"}]}}]}}";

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

    private OyoCoinPageActivity openFromDrawer() throws Exception {
        Intent next = Drawer.tap("Coins", api, MENU);
        assertEquals(OyoCoinPageActivity.class.getName(), next.getComponent().getClassName());
        return AppStart.open(OyoCoinPageActivity.class, next);
    }

    /** Coins in the drawer's wallets opens the coin page: the wallet's name and balance, and its transactions; its back arrow closes it. */
    @Test
    public void coinsFromTheDrawerShowTheWalletAndItsTransactions() throws Exception {
        // WalletInfo's name, parts and currency symbol; TransactionData's widgets of IndividualTransactions.
        api.respond("/api/wallet_balance", "{\"name\":\"Acme Coins\",\"non_expiring\":300,\"expiring\":20,\"currency_symbol\":\"C\"}");
        api.respond("/api/oyo_coin/0/transactions",
                "{\"data\":[{\"type\":\"all\",\"data\":[{\"title\":\"Stay reward\",\"amount\":20,\"type\":\"credit\"}]}]}");
        OyoCoinPageActivity coins = openFromDrawer();

        assertNotNull(api.await("/api/wallet_balance"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(coins), "Stay reward").isEmpty()));
        View page = Drawer.layout(coins);
        assertFalse(Drawer.find(page, "Acme Coins").isEmpty());
        assertFalse(Drawer.find(page, "320").isEmpty());

        page.findViewById(R.id.iv_oyocash_back).performClick();
        assertTrue(coins.isFinishing());
    }

    /** A failed wallet load tells the user so and shows no balance or transactions. */
    @Test
    public void aFailedWalletLoadShowsTheError() throws Exception {
        OyoCoinPageActivity coins = openFromDrawer();

        assertNotNull(api.await("/api/wallet_balance"));
        assertTrue(LocalApi.until(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(coins.getString(R.string.error_occurred), ShadowToast.getTextOfLatestToast());
        assertTrue(api.requests.stream().noneMatch(request -> request.path.startsWith("/api/oyo_coin/")));
    }

    /** The Earned and Spent tabs show the API's credit and debit lists; a type with none says so. */
    @Test
    public void theEarnedAndSpentTabsShowTheirTransactions() throws Exception {
        api.respond("/api/wallet_balance", "{\"name\":\"Acme Coins\",\"non_expiring\":300,\"currency_symbol\":\"C\"}");
        api.respond("/api/oyo_coin/0/transactions", "{\"data\":[{\"type\":\"all\",\"data\":[{\"title\":\"Stay reward\",\"amount\":20}]},"
                + "{\"type\":\"credit\",\"data\":[{\"title\":\"Stay reward\",\"amount\":20,\"type\":\"credit\"}]},"
                + "{\"type\":\"debit\",\"data\":[]}]}");
        OyoCoinPageActivity coins = openFromDrawer();
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(coins), "Stay reward").isEmpty()));
        TransactionPagerAdapter pages = (TransactionPagerAdapter)
                ((ViewPager) Drawer.layout(coins).findViewById(R.id.view_pager)).getAdapter();

        assertFalse(Drawer.find(pages.fragments.get(1).getView(), "Stay reward").isEmpty());
        assertEquals(1, Drawer.find(pages.fragments.get(2).getView(), coins.getString(R.string.oyocash_no_transaction)).size());
    }
}
