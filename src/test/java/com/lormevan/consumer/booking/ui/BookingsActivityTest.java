package com.lormevan.consumer.booking.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookingsActivityTest {

    @After
    public void signOut() {
        AppStart.signOut();
    }

    @Test
    public void myBookingsInTheHomeDrawerOpensTheBookings() {
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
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
        AppStart.idle(1);

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BookingsActivity.class.getName(), next.getComponent().getClassName());
        BookingsActivity bookings = AppStart.open(BookingsActivity.class, next);
        assertFalse(bookings.isFinishing());
        assertNotNull(bookings.findViewById(R.id.view_pager));
    }
}
