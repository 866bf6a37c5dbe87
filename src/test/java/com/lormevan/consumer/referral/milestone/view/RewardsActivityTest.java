package com.lormevan.consumer.referral.milestone.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.oyocoin.view.OyoCoinPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RewardsActivityTest {

    // Fields RewardsResponse, RewardsCategory and RewardsTransactionItemConfig read.
    private static final String REWARDS = "{\"category\":\"all\",\"page_title\":\"My rewards\","
            + "\"rewards_category_list\":[{\"id\":\"all\",\"name\":\"All\"},{\"id\":\"coupons\",\"name\":\"Coupons\"}],"
            + "\"current_page\":1,\"total_pages\":1,\"total_transactions\":1,"
            + "\"transaction_list\":[{\"title\":\"Welcome bonus\",\"amount\":\"100\"}]}";

    // A reward with its details (RewardDetailsInfo) and the main button's link (ReferralCtaModel).
    private static final String REWARD_WITH_DETAILS = "{\"category\":\"all\",\"page_title\":\"My rewards\","
            + "\"rewards_category_list\":[{\"id\":\"all\",\"name\":\"All\"}],\"current_page\":1,\"total_pages\":1,"
            + "\"transaction_list\":[{\"title\":\"Stay cashback\",\"amount\":\"75\",\"reward_details\":{"
            + "\"popup_title\":\"Your cashback\",\"reward_value\":\"75 coins\",\"description\":\"Use within 7 days\","
            + "\"main_cta\":{\"label\":\"See coins\",\"deeplink\":\"https://www.stays.example/oyo_coin\"}}}]}";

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

    /** Rewards opens the rewards page: the API's title, one tab per category and the first page's rewards. */
    @Test
    public void rewardsShowsTheApisCategoriesAndRewards() throws Exception {
        api.respond("/api/rewards_platform", REWARDS);
        Intent next = Drawer.tap("Rewards");
        assertEquals(RewardsActivity.class.getName(), next.getComponent().getClassName());

        RewardsActivity rewards = AppStart.open(RewardsActivity.class, next);
        LocalApi.Request request = api.await("/api/rewards_platform");
        assertNotNull(request);
        assertTrue(request.query, request.query.contains("current_page=1"));
        LocalApi.until(() -> rewards.tabLayout.getTabCount() > 0);
        View page = Drawer.layout(rewards);
        assertEquals(1, Drawer.find(page, "My rewards").size());
        assertEquals(1, Drawer.find(page, "All").size());
        assertEquals(1, Drawer.find(page, "Coupons").size());
        // The first tab shows the rewards that came with the page (the next tab loads its own).
        assertFalse(Drawer.find(page, "Welcome bonus").isEmpty());
    }

    /** A failed load shows the error in place of the page; Retry asks again and shows the page. */
    @Test
    public void aFailedLoadShowsTheErrorAndRetryLoadsThePage() throws Exception {
        RewardsActivity rewards = AppStart.open(RewardsActivity.class, Drawer.tap("Rewards"));
        assertTrue(LocalApi.until(() -> rewards.statusMessageContainer.getVisibility() == View.VISIBLE));
        assertEquals(rewards.getString(R.string.generic_error_message), rewards.statusText.getText().toString());
        assertEquals(View.GONE, rewards.detailsContainer.getVisibility());

        api.respond("/api/rewards_platform", REWARDS);
        rewards.retryText.performClick();
        assertTrue(LocalApi.until(() -> rewards.tabLayout.getTabCount() == 2));
        assertEquals(View.GONE, rewards.statusContainer.getVisibility());
        assertEquals(1, Drawer.find(Drawer.layout(rewards), "My rewards").size());
    }

    /** Tapping a reward shows its details; the details' button opens the reward's link (the coin page). */
    @Test
    public void aRewardShowsItsDetailsAndTheirButtonOpensTheLink() throws Exception {
        api.respond("/api/rewards_platform", REWARD_WITH_DETAILS);
        RewardsActivity rewards = AppStart.open(RewardsActivity.class, Drawer.tap("Rewards"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(rewards), "Stay cashback").isEmpty()));
        Drawer.click(Drawer.layout(rewards), "Stay cashback");

        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(details.isShowing());
        View card = details.getWindow().getDecorView();
        assertEquals(1, Drawer.find(card, "Your cashback").size());
        assertEquals(1, Drawer.find(card, "75 coins").size());
        assertEquals(1, Drawer.find(card, "Use within 7 days").size());
        shadowOf(rewards).clearNextStartedActivities();
        Drawer.click(card, "See coins");
        assertEquals(OyoCoinPageActivity.class.getName(),
                shadowOf(rewards).getNextStartedActivity().getComponent().getClassName());
    }
}
