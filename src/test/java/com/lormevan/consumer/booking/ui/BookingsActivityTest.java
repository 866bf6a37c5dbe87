package com.lormevan.consumer.booking.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.view.BookingConfirmationActivity;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookingsActivityTest {

    private final LocalApi api = new LocalApi();

    @Before
    public void startApi() throws Exception {
        // Bodies hold the fields that BookingListMetaData, BookingListResponse/Booking and
        // BookingConfirmationWidgetsData (header and content widgets) read.
        api.respond("/api/booking_metadata", "{\"metadata\":[{\"name\":\"Upcoming\",\"status_list\":[\"0\"]}]}")
                .respond("/api/bookings_by_status", "{\"count\":1,\"bookings\":[{\"id\":7001,\"booking_no\":\"LKV7001\","
                        + "\"city\":\"Pune\",\"checkin\":\"2026-12-24\",\"checkout\":\"2026-12-26\",\"status_key\":0,"
                        + "\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\",\"status\":\"live\"}}]}")
                .respond("/api/bcp/LKV7001", "{\"data\":{\"header_widgets\":[{\"type\":\"booking_confirmation_page_header\","
                        + "\"data\":{\"title\":\"Booking confirmed\",\"subtitle\":\"Lakeview Inn, Pune\"}}],"
                        + "\"content_widgets\":[{\"type\":\"booking_info\"},{\"type\":\"title_subtitle_image_inline\","
                        + "\"data\":{\"title\":\"Check-in\",\"subtitle\":\"24 Dec 2026\"}}]}}")
                .start();
    }

    @After
    public void stopApi() {
        api.stop();
        AppStart.signOut();
    }

    /** My Bookings from the home drawer lists the bookings the API returns; a card opens that booking's page. */
    @Test
    public void myBookingsListsTheApisBookingsAndACardOpensItsBooking() throws Exception {
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();

        RecyclerView drawer = home.findViewById(R.id.rv_npv_items);
        drawer.measure(0, 0);
        drawer.layout(0, 0, 1000, 4000);
        clickText(drawer, "My Bookings");
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BookingsActivity.class.getName(), next.getComponent().getClassName());

        BookingsActivity bookings = AppStart.open(BookingsActivity.class, next);
        assertNotNull(api.await("/api/booking_metadata"));
        LocalApi.Request list = api.await("/api/bookings_by_status");
        assertNotNull(list);
        // The tab's status from the metadata (0, asked with the unprocessed 18), first page of ten.
        assertTrue(list.query, list.query.contains("filters%5Bstatus%5D=18%2C0")
                && list.query.contains("format_response%5Bbatch%5D%5Boffset%5D=0"));
        LocalApi.until(() -> !find(layout(bookings), "Lakeview Inn").isEmpty());
        clickText(layout(bookings), "Lakeview Inn");

        next = shadowOf(bookings).getNextStartedActivity();
        assertEquals(BookingConfirmationActivity.class.getName(), next.getComponent().getClassName());
        BookingConfirmationActivity booking = AppStart.open(BookingConfirmationActivity.class, next);
        assertNotNull(api.await("/api/bcp/LKV7001"));
        LocalApi.until(() -> !find(layout(booking), "24 Dec 2026").isEmpty());
        View page = layout(booking);
        assertEquals(1, find(page, "Booking confirmed").size());
        assertEquals(1, find(page, "Lakeview Inn, Pune").size());
        assertEquals(1, find(page, "24 Dec 2026").size());
    }

    private static View layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return root;
    }

    private static ArrayList<View> find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /** Clicks the view showing the text, or the nearest parent that takes clicks, as a tap does. */
    private static void clickText(View root, String text) {
        ArrayList<View> found = find(root, text);
        assertEquals(text, 1, found.size());
        View item = found.get(0);
        while (!item.hasOnClickListeners() && item.getParent() instanceof View) {
            item = (View) item.getParent();
        }
        item.performClick();
        AppStart.idle(1);
    }
}
