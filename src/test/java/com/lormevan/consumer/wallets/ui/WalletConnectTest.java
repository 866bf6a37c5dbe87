package com.lormevan.consumer.wallets.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.OTPVerifyActivity;
import com.lormevan.consumer.api.model.WalletInfo;
import com.lormevan.consumer.homeyou.ui.MyAccountActivity;
import com.lormevan.consumer.oyomoney.ui.WalletPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** My wallets: Connect on a wallet with no account links it with the user's number and its OTP. */
@RunWith(RobolectricTestRunner.class)
public class WalletConnectTest {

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

    /** Settings, then My wallets: the wallets screen. */
    private static PaymentListActivity openMyWallets() throws Exception {
        MyAccountActivity settings = AppStart.open(MyAccountActivity.class, Drawer.tap("Settings"));
        settings.findViewById(R.id.wallets_cell).performClick();
        AppStart.idle(1);
        Intent toWallets = shadowOf(settings).getNextStartedActivity();
        shadowOf(settings).clearNextStartedActivities();
        return AppStart.open(PaymentListActivity.class, toWallets);
    }

    /** Settings, My wallets, and Connect on the first wallet, once the list shows it: the link wallet dialog opens. */
    private static PaymentListActivity connectFirstWallet() throws Exception {
        PaymentListActivity wallets = openMyWallets();
        assertTrue(LocalApi.until(() -> !Drawer.findWhole(Drawer.layout(wallets), "Connect").isEmpty()));
        ListView list = (ListView) wallets.contentFragment.requireView();
        list.performItemClick(list.getChildAt(0), 0, 0);
        AppStart.idle(1);
        assertNotNull(ShadowDialog.getLatestDialog());
        return wallets;
    }

    /**
     * Settings, My wallets, then Connect on an unlinked wallet: the link wallet dialog takes the number, the wallet's
     * account is created with it, the OTP screen verifies the code the wallet sent, and the list shows the balance.
     */
    @Test
    public void connectLinksTheWalletByNumberAndOtp() throws Exception {
        // UserPaymentMethod: an unconnected wallet whose number may be edited; created with no wallet_link (OTP based).
        api.respond("/api/user_payment_methods_with_balance", "[{\"id\":8,\"display_name\":\"Mobikwik\","
                        + "\"provider\":\"mobikwik_wallet\",\"connected\":false,\"is_editable_number\":true}]")
                .respond("/api/user_payment_methods", "{\"id\":8,\"display_name\":\"Mobikwik\",\"provider\":\"mobikwik_wallet\"}")
                .respond("/api/user_payment_method_balance_by_id/8", "{\"id\":8,\"display_name\":\"Mobikwik\","
                        + "\"provider\":\"mobikwik_wallet\",\"verified\":true,\"currency_symbol\":\"₹\",\"check_balance\":75}");
        PaymentListActivity wallets = connectFirstWallet();
        Dialog link = ShadowDialog.getLatestDialog();
        assertEquals("Link your Mobikwik wallet", ((TextView) link.findViewById(R.id.link_wallet_text)).getText().toString());
        ((TextView) link.findViewById(R.id.user_number)).setText("9876543210");
        link.findViewById(R.id.positive_button).performClick();
        LocalApi.Request create = api.await("/api/user_payment_methods");
        assertNotNull(api.requests.toString(), create);
        assertEquals("POST", create.method);
        assertTrue(create.body, create.body.contains("\"phone\":\"9876543210\"") && create.body.contains("\"id\":8"));

        assertTrue(LocalApi.until(() -> shadowOf(wallets).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult started = shadowOf(wallets).getNextStartedActivityForResult();
        assertEquals(OTPVerifyActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1011, started.requestCode);
        OTPVerifyActivity otp = AppStart.open(OTPVerifyActivity.class, started.intent);
        otp.otpEditText.setText("123456");
        otp.findViewById(R.id.btn_send).performClick();
        LocalApi.Request verify = api.await("/api/user_payment_method_balance_by_id/8");
        assertNotNull(api.requests.toString(), verify);
        assertTrue(verify.body, verify.body.contains("\"otp\":\"123456\"") && verify.body.contains("\"update\":\"verify\""));
        assertTrue(LocalApi.until(otp::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());

        shadowOf(wallets).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(otp).getResultIntent());
        assertTrue(LocalApi.until(() -> !Drawer.findWhole(Drawer.layout(wallets), "₹75").isEmpty()));
        assertTrue(Drawer.findWhole(Drawer.layout(wallets), "Connect").isEmpty());
    }

    /**
     * The link wallet dialog takes no empty number (the field shows its error and nothing is asked); an account the
     * server does not create takes the progress down, opens no OTP screen and leaves the wallet to connect.
     */
    @Test
    public void anEmptyNumberOrARefusedAccountLeavesTheWalletUnlinked() throws Exception {
        // No answer for /api/user_payment_methods: the server refuses the account.
        api.respond("/api/user_payment_methods_with_balance", "[{\"id\":8,\"display_name\":\"Mobikwik\","
                + "\"provider\":\"mobikwik_wallet\",\"connected\":false,\"is_editable_number\":true}]");
        PaymentListActivity wallets = connectFirstWallet();
        Dialog link = ShadowDialog.getLatestDialog();
        TextView number = link.findViewById(R.id.user_number);
        link.findViewById(R.id.positive_button).performClick();
        AppStart.idle(1);
        assertEquals("Enter mobile number", String.valueOf(number.getError()));
        assertTrue(link.isShowing());

        number.setText("9876543210");
        link.findViewById(R.id.positive_button).performClick();
        assertFalse(link.isShowing());
        assertNotNull(api.requests.toString(), api.await("/api/user_payment_methods"));
        assertTrue(LocalApi.until(() -> !wallets.loadingDialog.isShowing()));
        AppStart.idle(1);
        assertNull(shadowOf(wallets).peekNextStartedActivityForResult());
        assertEquals(1, Drawer.findWhole(Drawer.layout(wallets), "Connect").size());
    }

    /**
     * A long press on a connected wallet disconnects it: the app asks the API to disconnect the wallet's account, and
     * the list asks to connect it again.
     */
    @Test
    public void aLongPressedConnectedWalletIsDisconnectedAndAsksToConnectAgain() throws Exception {
        // UserPaymentMethod: a connected, verified wallet with its balance.
        api.respond("/api/user_payment_methods_with_balance", "[{\"id\":8,\"display_name\":\"Mobikwik\","
                        + "\"provider\":\"mobikwik_wallet\",\"connected\":true,\"verified\":true,\"currency_symbol\":\"₹\",\"check_balance\":75}]")
                .respond("/api/user_payment_method_by_id/8", "{\"id\":8,\"display_name\":\"Mobikwik\",\"provider\":\"mobikwik_wallet\"}");
        PaymentListActivity wallets = openMyWallets();
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(wallets), "Mobikwik").isEmpty()));
        assertTrue(Drawer.findWhole(Drawer.layout(wallets), "Connect").isEmpty());

        ListView list = (ListView) wallets.contentFragment.requireView();
        list.getChildAt(0).performLongClick();
        LocalApi.Request disconnect = api.await("/api/user_payment_method_by_id/8");
        assertNotNull(api.requests.toString(), disconnect);
        assertEquals("PUT", disconnect.method);
        assertTrue(disconnect.body, disconnect.body.contains("\"update\":\"disconnect\""));
        assertTrue(LocalApi.until(() -> Drawer.findWhole(Drawer.layout(wallets), "Connect").size() == 1));
    }

    /** A verified wallet whose balance is not to be displayed (display_balance false) lists no amount. */
    @Test
    public void aWalletThatHidesItsBalanceListsNoAmount() throws Exception {
        api.respond("/api/user_payment_methods_with_balance", "[{\"id\":8,\"display_name\":\"Mobikwik\",\"provider\":\"mobikwik_wallet\","
                + "\"connected\":true,\"verified\":true,\"display_balance\":false,\"currency_symbol\":\"₹\",\"check_balance\":75}]");
        PaymentListActivity wallets = openMyWallets();
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(wallets), "Mobikwik").isEmpty()));
        assertTrue(Drawer.find(Drawer.layout(wallets), "75").isEmpty());
    }

    /** The user's money wallet (WalletInfo, from wallets_info) is a row of My wallets with its balance; it opens the wallet page. */
    @Test
    public void theMoneyWalletsRowShowsItsBalanceAndOpensTheWalletPage() throws Exception {
        api.respond("/api/wallets_info", "{\"wallet_responses\":[{\"wallet_type\":\"oyo_money\",\"name\":\"Money\","
                        + "\"non_expiring\":200,\"expiring\":50,\"currency_symbol\":\"₹\"}]}")
                .respond("/api/user_payment_methods_with_balance", "[{\"id\":8,\"display_name\":\"Mobikwik\","
                        + "\"provider\":\"mobikwik_wallet\",\"connected\":false}]");
        PaymentListActivity wallets = openMyWallets();
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(wallets), "Money wallet").isEmpty()));
        TextView row = (TextView) Drawer.find(Drawer.layout(wallets), "Money wallet").get(0);
        assertTrue(row.getText().toString(), row.getText().toString().contains("250"));

        ListView list = (ListView) wallets.contentFragment.requireView();
        list.performItemClick(row, 0, 0);
        Intent page = shadowOf(wallets).getNextStartedActivity();
        assertEquals(WalletPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(250, ((WalletInfo) page.getParcelableExtra("oyo_wallet_details")).getBalance(), 0);
    }
}
