package com.lormevan.consumer.booking.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.bookingconfirmation.view.BookingConfirmationActivity;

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
        Intent next = Drawer.tap("My Bookings");
        assertEquals(BookingsActivity.class.getName(), next.getComponent().getClassName());

        BookingsActivity bookings = AppStart.open(BookingsActivity.class, next);
        assertNotNull(api.await("/api/booking_metadata"));
        LocalApi.Request list = api.await("/api/bookings_by_status");
        assertNotNull(list);
        // The tab's status from the metadata (0, asked with the unprocessed 18), first page of ten.
        assertTrue(list.query, list.query.contains("filters%5Bstatus%5D=18%2C0")
                && list.query.contains("format_response%5Bbatch%5D%5Boffset%5D=0"));
        LocalApi.until(() -> !Drawer.find(Drawer.layout(bookings), "Lakeview Inn").isEmpty());
        Drawer.click(Drawer.layout(bookings), "Lakeview Inn");

        next = shadowOf(bookings).getNextStartedActivity();
        assertEquals(BookingConfirmationActivity.class.getName(), next.getComponent().getClassName());
        BookingConfirmationActivity booking = AppStart.open(BookingConfirmationActivity.class, next);
        assertNotNull(api.await("/api/bcp/LKV7001"));
        LocalApi.until(() -> !Drawer.find(Drawer.layout(booking), "24 Dec 2026").isEmpty());
        View page = Drawer.layout(booking);
        assertEquals(1, Drawer.find(page, "Booking confirmed").size());
        assertEquals(1, Drawer.find(page, "Lakeview Inn, Pune").size());
        assertEquals(1, Drawer.find(page, "24 Dec 2026").size());
    }
}
