package com.lormevan.consumer.notification_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        AppStart.signOut();
    }

    /** The home header's bell, which the home page API gives, opens the notification centre; the push inbox is empty. */
    @Test
    public void theHomeBellOpensTheNotificationCentre() throws Exception {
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
        assertTrue(LocalApi.until(() -> "0 new notifications".contentEquals(centre.newCountView.getText())));
        assertEquals(View.VISIBLE, centre.emptyView.getVisibility());
        assertEquals(centre.getString(R.string.notification_centre_empty_screen_message), centre.emptyView.getText().toString());
    }
}
