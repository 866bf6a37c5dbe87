package com.lormevan.consumer.referral.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AbConfigManager;

@RunWith(RobolectricTestRunner.class)
public class ReferralActivityTest {

    private final LocalApi api = new LocalApi();

    @Before
    public void startApi() throws Exception {
        api.start();
    }

    @After
    public void stopApi() {
        api.stop();
        AppStart.signOut();
        // The next test's app starts without app_init's flags.
        AbConfigManager.getInstance().setVersionInfo(null);
        AbConfigManager.abData = null;
    }

    /** app_init's A/B flags with the milestone page (srma, on by default) off: the page shows the referral card. */
    static final String NO_MILESTONES = "{\"locale\":\"en\",\"ab_service_data\":{\"config\":\"t|srma:false\"}}";

    /** Invite & Earn opens the referral page with the user's code and offer from the API. */
    @Test
    public void inviteAndEarnShowsTheApisCodeAndOffer() throws Exception {
        api.respond("/api/app_init", NO_MILESTONES);
        // Fields ReferralResponse and ReferralData read.
        api.respond("/api/referral", "{\"code\":\"ASHA50\",\"link\":\"https://www.stays.example/r/ASHA50\","
                + "\"referral_data\":{\"invite_earn_page_msg\":\"Invite friends and earn 500\"}}");
        Intent next = Drawer.tap("Invite & Earn");
        assertEquals(ReferralActivity.class.getName(), next.getComponent().getClassName());

        ReferralActivity referral = AppStart.open(ReferralActivity.class, next);
        assertNotNull(api.await("/api/referral"));
        LocalApi.until(() -> !Drawer.find(Drawer.layout(referral), "ASHA50").isEmpty());
        View page = Drawer.layout(referral);
        assertEquals(1, Drawer.find(page, "ASHA50").size());
        assertEquals(1, Drawer.find(page, "Invite friends and earn 500").size());
    }

    /** With app_init's invite-and-earn page on (spri), the page shows the API's share widget; its button shares the invite with that app. */
    @Test
    public void theInviteAndEarnPageSharesTheInviteWithTheWidgetsApp() throws Exception {
        ComponentName chat = new ComponentName("com.whatsapp", "com.whatsapp.ShareActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(chat);
        api.respond("/api/app_init", "{\"locale\":\"en\",\"ab_service_data\":{\"config\":\"t|spri:true|srma:false\"}}");
        // InviteAndEarnWidgetsResponse: a share_app_action widget of ShareAppsWidgetsConfig.
        api.respond("/api/invite_earn", "{\"widgets\":[{\"type\":\"share_app_action\",\"data\":[{\"app_id\":\"com.whatsapp\","
                + "\"invite_title\":\"Join me\",\"invite_desc\":\"Use ASHA50\",\"disp_text\":\"Share on chat\"}]}]}");
        ReferralActivity referral = AppStart.open(ReferralActivity.class, Drawer.tap("Invite & Earn"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(referral), "Share on chat").isEmpty()));
        shadowOf(referral).clearNextStartedActivities();

        referral.findViewById(R.id.referral_button).performClick();
        Intent share = shadowOf(referral).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("Use ASHA50", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** With no referral from the API the page asks once more, then shows its error in place of the card. */
    @Test
    public void aFailedLoadIsRetriedOnceThenShowsTheError() throws Exception {
        api.respond("/api/app_init", NO_MILESTONES);
        Intent next = Drawer.tap("Invite & Earn");
        long asked = referralRequests();
        ReferralActivity referral = AppStart.open(ReferralActivity.class, next);
        View error = referral.contentLayout.findViewById(R.id.error_msg);
        assertTrue(LocalApi.until(error::isShown));
        // Both the page's fragment and its share view start the presenter: the second start's request may replace
        // the first before it is sent, and the error may show before the retry's request comes.
        assertTrue(LocalApi.until(() -> referralRequests() - asked >= 2));
        assertTrue(Drawer.find(Drawer.layout(referral), "ASHA50").isEmpty());
    }

    /** Without the contacts permission the referral card's invite button asks for it; once granted, the contacts page opens. */
    @Test
    public void theInviteButtonAsksForTheContactsPermissionThenOpensTheContacts() throws Exception {
        api.respond("/api/app_init", NO_MILESTONES);
        api.respond("/api/referral", "{\"code\":\"ASHA50\",\"referral_data\":{\"invite_earn_page_msg\":\"Invite friends\"}}");
        ReferralActivity referral = AppStart.open(ReferralActivity.class, Drawer.tap("Invite & Earn"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(referral), "ASHA50").isEmpty()));
        shadowOf(referral).clearNextStartedActivities();

        referral.findViewById(R.id.referral_button).performClick();
        assertEquals(135, shadowOf(referral).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        referral.onRequestPermissionsResult(135, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{0});
        assertEquals(ContactsInviteActivity.class.getName(), shadowOf(referral).getNextStartedActivity().getComponent().getClassName());
    }

    /** With app_init's phonebook referral page on (pbr1), the page's invite_contact row shows; its button asks for the contacts permission. */
    @Test
    public void thePhonebookPagesInviteRowAsksForTheContactsPermission() throws Exception {
        api.respond("/api/app_init", "{\"locale\":\"en\",\"ab_service_data\":{\"config\":\"t|pbr1:true\"}}");
        // ReferralPageResponse's widgets: an InviteContactConfig (InviteContactData and its cta).
        api.respond("/api/phonebook_referral", "{\"page_title\":\"Invite\",\"widgets\":[{\"type\":\"invite_contact\",\"data\":{"
                + "\"boundary_visibility\":\"none\",\"label\":\"Invite your friends\",\"cta\":{\"label\":\"Invite contacts\"}}}]}");
        ReferralActivity referral = AppStart.open(ReferralActivity.class, Drawer.tap("Invite & Earn"));
        assertTrue(LocalApi.until(() -> Drawer.findWhole(Drawer.layout(referral), "Invite contacts").size() == 1
                && Drawer.findWhole(Drawer.layout(referral), "Invite contacts").get(0).isShown()));

        Drawer.click(Drawer.layout(referral), "Invite contacts");
        assertEquals(135, shadowOf(referral).getLastRequestedPermission().requestCode);
    }

    /** The referral card says how much more the wallet can take from invites: its redeemable limit less what it holds. */
    @Test
    public void theReferralCardShowsWhatInvitesCanStillEarn() throws Exception {
        api.respond("/api/app_init", NO_MILESTONES);
        api.respond("/api/referral", "{\"code\":\"ASHA50\",\"referral_data\":{\"invite_earn_page_msg\":\"Invite friends\"}}");
        // WalletInfo's redeemable_expirable_limit and redeemable_expirable_balance.
        api.respond("/api/wallet_balance", "{\"currency_symbol\":\"$\",\"redeemable_expirable_limit\":500,\"redeemable_expirable_balance\":200}");
        ReferralActivity referral = AppStart.open(ReferralActivity.class, Drawer.tap("Invite & Earn"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(referral), "Invite friends and earn").isEmpty()));
        TextView limit = referral.findViewById(R.id.earn_limit_msg);
        assertEquals("Invite friends and earn $300", limit.getText().toString());
        assertTrue(limit.isShown());
    }

    /** With app_init's milestone flag at its default, Invite & Earn shows the milestone page: its title and widgets from the API. */
    @Test
    public void inviteAndEarnShowsTheMilestonePage() throws Exception {
        // ReferralMilestoneResponse's title and a ref_code widget (ReferralCodeWidgetConfig).
        api.respond("/api/referral_milestone", "{\"page_title\":\"Refer and earn\",\"widgets\":[{\"type\":\"ref_code\","
                + "\"data\":{\"label\":\"Your code\",\"code\":\"MILE50\"}}]}");
        ReferralActivity referral = AppStart.open(ReferralActivity.class, Drawer.tap("Invite & Earn"));
        assertNotNull(api.await("/api/referral_milestone"));

        assertTrue(LocalApi.until(() -> Drawer.findWhole(Drawer.layout(referral), "MILE50").size() == 1));
        assertTrue(Drawer.findWhole(Drawer.layout(referral), "MILE50").get(0).isShown());
        assertEquals("Refer and earn", referral.toolbarTitle.getText().toString());
    }

    /** The milestone page's share footer (share_app_action): its contacts button, with the permission held, opens the contacts page. */
    @Test
    public void theMilestonePagesContactsButtonOpensTheContacts() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // ReferralShareAppData's list of ShareAppsWidgetsConfig.
        api.respond("/api/referral_milestone", "{\"page_title\":\"Refer and earn\",\"widgets\":[],\"footer\":{\"type\":\"share_app_action\","
                + "\"data\":{\"data\":[{\"app_id\":\"contact\",\"ic_link\":\"http://127.0.0.1:8080/contacts.png\"}]}}}");
        ReferralActivity referral = AppStart.open(ReferralActivity.class, Drawer.tap("Invite & Earn"));
        View contacts = referral.findViewById(R.id.uiv_main_app);
        assertTrue(LocalApi.until(contacts::isShown));
        shadowOf(referral).clearNextStartedActivities();

        contacts.performClick();
        assertEquals(ContactsInviteActivity.class.getName(), shadowOf(referral).getNextStartedActivity().getComponent().getClassName());
    }

    private long referralRequests() {
        return api.requests.stream().filter(request -> request.path.equals("/api/referral")).count();
    }
}
