package com.lormevan.consumer.rewards.offers.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;
import com.lormevan.consumer.oyocoin.view.OyoCoinPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RewardsOffersActivityTest {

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

    /** A rewards push opens the rewards page with the API's title and offers. */
    @Test
    public void aRewardsPushShowsTheApisOffers() throws Exception {
        // RewardsOffersResponse with one text widget (ReferralTextWidgetConfig).
        api.respond("/api/rewards_offers", "{\"api_meta\":\"m1\",\"page_title\":\"Your Rewards\",\"widgets\":"
                + "[{\"type\":\"ref_text\",\"data\":{\"label\":\"Earn 500 coins per stay\"}}]}");
        HomeActivityV2 home = AppStart.push("https://www.stays.example/rewards_offers");
        RewardsOffersActivity page = AppStart.open(RewardsOffersActivity.class, AppStart.started(home, RewardsOffersActivity.class));

        assertNotNull(api.await("/api/rewards_offers"));
        assertTrue(LocalApi.until(() -> Drawer.findWhole(Drawer.layout(page), "Earn 500 coins per stay").size() == 1));
        View screen = Drawer.layout(page);
        assertEquals(1, Drawer.findWhole(screen, "Your Rewards").size());
    }

    /** When the offers cannot load the page shows the error; retry asks again and shows the offers. */
    @Test
    public void aFailedLoadShowsTheErrorAndRetryLoadsTheOffers() throws Exception {
        HomeActivityV2 home = AppStart.push("https://www.stays.example/rewards_offers");
        RewardsOffersActivity page = AppStart.open(RewardsOffersActivity.class, AppStart.started(home, RewardsOffersActivity.class));
        TextView error = page.findViewById(R.id.error_message);
        assertTrue(LocalApi.until(error::isShown));
        assertEquals("Something went wrong. Please try again.", error.getText().toString());

        api.respond("/api/rewards_offers", "{\"page_title\":\"Your Rewards\",\"widgets\":"
                + "[{\"type\":\"ref_text\",\"data\":{\"label\":\"Earn 500 coins per stay\"}}]}");
        page.findViewById(R.id.retry_button).performClick();
        assertTrue(LocalApi.until(() -> Drawer.findWhole(Drawer.layout(page), "Earn 500 coins per stay").size() == 1));
        assertEquals(2, api.requests.stream().filter(request -> request.path.equals("/api/rewards_offers")).count());
        assertFalse(error.isShown());
    }

    /** A failed load shows the error without the loading indicator. */
    @Test
    public void aFailedLoadHidesTheLoadingIndicator() throws Exception {
        HomeActivityV2 home = AppStart.push("https://www.stays.example/rewards_offers");
        RewardsOffersActivity page = AppStart.open(RewardsOffersActivity.class, AppStart.started(home, RewardsOffersActivity.class));
        TextView error = page.findViewById(R.id.error_message);
        assertTrue(LocalApi.until(error::isShown));
        assertFalse(page.findViewById(R.id.loading_view).isShown());
    }

    /** The offers page shows a contest banner (RewardsContestWidgetConfig) and an invite row (ReferralImgTextCtaConfig);
     * the contest's button opens its link (the coin page). */
    @Test
    public void theContestBannerAndInviteRowShowAndTheContestButtonOpensItsLink() throws Exception {
        api.respond("/api/rewards_offers", "{\"page_title\":\"Your Rewards\",\"widgets\":["
                + "{\"type\":\"contest_banner\",\"data\":{\"title\":\"Weekly contest\",\"sub_title\":\"Win 1000 coins\","
                + "\"cta\":{\"label\":\"Join now\",\"deeplink\":\"https://www.stays.example/oyo_coin\"}}},"
                + "{\"type\":\"img_text_cta\",\"data\":{\"label\":\"Invite friends to stay\"}}]}");
        HomeActivityV2 home = AppStart.push("https://www.stays.example/rewards_offers");
        RewardsOffersActivity page = AppStart.open(RewardsOffersActivity.class, AppStart.started(home, RewardsOffersActivity.class));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(page), "Weekly contest").isEmpty()));
        View screen = Drawer.layout(page);
        assertEquals(1, Drawer.find(screen, "Win 1000 coins").size());
        assertEquals(1, Drawer.find(screen, "Invite friends to stay").size());

        shadowOf(page).clearNextStartedActivities();
        Drawer.click(screen, "Join now");
        assertEquals(OyoCoinPageActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** The referral summary (ReferralSummaryWidgetConfig) shows a share button for the installed app it names;
     * a tap shares the invite with that app. */
    @Test
    public void theReferralSummarysShareButtonSharesTheInviteWithItsApp() throws Exception {
        PackageInfo chat = new PackageInfo();
        chat.packageName = "com.whatsapp";
        chat.applicationInfo = new ApplicationInfo();
        chat.applicationInfo.packageName = "com.whatsapp";
        chat.applicationInfo.enabled = true;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(chat);
        api.respond("/api/rewards_offers", "{\"page_title\":\"Your Rewards\",\"widgets\":[{\"type\":\"referral_summary\","
                + "\"data\":{\"share_app\":[{\"app_id\":\"com.whatsapp\",\"label\":\"Share on chat\",\"invite_desc\":\"Use ASHA50\"}]}}]}");
        HomeActivityV2 home = AppStart.push("https://www.stays.example/rewards_offers");
        RewardsOffersActivity page = AppStart.open(RewardsOffersActivity.class, AppStart.started(home, RewardsOffersActivity.class));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(page), "Share on chat").isEmpty()));

        shadowOf(page).clearNextStartedActivities();
        Drawer.click(Drawer.layout(page), "Share on chat");
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("Use ASHA50", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The referral summary's milestone highlights (ref_milestone_highlights, milestone_state) show their label and progress. */
    @Test
    public void theReferralSummarysMilestonesShowTheirProgress() throws Exception {
        api.respond("/api/rewards_offers", "{\"page_title\":\"Your Rewards\",\"widgets\":[{\"type\":\"referral_summary\","
                + "\"data\":{\"ref_milestone_highlights\":[{\"type\":\"milestone_state\",\"label\":\"Friends who stayed\","
                + "\"achievement\":{\"type\":\"progress\",\"achieved\":2,\"target\":5}}]}}]}");
        HomeActivityV2 home = AppStart.push("https://www.stays.example/rewards_offers");
        RewardsOffersActivity page = AppStart.open(RewardsOffersActivity.class, AppStart.started(home, RewardsOffersActivity.class));
        assertNotNull(api.await("/api/rewards_offers"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(page), "Friends who stayed").isEmpty()));
        assertTrue(Drawer.find(Drawer.layout(page), "/5").get(0).isShown());
    }

    /** The toolbar's CTA (nav_cta) shows its notification badge; a tap opens its link and clears the badge. */
    @Test
    public void theToolbarsCtaShowsItsBadgeAndOpensItsLink() throws Exception {
        api.respond("/api/rewards_offers", "{\"page_title\":\"Your Rewards\",\"nav_cta\":{\"deeplink\":"
                + "\"https://www.stays.example/oyo_coin\",\"notification\":{\"enabled\":true}},\"widgets\":"
                + "[{\"type\":\"ref_text\",\"data\":{\"label\":\"Earn 500 coins per stay\"}}]}");
        HomeActivityV2 home = AppStart.push("https://www.stays.example/rewards_offers");
        RewardsOffersActivity page = AppStart.open(RewardsOffersActivity.class, AppStart.started(home, RewardsOffersActivity.class));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(page), "Earn 500 coins per stay").isEmpty()));
        View badge = page.findViewById(R.id.notification_badge);
        assertTrue(badge.isShown());

        shadowOf(page).clearNextStartedActivities();
        page.findViewById(R.id.cta_icon).performClick();
        assertEquals(OyoCoinPageActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertFalse(badge.isShown());
    }

    /** A full image offer (ReferralFullImageConfig) opens its link when tapped. */
    @Test
    public void aTappedFullImageOpensItsLink() throws Exception {
        api.respond("/api/rewards_offers", "{\"page_title\":\"Your Rewards\",\"widgets\":[{\"type\":\"ref_full_image\","
                + "\"data\":{\"url\":\"\",\"aspect_ratio\":0.5,\"deeplink\":\"https://www.stays.example/oyo_coin\"}}]}");
        HomeActivityV2 home = AppStart.push("https://www.stays.example/rewards_offers");
        RewardsOffersActivity page = AppStart.open(RewardsOffersActivity.class, AppStart.started(home, RewardsOffersActivity.class));
        RecyclerView list = page.findViewById(R.id.rv_offers);
        assertTrue(LocalApi.until(() -> Drawer.layout(page) != null && list.getChildCount() == 1));

        shadowOf(page).clearNextStartedActivities();
        list.getChildAt(0).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(OyoCoinPageActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A text offer with a link (ReferralTextWidgetConfig's deeplink) opens it when tapped. */
    @Test
    public void aTappedTextOfferOpensItsLink() throws Exception {
        api.respond("/api/rewards_offers", "{\"page_title\":\"Your Rewards\",\"widgets\":[{\"type\":\"ref_text\","
                + "\"deeplink\":\"https://www.stays.example/oyo_coin\",\"data\":{\"label\":\"See your coins\"}}]}");
        HomeActivityV2 home = AppStart.push("https://www.stays.example/rewards_offers");
        RewardsOffersActivity page = AppStart.open(RewardsOffersActivity.class, AppStart.started(home, RewardsOffersActivity.class));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(page), "See your coins").isEmpty()));

        shadowOf(page).clearNextStartedActivities();
        Drawer.click(Drawer.layout(page), "See your coins");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(OyoCoinPageActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A widget's FAQ link opens the page's FAQs, which the page's support API answers. */
    @Test
    public void aFaqLinkShowsTheRewardsFaqs() throws Exception {
        api.respond("/api/rewards_offers", "{\"page_title\":\"Your Rewards\",\"widgets\":[{\"type\":\"ref_text\","
                + "\"deeplink\":\"https://www.stays.example/rewards_offers/faq\",\"data\":{\"label\":\"Questions?\"}}]}");
        api.respond("/api/reward_api_offer_page_support", "{\"faqs\":[{\"title\":\"How do I earn coins?\",\"description\":\"Stay and refer\"}]}");
        HomeActivityV2 home = AppStart.push("https://www.stays.example/rewards_offers");
        RewardsOffersActivity page = AppStart.open(RewardsOffersActivity.class, AppStart.started(home, RewardsOffersActivity.class));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(page), "Questions?").isEmpty()));

        Drawer.click(Drawer.layout(page), "Questions?");
        LocalApi.Request request = api.await("/api/reward_api_offer_page_support");
        assertNotNull(request);
        assertTrue(request.query, request.query.contains("faq=true"));
        Dialog faqs = ShadowDialog.getLatestDialog();
        assertTrue(LocalApi.until(() -> !Drawer.find(faqs.getWindow().getDecorView(), "How do I earn coins?").isEmpty()));
    }

    /** The referral summary's banner shares its message with its link (the banner's cta_message and deeplink). */
    @Test
    public void theReferralSummarysBannerSharesItsMessage() throws Exception {
        ComponentName chat = new ComponentName("com.chat.example", "com.chat.example.Share");
        IntentFilter text = new IntentFilter(Intent.ACTION_SEND);
        text.addCategory(Intent.CATEGORY_DEFAULT);
        text.addDataType("text/plain");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(chat);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(chat, text);
        api.respond("/api/rewards_offers", "{\"page_title\":\"Your Rewards\",\"widgets\":[{\"type\":\"referral_summary\","
                + "\"data\":{\"banner\":{\"url\":\"\",\"aspect_ratio\":0.5,\"deeplink\":\"https://www.stays.example/r/ASHA50\","
                + "\"cta_message\":\"Stay with my code\"}}}]}");
        HomeActivityV2 home = AppStart.push("https://www.stays.example/rewards_offers");
        RewardsOffersActivity page = AppStart.open(RewardsOffersActivity.class, AppStart.started(home, RewardsOffersActivity.class));
        assertTrue(LocalApi.until(() -> Drawer.layout(page).findViewById(R.id.rewards_ref_summary_banner_view) != null
                && page.findViewById(R.id.rewards_ref_summary_banner_view).isShown()));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        page.findViewById(R.id.rewards_ref_summary_banner_view).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(chooser);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Stay with my code\nhttps://www.stays.example/r/ASHA50", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A widget's close link (…/close) closes the page. */
    @Test
    public void aCloseLinkClosesThePage() throws Exception {
        api.respond("/api/rewards_offers", "{\"page_title\":\"Your Rewards\",\"widgets\":[{\"type\":\"ref_text\","
                + "\"deeplink\":\"https://www.stays.example/rewards_offers/close\",\"data\":{\"label\":\"Maybe later\"}}]}");
        HomeActivityV2 home = AppStart.push("https://www.stays.example/rewards_offers");
        RewardsOffersActivity page = AppStart.open(RewardsOffersActivity.class, AppStart.started(home, RewardsOffersActivity.class));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(page), "Maybe later").isEmpty()));

        Drawer.click(Drawer.layout(page), "Maybe later");
        assertTrue(page.isFinishing());
    }
}
