package com.lormevan.consumer.referral.milestone.view;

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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardsActivityTest {

    // Fields RewardsResponse, RewardsCategory and RewardsTransactionItemConfig read.
    private static final String REWARDS = "{\"category\":\"all\",\"page_title\":\"My rewards\","
            + "\"rewards_category_list\":[{\"id\":\"all\",\"name\":\"All\"},{\"id\":\"coupons\",\"name\":\"Coupons\"}],"
            + "\"current_page\":1,\"total_pages\":1,\"total_transactions\":1,"
            + "\"transaction_list\":[{\"title\":\"Welcome bonus\",\"amount\":\"100\"}]}";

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
}
