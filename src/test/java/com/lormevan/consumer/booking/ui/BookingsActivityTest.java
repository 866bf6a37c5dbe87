package com.lormevan.consumer.booking.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.LauncherActivity;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class BookingsActivityTest {

    @After
    public void signOut() {
        UserSession.getInstance().setUserOnly(null);
    }

    @Test
    public void myBookingsInTheHomeDrawerOpensTheBookings() {
        User user = new User();
        user.accessToken = "token";
        UserSession.getInstance().setUserOnly(user);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        HomeActivityV2 home = Robolectric.buildActivity(HomeActivityV2.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shadowOf(home).getNextStartedActivity();

        RecyclerView drawer = home.findViewById(R.id.rv_npv_items);
        drawer.measure(0, 0);
        drawer.layout(0, 0, 1000, 4000);
        ArrayList<View> found = new ArrayList<>();
        drawer.findViewsWithText(found, "My Bookings", View.FIND_VIEWS_WITH_TEXT);
        View item = found.get(0);
        while (!item.hasOnClickListeners() && item.getParent() instanceof View) {
            item = (View) item.getParent();
        }
        item.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BookingsActivity.class.getName(), next.getComponent().getClassName());
        BookingsActivity bookings = Robolectric.buildActivity(BookingsActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(bookings.isFinishing());
        assertNotNull(bookings.findViewById(R.id.view_pager));
    }
}
