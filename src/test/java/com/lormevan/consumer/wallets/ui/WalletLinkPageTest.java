package com.lormevan.consumer.wallets.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.PaymentWebViewActivity;
import com.lormevan.consumer.homeyou.ui.MyAccountActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** My wallets: a wallet the server links through its own page, opened in the payment web view. */
@RunWith(RobolectricTestRunner.class)
public class WalletLinkPageTest {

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

    /**
     * Settings, My wallets, then the linked but unverified wallet: the server starts its verification with a link
     * page, which opens in the payment web view; the page ends at the wallet's callback address, and the wallet is
     * verified with the page's callback data and shows its balance.
     */
    @Test
    public void anUnverifiedWalletIsVerifiedThroughItsLinkPage() throws Exception {
        // UserPaymentMethod and its wallet_link (WalletLinkData).
        api.respond("/api/user_payment_methods_with_balance", "[{\"id\":8,\"display_name\":\"Mobikwik\","
                        + "\"provider\":\"mobikwik_wallet\",\"connected\":true}]")
                .respond("/api/user_payment_method_by_id/8", "{\"id\":8,\"display_name\":\"Mobikwik\",\"provider\":\"mobikwik_wallet\","
                        + "\"wallet_link\":{\"linking_type\":\"REDIRECTION_BASED\",\"method\":\"GET\","
                        + "\"redirect_uri\":\"https://wallet.example/link\",\"callback_url\":\"https://pay.example/linked\"}}")
                .respond("/api/user_payment_method_balance_by_id/8", "{\"id\":8,\"display_name\":\"Mobikwik\","
                        + "\"provider\":\"mobikwik_wallet\",\"verified\":true,\"currency_symbol\":\"₹\",\"check_balance\":120}");
        MyAccountActivity settings = AppStart.open(MyAccountActivity.class, Drawer.tap("Settings"));
        settings.findViewById(R.id.wallets_cell).performClick();
        AppStart.idle(1);
        Intent toWallets = shadowOf(settings).getNextStartedActivity();
        // Starts are also listed app-wide among the starts for a result: the wallets screen's own come after this.
        shadowOf(settings).clearNextStartedActivities();
        PaymentListActivity wallets = AppStart.open(PaymentListActivity.class, toWallets);
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(wallets), "Mobikwik").isEmpty()));
        ListView list = (ListView) wallets.contentFragment.requireView();
        list.performItemClick(list.getChildAt(0), 0, 0);

        LocalApi.Request initiate = api.await("/api/user_payment_method_by_id/8");
        assertNotNull(api.requests.toString(), initiate);
        assertTrue(initiate.body, initiate.body.contains("\"update\":\"initiate_verify\""));
        assertTrue(LocalApi.until(() -> shadowOf(wallets).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult started = shadowOf(wallets).getNextStartedActivityForResult();
        assertEquals(PaymentWebViewActivity.class.getName(), started.intent.getComponent().getClassName());

        PaymentWebViewActivity page = AppStart.open(PaymentWebViewActivity.class, started.intent);
        WebView web = page.findViewById(R.id.webview);
        assertEquals("https://wallet.example/link", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://pay.example/linked?code=ok");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        shadowOf(wallets).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        LocalApi.Request verify = api.await("/api/user_payment_method_balance_by_id/8");
        assertNotNull(api.requests.toString(), verify);
        assertEquals("PUT", verify.method);
        assertTrue(verify.body, verify.body.contains("\"update\":\"verify\"") && verify.body.contains("\"gateway_data\":\"code\\u003dok\""));
        assertTrue(LocalApi.until(() -> !Drawer.findWhole(Drawer.layout(wallets), "₹120").isEmpty()));
    }
}
