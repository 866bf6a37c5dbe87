package com.lormevan.consumer.referral.milestone.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;
import com.lormevan.consumer.oyocoin.view.OyoCoinPageActivity;
import com.lormevan.consumer.referral.milestone.widgets.model.RewardsTransactionItemConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CtaOptionsDialog;
import unnamed.RewardsCategoryFragment;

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

    // Two pages of the "all" category with two filters (RewardsFilter); the "coupons" category's own page.
    private static final String PAGED = "{\"category\":\"all\",\"page_title\":\"My rewards\","
            + "\"rewards_category_list\":[{\"id\":\"all\",\"name\":\"All\"},{\"id\":\"coupons\",\"name\":\"Coupons\"}],"
            + "\"filters\":[{\"type\":\"earned\",\"title\":\"Earned\"},{\"type\":\"spent\",\"title\":\"Spent\"}],"
            + "\"current_page\":1,\"total_pages\":2,\"transaction_list\":[{\"title\":\"Welcome bonus\",\"amount\":\"100\"}]}";
    private static final String PAGE_TWO = "{\"category\":\"all\",\"rewards_category_list\":[{\"id\":\"all\",\"name\":\"All\"}],"
            + "\"current_page\":2,\"total_pages\":2,\"transaction_list\":[{\"title\":\"Older cashback\",\"amount\":\"30\"}]}";
    private static final String COUPONS = "{\"category\":\"coupons\",\"rewards_category_list\":[{\"id\":\"coupons\",\"name\":\"Coupons\"}],"
            + "\"current_page\":1,\"total_pages\":1,\"transaction_list\":[{\"title\":\"Coupon FLAT50\",\"amount\":\"50\"}]}";
    private static final String EARNED = "{\"category\":\"all\",\"rewards_category_list\":[{\"id\":\"all\",\"name\":\"All\"}],"
            + "\"filters\":[{\"type\":\"earned\",\"title\":\"Earned\",\"is_selected\":true},{\"type\":\"spent\",\"title\":\"Spent\"}],"
            + "\"current_page\":1,\"total_pages\":1,\"transaction_list\":[{\"title\":\"Referral bonus\",\"amount\":\"200\"}]}";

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
        // The first tab shows the rewards that came with the page (the next tab loads its own).
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(rewards), "Welcome bonus").isEmpty()));
        View page = Drawer.layout(rewards);
        assertEquals(1, Drawer.find(page, "My rewards").size());
        assertEquals(1, Drawer.find(page, "All").size());
        assertEquals(1, Drawer.find(page, "Coupons").size());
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

    private RewardsActivity openPaged() throws Exception {
        api.respond("/api/rewards_platform", PAGED);
        RewardsActivity rewards = AppStart.open(RewardsActivity.class, Drawer.tap("Rewards"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(rewards), "Welcome bonus").isEmpty()));
        return rewards;
    }

    /** The second tab loads its own category and shows its rewards. */
    @Test
    public void aTappedTabLoadsItsCategory() throws Exception {
        api.respond("/api/rewards_platform?category_id=coupons", COUPONS);
        RewardsActivity rewards = openPaged();
        rewards.tabLayout.getTabAt(1).select();
        assertEquals(1, rewards.viewPager.getCurrentItem());
        assertTrue(LocalApi.until(() -> rewards.pagerAdapter.pages.get(1) != null
                && !Drawer.find(rewards.pagerAdapter.pages.get(1).getView(), "Coupon FLAT50").isEmpty()));
        assertTrue(api.requests.stream().anyMatch(r -> r.query != null && r.query.contains("category_id=coupons")
                && r.query.contains("current_page=1")));
    }

    /** At the end of the list the next page is asked for and added below the first. */
    @Test
    public void theListsEndLoadsTheNextPage() throws Exception {
        api.respond("/api/rewards_platform?current_page=2", PAGE_TWO);
        RewardsActivity rewards = openPaged();
        RecyclerView list = rewards.pagerAdapter.pages.get(0).listView;
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(rewards), "Older cashback").isEmpty()));
        assertFalse(Drawer.find(Drawer.layout(rewards), "Welcome bonus").isEmpty());
        assertEquals(1, api.requests.stream().filter(r -> r.query != null && r.query.contains("current_page=2")
                && r.query.contains("category_id=all")).count());
    }

    /** A tapped filter loads the category's first page for it and shows what it answers. */
    @Test
    public void aTappedFilterReloadsTheFilteredList() throws Exception {
        RewardsActivity rewards = openPaged();
        api.respond("/api/rewards_platform?transaction_filters=earned", EARNED);
        View page = rewards.pagerAdapter.pages.get(0).getView();
        Drawer.click(page, "Earned");
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(rewards), "Referral bonus").isEmpty()));
        assertTrue(api.requests.stream().anyMatch(r -> r.query != null && r.query.contains("category_id=all")
                && r.query.contains("transaction_filters=earned") && r.query.contains("current_page=1")));
        assertFalse(Drawer.find(page, "Spent").isEmpty());
    }

    /** The title's contest options (top_right_cta's cta_options): a picked contest reloads the page with its contest_id. */
    @Test
    public void aContestPickedFromTheTitleReloadsThePageForIt() throws Exception {
        api.respond("/api/rewards_platform", "{\"category\":\"all\",\"page_title\":\"My rewards\","
                + "\"top_right_cta\":{\"cta_options\":[{\"contest_id\":\"c1\",\"title\":\"Summer contest\"}]},"
                + "\"rewards_category_list\":[{\"id\":\"all\",\"name\":\"All\"}],\"current_page\":1,\"total_pages\":1,"
                + "\"transaction_list\":[{\"title\":\"Welcome bonus\",\"amount\":\"100\"}]}");
        api.respond("/api/rewards_platform?contest_id=c1", "{\"category\":\"all\",\"page_title\":\"Summer contest\","
                + "\"rewards_category_list\":[{\"id\":\"all\",\"name\":\"All\"}],\"current_page\":1,\"total_pages\":1,"
                + "\"transaction_list\":[{\"title\":\"Contest prize\",\"amount\":\"500\"}]}");
        RewardsActivity rewards = AppStart.open(RewardsActivity.class, Drawer.tap("Rewards"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(rewards), "Welcome bonus").isEmpty()));
        assertEquals(View.VISIBLE, rewards.downArrow.getVisibility());

        rewards.titleLayout.performClick();
        AppStart.idle(1);
        CtaOptionsDialog options = (CtaOptionsDialog) rewards.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CtaOptionsDialog).findFirst().orElse(null);
        assertNotNull(options);
        Drawer.click(options.getView(), "Summer contest");
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(rewards), "Contest prize").isEmpty()));
        assertEquals("Summer contest", rewards.toolbarTitle.getText().toString());
    }

    /** A picked contest whose page fails to load: Retry asks for that contest again, and the title of its page
     * (no contest options) does nothing when tapped. */
    @Test
    public void retryAfterAPickedContestFailsLoadsThatContest() throws Exception {
        api.respond("/api/rewards_platform", "{\"category\":\"all\",\"page_title\":\"My rewards\","
                + "\"top_right_cta\":{\"cta_options\":[{\"contest_id\":\"c1\",\"title\":\"Summer contest\"}]},"
                + "\"rewards_category_list\":[{\"id\":\"all\",\"name\":\"All\"}],\"current_page\":1,\"total_pages\":1,"
                + "\"transaction_list\":[{\"title\":\"Welcome bonus\",\"amount\":\"100\"}]}");
        api.respond("/api/rewards_platform?contest_id=c1", "not json");
        RewardsActivity rewards = AppStart.open(RewardsActivity.class, Drawer.tap("Rewards"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(rewards), "Welcome bonus").isEmpty()));
        rewards.titleLayout.performClick();
        AppStart.idle(1);
        CtaOptionsDialog options = (CtaOptionsDialog) rewards.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CtaOptionsDialog).findFirst().orElse(null);
        Drawer.click(options.getView(), "Summer contest");
        assertTrue(LocalApi.until(() -> rewards.statusMessageContainer.getVisibility() == View.VISIBLE));

        api.respond("/api/rewards_platform?contest_id=c1", "{\"category\":\"all\",\"page_title\":\"Summer contest\","
                + "\"rewards_category_list\":[{\"id\":\"all\",\"name\":\"All\"}],\"current_page\":1,\"total_pages\":1,"
                + "\"transaction_list\":[{\"title\":\"Contest prize\",\"amount\":\"500\"}]}");
        rewards.retryText.performClick();
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(rewards), "Contest prize").isEmpty()));
        assertEquals("Summer contest", rewards.toolbarTitle.getText().toString());
        rewards.titleLayout.performClick();
        AppStart.idle(1);
        assertFalse(rewards.isFinishing());
    }

    private RewardsActivity openWith(String transaction) throws Exception {
        api.respond("/api/rewards_platform", "{\"category\":\"all\",\"page_title\":\"My rewards\","
                + "\"rewards_category_list\":[{\"id\":\"all\",\"name\":\"All\"}],\"current_page\":1,\"total_pages\":1,"
                + "\"transaction_list\":[" + transaction + "]}");
        RewardsActivity rewards = AppStart.open(RewardsActivity.class, Drawer.tap("Rewards"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(rewards), "Friend's stay").isEmpty()));
        return rewards;
    }

    /** A pending reward's button (button_text, button_enabled) shares its message, to remind the friend. */
    @Test
    public void aPendingRewardsButtonSharesItsMessage() throws Exception {
        RewardsActivity rewards = openWith("{\"title\":\"Friend's stay\",\"amount\":\"200\",\"button_text\":\"Remind\","
                + "\"button_enabled\":true,\"message\":\"Book your stay with my code\"}");
        ComponentName chat = new ComponentName("com.chat.example", "com.chat.example.Share");
        IntentFilter text = new IntentFilter(Intent.ACTION_SEND);
        text.addCategory(Intent.CATEGORY_DEFAULT);
        text.addDataType("text/plain");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(chat);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(chat, text);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Drawer.click(Drawer.layout(rewards), "Remind");
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("Book your stay with my code", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A reward's code (its cta) is copied when tapped. */
    @Test
    public void aRewardsCodeIsCopied() throws Exception {
        RewardsActivity rewards = openWith("{\"title\":\"Friend's stay\",\"amount\":\"200\","
                + "\"cta\":{\"label\":\"Copy FLAT50\",\"deeplink\":\"FLAT50\"}}");
        Drawer.click(Drawer.layout(rewards), "Copy FLAT50");
        ClipboardManager clipboard = (ClipboardManager) rewards.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("FLAT50", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** A filter whose list fails to load is turned off again in the filter bar's config, and the rewards shown stay. */
    @Test
    public void aFilterThatFailsToLoadIsTurnedBackOff() throws Exception {
        RewardsActivity rewards = openPaged();
        api.respond("/api/rewards_platform?transaction_filters=earned", "not json");
        RewardsCategoryFragment first = rewards.pagerAdapter.pages.get(0);
        Drawer.click(first.getView(), "Earned");
        // The bar may come back first from the next page's answer, shown before the tap; the failure then turns the filter off.
        assertTrue(LocalApi.until(() -> first.filterConfig != null && !first.filterConfig.getFilters().get(0).isFilterSelected()));
        assertTrue(api.requests.stream().anyMatch(r -> r.query != null && r.query.contains("transaction_filters=earned")));

        assertTrue(first.widgets.stream().anyMatch(w -> w instanceof RewardsTransactionItemConfig
                && "Welcome bonus".equals(((RewardsTransactionItemConfig) w).getTitle())));
    }

    /** A category with no rewards shows the API's empty view texts. */
    @Test
    public void aCategoryWithNoRewardsShowsTheEmptyView() throws Exception {
        api.respond("/api/rewards_platform?category_id=coupons", "{\"category\":\"coupons\",\"rewards_category_list\":"
                + "[{\"id\":\"coupons\",\"name\":\"Coupons\"}],\"current_page\":1,\"total_pages\":1,\"transaction_list\":[],"
                + "\"empty_view_title\":\"No coupons yet\",\"empty_view_subtitle\":\"Refer a friend to earn one\"}");
        RewardsActivity rewards = openPaged();
        rewards.tabLayout.getTabAt(1).select();
        assertTrue(LocalApi.until(() -> rewards.pagerAdapter.pages.get(1) != null
                && rewards.pagerAdapter.pages.get(1).messageView.isShown()));
        assertEquals("No coupons yet\nRefer a friend to earn one", rewards.pagerAdapter.pages.get(1).messageView.getText().toString());
    }

    /** A rewards link naming a category and a contest (rewards/coupons?contest_id=c1) loads them and opens on that category's tab;
     * the other tab loads its category for the same contest. */
    @Test
    public void aRewardsLinkOpensItsCategoryForItsContest() throws Exception {
        api.respond("/api/rewards_platform", "{\"category\":\"coupons\",\"page_title\":\"My rewards\","
                + "\"rewards_category_list\":[{\"id\":\"all\",\"name\":\"All\"},{\"id\":\"coupons\",\"name\":\"Coupons\"}],"
                + "\"current_page\":1,\"total_pages\":1,\"transaction_list\":[{\"title\":\"Coupon FLAT50\",\"amount\":\"50\"}]}");
        HomeActivityV2 home = AppStart.push("https://www.stays.example/rewards/coupons?contest_id=c1");
        RewardsActivity rewards = AppStart.open(RewardsActivity.class, AppStart.started(home, RewardsActivity.class));
        LocalApi.Request request = api.await("/api/rewards_platform");
        assertNotNull(request);
        assertTrue(request.query, request.query.contains("category_id=coupons") && request.query.contains("contest_id=c1"));
        assertTrue(LocalApi.until(() -> rewards.tabLayout.getTabCount() == 2));
        assertEquals(1, rewards.viewPager.getCurrentItem());
        assertTrue(LocalApi.until(() -> rewards.pagerAdapter.pages.get(1) != null
                && !Drawer.find(rewards.pagerAdapter.pages.get(1).getView(), "Coupon FLAT50").isEmpty()));
        rewards.tabLayout.getTabAt(0).select();
        assertTrue(LocalApi.until(() -> api.requests.stream().anyMatch(r -> r.query != null && r.query.contains("category_id=all"))));
        assertTrue(api.requests.stream().filter(r -> r.query != null && r.query.contains("category_id=all"))
                .allMatch(r -> r.query.contains("contest_id=c1")));
    }

    /** The toolbar's icon (top_right_cta with a link) opens its link. */
    @Test
    public void theToolbarIconOpensItsLink() throws Exception {
        api.respond("/api/rewards_platform", "{\"category\":\"all\",\"page_title\":\"My rewards\","
                + "\"top_right_cta\":{\"ic_link\":\"\",\"deeplink\":\"https://www.stays.example/oyo_coin\"},"
                + "\"rewards_category_list\":[{\"id\":\"all\",\"name\":\"All\"}],\"current_page\":1,\"total_pages\":1,"
                + "\"transaction_list\":[{\"title\":\"Welcome bonus\",\"amount\":\"100\"}]}");
        RewardsActivity rewards = AppStart.open(RewardsActivity.class, Drawer.tap("Rewards"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(rewards), "Welcome bonus").isEmpty()));
        assertEquals(View.VISIBLE, rewards.toolbarRightIcon.getVisibility());

        shadowOf(rewards).clearNextStartedActivities();
        rewards.toolbarRightIcon.performClick();
        assertEquals(OyoCoinPageActivity.class.getName(), shadowOf(rewards).getNextStartedActivity().getComponent().getClassName());
    }
}
