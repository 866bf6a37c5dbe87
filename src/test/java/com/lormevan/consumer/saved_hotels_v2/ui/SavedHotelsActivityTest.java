package com.lormevan.consumer.saved_hotels_v2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.platform.app.InstrumentationRegistry;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.api.model.Shortlist;
import com.lormevan.consumer.hotel_v2.view.HotelDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedHotelsActivityTest {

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

    /** A user_shortlist widget (HotelSmallItemsConfig: title, data.content_list of hotels). */
    private static final String SAVED = "{\"data\":{\"widgets\":[{\"type\":\"user_shortlist\",\"title\":\"Saved in Pune\","
            + "\"data\":{\"city_name\":\"Pune\",\"content_list\":[{\"id\":42,\"name\":\"Lakeview Inn\"},"
            + "{\"id\":43,\"name\":\"Hill Crest\"}]}}]}}";

    /** Starts the app signed in and taps Saved Hotels in the home drawer. */
    private SavedHotelsActivity openFromDrawer() throws Exception {
        Intent next = Drawer.tap("Saved Hotels");
        assertEquals(SavedHotelsActivity.class.getName(), next.getComponent().getClassName());
        return AppStart.open(SavedHotelsActivity.class, next);
    }

    /** Saved Hotels from the home drawer lists the hotels the API returns. */
    @Test
    public void savedHotelsFromTheDrawerListsTheSavedHotels() throws Exception {
        api.respond("/api/saved_hotel_v2", SAVED);
        SavedHotelsActivity saved = openFromDrawer();

        LocalApi.Request request = api.await("/api/saved_hotel_v2");
        assertNotNull(request);
        assertTrue(request.query, request.query.contains("user_mode="));
        LocalApi.until(() -> Drawer.findWhole(Drawer.layout(saved), "Hill Crest").size() == 1);
        View page = Drawer.layout(saved);
        assertEquals(1, Drawer.findWhole(page, "Saved in Pune").size());
        assertEquals(1, Drawer.findWhole(page, "Lakeview Inn").size());
        assertEquals(1, Drawer.findWhole(page, "Hill Crest").size());
    }

    /** A failed load shows the error with a retry, and retry asks again and lists the hotels. */
    @Test
    public void aFailedLoadShowsTheErrorAndRetryLoadsTheList() throws Exception {
        SavedHotelsActivity saved = openFromDrawer();
        assertNotNull(api.await("/api/saved_hotel_v2"));
        LocalApi.until(() -> Drawer.findWhole(Drawer.layout(saved), "Something went wrong. Please try again.").size() == 1);
        assertEquals(1, Drawer.findWhole(Drawer.layout(saved), "Something went wrong. Please try again.").size());

        api.respond("/api/saved_hotel_v2", SAVED);
        Drawer.click(Drawer.layout(saved), saved.getString(R.string.retry));
        LocalApi.until(() -> Drawer.findWhole(Drawer.layout(saved), "Hill Crest").size() == 1);
        assertEquals(2, api.requests.stream().filter(r -> r.path.equals("/api/saved_hotel_v2")).count());
        assertEquals(1, Drawer.findWhole(Drawer.layout(saved), "Lakeview Inn").size());
    }

    /** Tapping a saved hotel opens that hotel, and the list's View all opens the city's saved hotels. */
    @Test
    public void aSavedHotelAndViewAllOpenTheirPages() throws Exception {
        api.respond("/api/saved_hotel_v2", "{\"data\":{\"widgets\":[{\"type\":\"user_shortlist\",\"title\":\"Saved in Pune\","
                + "\"data\":{\"city_name\":\"Pune\",\"city_id\":3,\"cta_text\":\"View all\",\"content_list\":[{\"id\":42,\"name\":\"Lakeview Inn\"}]}}]}}");
        SavedHotelsActivity saved = openFromDrawer();
        LocalApi.until(() -> Drawer.findWhole(Drawer.layout(saved), "Lakeview Inn").size() == 1);

        Drawer.click(Drawer.layout(saved), "Lakeview Inn");
        Intent hotel = shadowOf(saved).getNextStartedActivity();
        assertNotNull(hotel);
        assertEquals(HotelDetailsActivity.class.getName(), hotel.getComponent().getClassName());
        assertTrue(String.valueOf(hotel.getExtras()), String.valueOf(hotel.getExtras()).contains("Lakeview Inn"));

        Drawer.click(Drawer.layout(saved), "View all");
        Intent all = shadowOf(saved).getNextStartedActivity();
        assertNotNull(all);
        Shortlist city = all.getParcelableExtra("shortlist");
        assertEquals("Pune", city.city);
        assertEquals(3, city.cityId);
    }

    /** With the saved hotels flag at 2, a card's book button opens the hotel for the booking's dates. */
    @Test
    public void aSavedHotelsBookButtonOpensItForItsDates() throws Exception {
        api.respond("/api/app_init", "{\"locale\":\"en\",\"ab_service_data\":{\"config\":\"t|shpa:2\"}}");
        api.respond("/api/saved_hotel_v2", "{\"data\":{\"widgets\":[{\"type\":\"user_shortlist\",\"title\":\"Saved in Pune\","
                + "\"data\":{\"city_name\":\"Pune\",\"content_list\":[{\"id\":42,\"name\":\"Lakeview Inn\",\"booking_params\":{"
                + "\"main_button_text\":\"Book now\",\"button_state\":\"available\",\"checkin_date\":\"2030-01-10\","
                + "\"checkout_date\":\"2030-01-12\",\"rooms_config\":[2,1]}}]}}]}}");
        SavedHotelsActivity saved = openFromDrawer();
        LocalApi.until(() -> Drawer.findWhole(Drawer.layout(saved), "Book now").size() == 1);

        Drawer.click(Drawer.layout(saved), "Book now");
        Intent hotel = shadowOf(saved).getNextStartedActivity();
        assertNotNull(hotel);
        assertEquals(HotelDetailsActivity.class.getName(), hotel.getComponent().getClassName());
        assertEquals(42, hotel.getIntExtra("hotel_id", 0));
        SearchParams params = hotel.getParcelableExtra("search_params");
        assertEquals("2030-01-10", params.getCheckInDateString());
        assertEquals("2030-01-12", params.getCheckOutDateString());
    }

    /** A hotel removed elsewhere (the shortlist broadcast) reloads the list when the screen comes back. */
    @Test
    public void aRemovedHotelLeavesTheListWhenTheScreenComesBack() throws Exception {
        api.respond("/api/saved_hotel_v2", SAVED);
        SavedHotelsActivity saved = openFromDrawer();
        LocalApi.until(() -> Drawer.findWhole(Drawer.layout(saved), "Hill Crest").size() == 1);

        api.respond("/api/saved_hotel_v2", SAVED.replace(",{\"id\":43,\"name\":\"Hill Crest\"}", ""));
        LocalBroadcastManager.getInstance(saved).sendBroadcast(new Intent("action_hotel_shortlist_state_changed")
                .putExtra("hotel_id", 43).putExtra("shortlist_state", 3));
        AppStart.idle(1);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(saved);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(saved);
        LocalApi.until(() -> Drawer.findWhole(Drawer.layout(saved), "Hill Crest").isEmpty()
                && Drawer.findWhole(Drawer.layout(saved), "Lakeview Inn").size() == 1);
        assertEquals(2, api.requests.stream().filter(r -> r.path.equals("/api/saved_hotel_v2")).count());
        assertEquals(0, Drawer.findWhole(Drawer.layout(saved), "Hill Crest").size());
        assertEquals(1, Drawer.findWhole(Drawer.layout(saved), "Lakeview Inn").size());
    }
}
