package com.lormevan.consumer.oyocash.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OyoCashDetailActivityTest {

    // The drawer's wallets section as NavigationDrawerItemConfig and NavigationDrawerListItemConfig read it.
    private static final String MENU = "{\"data\":{\"menu_widgets\":[{\"id\":6,\"type\":\"menu_section_wallets\","
            + "\"title\":\"Money\",\"data\":{\"content_list\":[{\"title\":\"Cash\",\"type\":\"sub_menu_cash\","
            + "\"action_url\":\"https://www.stays.example/oyoRupee\"}]}}]}}";
    // OyoCashWalletInfo's fields.
    private static final String WALLETS = "{\"wallet_responses\":[{\"wallet_type\":\"oyo_cash\",\"name\":\"Acme Cash\","
            + "\"balance\":120,\"currency\":\"INR\",\"currency_symbol\":\"Rs\",\"id\":7}]}";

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

    /** Cash in the drawer's wallets opens the cash page with the wallet's name and balance from the API. */
    @Test
    public void cashFromTheDrawerShowsTheCashWallet() throws Exception {
        api.respond("/api/wallets_info", WALLETS);
        OyoCashDetailActivity cash = openFromDrawer();

        assertNotNull(api.await("/api/wallets_info"));
        assertTrue(LocalApi.until(() -> Drawer.find(Drawer.layout(cash), "Acme Cash").size() > 0));
        assertFalse(Drawer.find(Drawer.layout(cash), "120").isEmpty());
    }
}
