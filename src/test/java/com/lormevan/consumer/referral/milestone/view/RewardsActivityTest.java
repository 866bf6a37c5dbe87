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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardsActivityTest {

    private final LocalApi api = new LocalApi();

    @Before
    public void startApi() throws Exception {
        // Fields RewardsResponse, RewardsCategory and RewardsTransactionItemConfig read.
        api.respond("/api/rewards_platform", "{\"category\":\"all\",\"page_title\":\"My rewards\","
                + "\"rewards_category_list\":[{\"id\":\"all\",\"name\":\"All\"},{\"id\":\"coupons\",\"name\":\"Coupons\"}],"
                + "\"current_page\":1,\"total_pages\":1,\"total_transactions\":1,"
                + "\"transaction_list\":[{\"title\":\"Welcome bonus\",\"amount\":\"100\"}]}")
                .start();
    }

    @After
    public void stopApi() {
        api.stop();
        AppStart.signOut();
    }

    /** Rewards opens the rewards page: the API's title, one tab per category and the first page's rewards. */
    @Test
    public void rewardsShowsTheApisCategoriesAndRewards() throws Exception {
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
}
