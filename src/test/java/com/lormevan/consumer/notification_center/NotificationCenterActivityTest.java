package com.lormevan.consumer.notification_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;
import com.lormevan.consumer.rewards.offers.view.RewardsOffersActivity;
import com.moengage.core.internal.storage.StorageProvider;
import com.moengage.core.internal.storage.database.DbAdapter;
import com.moengage.inbox.core.MoEInboxHelper;
import com.moengage.inbox.core.model.InboxMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationCenterActivityTest {

    // HomePageResponseV2's header widget: HomeHeaderData's right icon (IconActionCta) is the bell.
    private static final String HOME = "{\"data\":{\"header_widgets\":[{\"type\":\"home_header\",\"data\":{"
            + "\"right_icon\":{\"action_url\":\"https://www.stays.example/notifications\",\"icon_code\":1,\"icon_color\":\"#ffffff\"}}}]}}";

    private final LocalApi api = new LocalApi();

    @Before
    public void startApi() throws Exception {
        api.respond("/api/homepage", HOME).start();
    }

    @After
    public void stopApi() {
        api.stop();
        inbox().delete("MESSAGES", null);
        AppStart.signOut();
    }

    /** The home header's bell, which the home page API gives, opens the notification centre; the push inbox is empty. */
    @Test
    public void theHomeBellOpensTheNotificationCentre() throws Exception {
        NotificationCenterActivity centre = openCentre();
        assertTrue(LocalApi.until(() -> "0 new notifications".contentEquals(centre.newCountView.getText())));
        assertEquals(View.VISIBLE, centre.emptyView.getVisibility());
        assertEquals(centre.getString(R.string.notification_centre_empty_screen_message), centre.emptyView.getText().toString());
    }

    /**
     * A message in the push inbox shows as a row of the centre, which hides its empty text, whether the centre's own
     * fetch of the inbox answers before or after the list's load.
     */
    @Test
    public void aMessageInTheInboxShowsAsARow() throws Exception {
        ContentValues row = new ContentValues();
        row.put("gtime", System.currentTimeMillis());
        row.put("msg", "{\"gcm_campaign_id\":\"c1\",\"gcm_title\":\"Weekend offer\",\"gcm_alert\":\"20% off stays\","
                + "\"gcm_notificationType\":\"normal notification\",\"gcm_activityName\":\"home\"}");
        inbox().insert("MESSAGES", row);

        NotificationCenterActivity centre = openCentre();
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(centre), "Weekend offer").isEmpty()));
        AppStart.idle(2);
        assertEquals(View.VISIBLE, centre.inboxRecyclerView.getVisibility());
        assertEquals(View.GONE, centre.emptyView.getVisibility());
        assertEquals(1, Drawer.find(Drawer.layout(centre), "Weekend offer").size());

        NotificationCenterFragment fetch = (NotificationCenterFragment) centre.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        fetch.onMessagesAvailable(MoEInboxHelper.getInstance().fetchAllMessages(centre));
        assertEquals(View.VISIBLE, centre.inboxRecyclerView.getVisibility());
        assertEquals(View.GONE, centre.emptyView.getVisibility());
    }

    /** Tapping a row opens its message's link and marks the message read. */
    @Test
    public void tappingARowOpensItsLinkAndMarksItRead() throws Exception {
        ContentValues row = new ContentValues();
        row.put("gtime", System.currentTimeMillis());
        row.put("msg", "{\"gcm_campaign_id\":\"c2\",\"gcm_title\":\"Rewards\",\"gcm_alert\":\"Earn coins\","
                + "\"gcm_notificationType\":\"normal notification\",\"gcm_activityName\":\"home\",\"web_url\":\"https://www.stays.example/rewards_offers\"}");
        inbox().insert("MESSAGES", row);

        NotificationCenterActivity centre = openCentre();
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(centre), "Rewards").isEmpty()));
        View card = centre.inboxRecyclerView.findViewById(R.id.notification_view);
        shadowOf(centre).clearNextStartedActivities();
        card.performClick();
        AppStart.idle(2);
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(RewardsOffersActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(LocalApi.until(() -> MoEInboxHelper.getInstance().fetchAllMessages(centre).get(0).isClicked()));
    }

    /** Clear all empties the inbox and shows the empty state. */
    @Test
    public void clearAllEmptiesTheInbox() throws Exception {
        for (String title : new String[] {"First", "Second"}) {
            ContentValues row = new ContentValues();
            row.put("gtime", System.currentTimeMillis());
            row.put("msg", "{\"gcm_campaign_id\":\"" + title + "\",\"gcm_title\":\"" + title + "\",\"gcm_alert\":\"Text\","
                    + "\"gcm_notificationType\":\"normal notification\",\"gcm_activityName\":\"home\"}");
            inbox().insert("MESSAGES", row);
        }
        NotificationCenterActivity centre = openCentre();
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(centre), "Second").isEmpty()));
        assertTrue(LocalApi.until(() -> centre.clearButton.getVisibility() == View.VISIBLE));
        centre.clearButton.performClick();
        AppStart.idle(2);
        assertEquals("0 new notifications", centre.newCountView.getText().toString());
        assertEquals(View.VISIBLE, centre.emptyView.getVisibility());
        assertTrue(Drawer.find(Drawer.layout(centre), "Second").isEmpty());
        assertTrue(LocalApi.until(() -> MoEInboxHelper.getInstance().fetchAllMessages(centre).isEmpty()));
    }

    /** Swiping a row away deletes its message; the other row stays, counted as new. */
    @Test
    public void swipingARowDeletesOnlyItsMessage() throws Exception {
        for (String title : new String[] {"First", "Second"}) {
            ContentValues row = new ContentValues();
            row.put("gtime", System.currentTimeMillis());
            row.put("msg", "{\"gcm_campaign_id\":\"" + title + "\",\"gcm_title\":\"" + title + "\",\"gcm_alert\":\"Text\","
                    + "\"gcm_notificationType\":\"normal notification\",\"gcm_activityName\":\"home\"}");
            inbox().insert("MESSAGES", row);
        }
        NotificationCenterActivity centre = openCentre();
        assertTrue(LocalApi.until(() -> centre.inboxRecyclerView.getChildCount() == 2));
        View swiped = centre.inboxRecyclerView.getChildAt(0);
        String gone = ((InboxMessage) swiped.findViewById(R.id.notification_view).getTag()).getPayload().optString("gcm_title");
        assertTrue(gone, gone.equals("First") || gone.equals("Second"));
        centre.swipeListener.onSwiped(centre.inboxRecyclerView, swiped);
        AppStart.idle(1);

        // The swiped row animates out of the list; one row stays once it has gone.
        assertTrue(LocalApi.until(() -> centre.inboxRecyclerView.getChildCount() == 1));
        assertEquals(1, MoEInboxHelper.getInstance().fetchAllMessages(centre).size());
        assertTrue(Drawer.find(Drawer.layout(centre), gone).isEmpty());
        assertEquals("1 new notifications", centre.newCountView.getText().toString());
    }

    /** The push inbox's database, which the app keeps for the process. */
    private static DbAdapter inbox() {
        return StorageProvider.INSTANCE.getDbAdapter(RuntimeEnvironment.getApplication());
    }

    /** Signs in, opens home and taps its bell: the notification centre it opens, with its title shown. */
    private NotificationCenterActivity openCentre() throws Exception {
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();
        assertNotNull(api.await("/api/homepage"));
        View bell = home.findViewById(R.id.btn_het_notification);
        assertTrue(LocalApi.until(bell::hasOnClickListeners));
        bell.performClick();
        AppStart.idle(1);

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NotificationCenterActivity.class.getName(), next.getComponent().getClassName());
        NotificationCenterActivity centre = AppStart.open(NotificationCenterActivity.class, next);
        assertTrue(LocalApi.until(() -> Drawer.find(Drawer.layout(centre), "Notifications").size() == 1));
        return centre;
    }
}
