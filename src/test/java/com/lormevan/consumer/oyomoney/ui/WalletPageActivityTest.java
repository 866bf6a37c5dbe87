package com.lormevan.consumer.oyomoney.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.WebviewActivity;
import com.lormevan.consumer.referral.ui.ReferralActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletPageActivityTest {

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

    /** Starts the app signed in and taps Wallet in the home drawer. */
    private WalletPageActivity openFromDrawer() throws Exception {
        Intent next = Drawer.tap("Wallet");
        assertEquals(WalletPageActivity.class.getName(), next.getComponent().getClassName());
        return AppStart.open(WalletPageActivity.class, next);
    }

    /** Wallet from the home drawer shows the balance the API returns. */
    @Test
    public void walletFromTheDrawerShowsTheBalance() throws Exception {
        // WalletInfo's expiring and non-expiring parts and its currency symbol.
        api.respond("/api/wallet_balance", "{\"non_expiring\":200,\"expiring\":50,\"currency_symbol\":\"$\"}");
        WalletPageActivity wallet = openFromDrawer();

        assertNotNull(api.await("/api/wallet_balance"));
        LocalApi.until(() -> Drawer.findWhole(Drawer.layout(wallet), "$ 250.0").size() == 1);
        assertEquals(1, Drawer.findWhole(Drawer.layout(wallet), "$ 250.0").size());
    }

    /** A failed balance request tells the user so, and the page shows no balance. */
    @Test
    public void aFailedBalanceRequestShowsTheError() throws Exception {
        WalletPageActivity wallet = openFromDrawer();

        assertNotNull(api.await("/api/wallet_balance"));
        LocalApi.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
        assertEquals("", wallet.balanceView.getText().toString());
    }

    /** Share tapped before the referral has loaded asks for it again, and the share button is back on once it arrives. */
    @Test
    public void shareWaitsForTheReferralAndTurnsTheButtonBackOn() throws Exception {
        api.respond("/api/wallet_balance", "{\"non_expiring\":200,\"expiring\":50,\"currency_symbol\":\"$\"}");
        WalletPageActivity wallet = openFromDrawer();
        assertNotNull(api.await("/api/referral"));
        LocalApi.until(() -> Drawer.findWhole(Drawer.layout(wallet), "$ 250.0").size() == 1);

        // ReferralResponse's invite messages.
        api.respond("/api/referral", "{\"referral_data\":{\"invite_messages\":{\"im_message\":{\"message\":\"Use AB12\"}}}}");
        View share = wallet.findViewById(R.id.share);
        share.performClick();
        assertFalse(share.isEnabled());
        assertTrue(LocalApi.until(() -> api.requests.stream().filter(r -> r.path.equals("/api/referral")).count() == 2));
        assertTrue(LocalApi.until(share::isEnabled));
    }

    /** A wallet with no FAQ link (cta_info) offers no FAQs button, which had nothing to open. */
    @Test
    public void aWalletWithNoFaqLinkShowsNoFaqs() throws Exception {
        api.respond("/api/wallet_balance", "{\"non_expiring\":200,\"currency_symbol\":\"$\"}");
        WalletPageActivity wallet = openFromDrawer();
        assertTrue(LocalApi.until(() -> Drawer.findWhole(Drawer.layout(wallet), "$ 200.0").size() == 1));

        assertTrue(Drawer.find(Drawer.layout(wallet), wallet.getString(R.string.faqs)).isEmpty());
    }

    /** FAQs opens the wallet's FAQ link (its cta_info), and Refer & Earn the referral page. */
    @Test
    public void faqsOpensTheWalletsLinkAndReferAndEarnTheReferralPage() throws Exception {
        api.respond("/api/wallet_balance", "{\"non_expiring\":200,\"currency_symbol\":\"$\","
                + "\"cta_info\":{\"title\":\"FAQs\",\"action_url\":\"https://www.stays.example/faq\"}}");
        WalletPageActivity wallet = openFromDrawer();
        assertTrue(LocalApi.until(() -> Drawer.findWhole(Drawer.layout(wallet), "$ 200.0").size() == 1));
        shadowOf(wallet).clearNextStartedActivities();

        Drawer.click(Drawer.layout(wallet), wallet.getString(R.string.faqs));
        Intent faq = shadowOf(wallet).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), faq.getComponent().getClassName());
        assertTrue(faq.getStringExtra("url"), faq.getStringExtra("url").contains("/faq"));

        Drawer.click(Drawer.layout(wallet), wallet.getString(R.string.wallet_refer_and_earn));
        assertEquals(ReferralActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    /** Share tapped while the referral can't be had: once its request fails, the loader goes and Share may be tapped again. */
    @Test
    public void aFailedReferralForShareLetsTheUserTryAgain() throws Exception {
        api.respond("/api/wallet_balance", "{\"non_expiring\":200,\"currency_symbol\":\"$\"}");
        WalletPageActivity wallet = openFromDrawer();
        assertTrue(LocalApi.until(() -> Drawer.findWhole(Drawer.layout(wallet), "$ 200.0").size() == 1));

        View share = wallet.findViewById(R.id.share);
        share.performClick();
        assertTrue(wallet.progressDialog.isShowing());
        assertTrue(LocalApi.until(() -> api.requests.stream().filter(r -> r.path.equals("/api/referral")).count() == 2));
        assertTrue(LocalApi.until(share::isEnabled));
        assertFalse(wallet.progressDialog.isShowing());
    }
}
