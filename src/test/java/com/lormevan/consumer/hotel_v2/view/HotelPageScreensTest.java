package com.lormevan.consumer.hotel_v2.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.AccountDetailActivity;
import com.lormevan.consumer.hotel_v2.view.rating_review_detail.RatingReviewDetailActivity;
import com.lormevan.consumer.hotelmap.ui.HotelLocationActivity;
import com.lormevan.consumer.hotel_v2.view.rating_review_detail.ReviewDetailActivity;
import com.squareup.timessquare.CalendarPickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CacheManager;
import unnamed.HotelDetailsIntentBuilder;

/** The screens and sheets the hotel page's header actions and widgets open: reviews, amenities, policies and the map. */
@RunWith(RobolectricTestRunner.class)
public class HotelPageScreensTest {

    private static final String HOTEL_LINK = "https://www.lormevan.com/hotels/42?display_mode=";

    private final LocalApi api = new LocalApi();
    private HotelDetailsActivity hotel;

    @Before
    public void start() throws Exception {
        api.start();
        AppStart.signIn();
        AppStart.launch();
    }

    @After
    public void stop() {
        api.stop();
        AppStart.signOut();
    }

    /** Opens hotel 42's page with a header action linking to the display mode, taps it and opens the screen it starts. */
    private <T extends Activity> T tapHeaderAction(String displayMode, Class<T> screen) throws Exception {
        api.respond("/api/hotel_info_v2/42", "{\"data\":{\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"},\"header_widgets\":"
                + "[{\"data\":{\"right_actions\":[{\"data\":{\"action_url\":\"" + HOTEL_LINK + displayMode + "\"}}]}}]}}");
        Intent intent = new HotelDetailsIntentBuilder(RuntimeEnvironment.getApplication()).setHotelId(42).getIntent();
        hotel = AppStart.open(HotelDetailsActivity.class, intent);
        TextView name = hotel.findViewById(R.id.fhd_hotel_name);
        assertTrue(LocalApi.until(() -> "Lakeview Inn".contentEquals(name.getText())));
        hotel.findViewById(R.id.fhd_action_icon_1).performClick();
        AppStart.idle(1);
        Intent next = shadowOf(hotel).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return AppStart.open(screen, next);
    }

    /** A hotel opened for a deal (the results hand its deal_id on, HotelListActionHandler) asks for the hotel with that deal. */
    @Test
    public void aHotelOpenedForADealLoadsItWithTheDeal() throws Exception {
        api.respond("/api/hotel_info_v2/42", "{\"data\":{\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"}}}");
        HotelDetailsIntentBuilder builder = new HotelDetailsIntentBuilder(RuntimeEnvironment.getApplication()).setHotelId(42);
        builder.setDealId("9");
        hotel = AppStart.open(HotelDetailsActivity.class, builder.getIntent());
        LocalApi.Request load = api.await("/api/hotel_info_v2/42");
        assertNotNull(api.requests.toString(), load);
        assertTrue(load.body, load.body.contains("\"deal_id\":9"));
    }

    private static boolean shows(Activity screen, String text) {
        return !Drawer.find(Drawer.layout(screen), text).isEmpty();
    }

    @Test
    public void theReviewsActionListsTheHotelsReviews() throws Exception {
        api.respond("/api/hotels_review", "{\"data\":{\"title\":\"Ratings and reviews\",\"reviews\":["
                + "{\"review_id\":1,\"user_name\":\"Asha\",\"review_text\":\"Quiet rooms by the lake\"}]}}");
        RatingReviewDetailActivity reviews = tapHeaderAction("rating_review", RatingReviewDetailActivity.class);
        LocalApi.Request request = api.await("/api/hotels_review");
        assertNotNull(api.requests.toString(), request);
        assertTrue(request.query, request.query.contains("hotel_id=42"));
        assertTrue(LocalApi.until(() -> shows(reviews, "Quiet rooms by the lake")));
        assertTrue(shows(reviews, "Asha"));
        assertTrue(shows(reviews, "Ratings and reviews"));
    }

    @Test
    public void aReviewsPhotoOpensThatReviewInTheReviewDetail() throws Exception {
        api.respond("/api/hotels_review", "{\"data\":{\"reviews\":[{\"review_id\":1,\"user_name\":\"Asha\","
                + "\"review_text\":\"Quiet rooms by the lake\",\"user_image_feedback_list\":[{\"image_id\":5,\"image_url\":\"http://127.0.0.1:8080/img/5.jpg\"}]}]}}");
        RatingReviewDetailActivity reviews = tapHeaderAction("rating_review", RatingReviewDetailActivity.class);
        RecyclerView[] photos = new RecyclerView[1];
        assertTrue(LocalApi.until(() -> {
            Drawer.layout(reviews);
            photos[0] = reviews.findViewById(R.id.image_recycler_view);
            return photos[0] != null && photos[0].getChildCount() > 0;
        }));
        photos[0].getChildAt(0).performClick();
        AppStart.idle(1);
        Intent next = shadowOf(reviews).getNextStartedActivity();
        assertNotNull(next);
        ReviewDetailActivity detail = AppStart.open(ReviewDetailActivity.class, next);
        assertTrue(LocalApi.until(() -> shows(detail, "Quiet rooms by the lake")));
        assertTrue(shows(detail, "Asha"));
    }

    /** Under the rating heading, with its subtitle, and the tag row every review shows; a tag's tap keeps the reviews carrying it. */
    @Test
    public void aReviewTagShowsOnlyTheReviewsWithThatTag() throws Exception {
        api.respond("/api/hotels_review", "{\"data\":{\"rating_data\":{\"title\":\"4.5\",\"subtitle\":\"Based on 120 ratings\"},\"review_tags\":[{\"tag\":\"Clean\",\"count\":2},"
                + "{\"tag\":\"Quiet\",\"count\":1}],\"reviews\":[{\"review_id\":1,\"user_name\":\"Asha\",\"review_text\":\"Quiet rooms by the lake\","
                + "\"tags\":[\"Clean\",\"Quiet\"]},{\"review_id\":2,\"user_name\":\"Ravi\",\"review_text\":\"Spotless bathroom\",\"tags\":[\"Clean\"]}]}}");
        RatingReviewDetailActivity reviews = tapHeaderAction("rating_review", RatingReviewDetailActivity.class);
        assertTrue(LocalApi.until(() -> shows(reviews, "Spotless bathroom")));
        assertTrue(shows(reviews, "Quiet rooms by the lake"));
        assertTrue(shows(reviews, "Clean (2)"));
        assertTrue(shows(reviews, "Based on 120 ratings"));

        Drawer.click(Drawer.layout(reviews), "Quiet");
        AppStart.idle(1);
        assertTrue(shows(reviews, "Quiet rooms by the lake"));
        assertFalse(shows(reviews, "Spotless bathroom"));
    }

    /** A review photo not yet reported offers the report sheet; the reason picked there is sent and the photo shows as reported. */
    @Test
    public void aReviewPhotosReportSendsTheReasonAndMarksThePhotoReported() throws Exception {
        api.respond("/api/hotels_review", "{\"data\":{\"report_cta\":{\"title\":\"Report\"},\"reported_cta\":{\"title\":\"Reported\"},"
                + "\"report_sheet_data\":{\"title\":\"Report this photo\",\"reasons\":[\"Not this hotel\",\"Offensive\"],\"report_cta\":{\"title\":\"Submit\"}},"
                + "\"reviews\":[{\"review_id\":1,\"user_name\":\"Asha\",\"review_text\":\"Quiet rooms by the lake\",\"user_image_feedback_list\":"
                + "[{\"image_id\":5,\"image_url\":\"http://127.0.0.1:8080/img/5.jpg\",\"reported\":false}]}]}}");
        api.respond("/api/report_review", "{}");
        RatingReviewDetailActivity reviews = tapHeaderAction("rating_review", RatingReviewDetailActivity.class);
        RecyclerView[] photos = new RecyclerView[1];
        assertTrue(LocalApi.until(() -> {
            Drawer.layout(reviews);
            photos[0] = reviews.findViewById(R.id.image_recycler_view);
            return photos[0] != null && photos[0].getChildCount() > 0;
        }));
        photos[0].getChildAt(0).performClick();
        AppStart.idle(1);
        ReviewDetailActivity detail = AppStart.open(ReviewDetailActivity.class, shadowOf(reviews).getNextStartedActivity());
        assertTrue(LocalApi.until(() -> shows(detail, "Report")));

        Drawer.click(Drawer.layout(detail), "Report");
        AppStart.idle(1);
        android.view.View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertFalse(Drawer.find(sheet, "Report this photo").isEmpty());
        Drawer.click(sheet, "Offensive");
        Drawer.click(sheet, "Submit");
        LocalApi.Request report = api.await("/api/report_review");
        assertNotNull(api.requests.toString(), report);
        assertTrue(report.query, report.query.contains("Offensive"));
        assertTrue(LocalApi.until(() -> shows(detail, "Reported")));
    }

    /** The toolbar's sort button opens the server's sort options; the one picked reloads the reviews in that order. */
    @Test
    public void aPickedSortOptionReloadsTheReviewsInThatOrder() throws Exception {
        api.respond("/api/hotels_review", "{\"data\":{\"sort_options\":[{\"type\":\"date-high\",\"title\":\"Newest first\"},"
                + "{\"type\":\"rating-low\",\"title\":\"Lowest rated\"}],\"is_last\":true,\"reviews\":[{\"review_id\":1,\"user_name\":\"Asha\","
                + "\"review_text\":\"Quiet rooms by the lake\"}]}}");
        RatingReviewDetailActivity reviews = tapHeaderAction("rating_review", RatingReviewDetailActivity.class);
        assertTrue(LocalApi.until(() -> shows(reviews, "Quiet rooms by the lake")));
        api.requests.clear();
        api.respond("/api/hotels_review", "{\"data\":{\"is_last\":true,\"reviews\":[{\"review_id\":2,\"user_name\":\"Ravi\","
                + "\"review_text\":\"Noisy at night\"}]}}");

        reviews.findViewById(R.id.sort_option_lay).performClick();
        AppStart.idle(1);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Drawer.click(sheet, "Lowest rated");
        LocalApi.Request sorted = api.await("/api/hotels_review");
        assertNotNull(sorted);
        assertTrue(sorted.query, sorted.query.contains("sort_option=rating-low") && sorted.query.contains("offset=0"));
        assertTrue(LocalApi.until(() -> shows(reviews, "Noisy at night")));
        assertFalse(shows(reviews, "Quiet rooms by the lake"));
    }

    /** Scrolling to the end of a page asks for the next one from the offset the server gave; its reviews follow the first page's. */
    @Test
    public void scrollingToTheEndLoadsTheNextPageOfReviews() throws Exception {
        StringBuilder page = new StringBuilder("{\"data\":{\"is_last\":false,\"next_offset\":20,\"reviews\":[");
        for (int i = 1; i <= 20; i++) {
            page.append(i > 1 ? "," : "").append("{\"review_id\":").append(i).append(",\"user_name\":\"Guest ").append(i)
                    .append("\",\"review_text\":\"Review number ").append(i).append("\"}");
        }
        api.respond("/api/hotels_review", page.append("]}}").toString());
        RatingReviewDetailActivity reviews = tapHeaderAction("rating_review", RatingReviewDetailActivity.class);
        RecyclerView list = reviews.binding.reviewRecyclerView;
        assertTrue(LocalApi.until(() -> list.getAdapter().getItemCount() == 20));
        api.requests.clear();
        api.respond("/api/hotels_review", "{\"data\":{\"is_last\":true,\"reviews\":[{\"review_id\":21,\"user_name\":\"Mira\","
                + "\"review_text\":\"Last of them\"}]}}");

        Drawer.layout(reviews);
        list.scrollBy(0, 100000);
        LocalApi.Request next = api.await("/api/hotels_review");
        assertNotNull(next);
        assertTrue(next.query, next.query.contains("offset=20"));
        assertTrue(LocalApi.until(() -> list.getAdapter().getItemCount() == 21));
        list.scrollToPosition(20);
        assertTrue(LocalApi.until(() -> shows(reviews, "Last of them")));
    }

    /** The source tabs the server names show; another tab reloads the reviews of that source from the start. */
    @Test
    public void aSourceTabReloadsTheReviewsOfThatSource() throws Exception {
        api.respond("/api/hotels_review", "{\"data\":{\"navigation_headers\":[{\"title\":\"All\",\"type\":\"all\",\"count\":2},"
                + "{\"title\":\"Google\",\"type\":\"google\",\"count\":1}],\"is_last\":true,\"reviews\":[{\"review_id\":1,"
                + "\"user_name\":\"Asha\",\"review_text\":\"Quiet rooms by the lake\"}]}}");
        RatingReviewDetailActivity reviews = tapHeaderAction("rating_review", RatingReviewDetailActivity.class);
        assertTrue(LocalApi.until(() -> shows(reviews, "Quiet rooms by the lake")));
        assertTrue(shows(reviews, "Google (1)"));
        api.requests.clear();
        api.respond("/api/hotels_review", "{\"data\":{\"is_last\":true,\"reviews\":[{\"review_id\":3,\"user_name\":\"Li\","
                + "\"review_text\":\"Found it on maps\"}]}}");

        reviews.binding.reviewDetailTabLayout.getTabAt(1).select();
        LocalApi.Request google = api.await("/api/hotels_review");
        assertNotNull(google);
        assertTrue(google.query, google.query.contains("feedbackSources=2") && google.query.contains("offset=0"));
        assertTrue(LocalApi.until(() -> shows(reviews, "Found it on maps")));
        assertFalse(shows(reviews, "Quiet rooms by the lake"));
    }

    /** The header's heart saves the hotel and shows it saved; once the server has saved it, the next tap unsaves it. */
    @Test
    public void theHeartSavesTheHotelAndTheNextTapUnsavesIt() throws Exception {
        api.respond("/api/hotel_info_v2/42", "{\"data\":{\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\",\"city\":\"Goa\"},"
                + "\"header_widgets\":[{\"data\":{\"right_actions\":[{\"category\":\"save\"}]}}]}}")
                .respond("/api/shortlist_hotel/42", "{}");
        Intent intent = new HotelDetailsIntentBuilder(RuntimeEnvironment.getApplication()).setHotelId(42).getIntent();
        hotel = AppStart.open(HotelDetailsActivity.class, intent);
        TextView name = hotel.findViewById(R.id.fhd_hotel_name);
        assertTrue(LocalApi.until(() -> "Lakeview Inn".contentEquals(name.getText())));
        List<Integer> states = new ArrayList<>();
        LocalBroadcastManager.getInstance(hotel).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent changed) {
                states.add(changed.getIntExtra("shortlist_state", -1));
            }
        }, new IntentFilter("action_hotel_shortlist_state_changed"));
        View heart = hotel.findViewById(R.id.fhd_action_icon_1);
        assertFalse(heart.isActivated());

        heart.performClick();
        LocalApi.Request saved = api.await("/api/shortlist_hotel/42");
        assertNotNull(saved);
        assertTrue(saved.body, saved.method.equals("POST") && saved.body.contains("\"shortlisted\":true"));
        assertTrue(LocalApi.until(() -> states.contains(1)));
        assertTrue(LocalApi.until(heart::isActivated));
        api.requests.clear();

        heart.performClick();
        LocalApi.Request unsaved = api.await("/api/shortlist_hotel/42");
        assertNotNull(unsaved);
        assertTrue(unsaved.body, unsaved.body.contains("\"shortlisted\":false"));
        assertTrue(LocalApi.until(() -> states.contains(3) && !heart.isActivated()));
    }

    /** A header action that calls the hotel (a call link whose number is no hotel id) opens the dialer with that number. */
    @Test
    public void theHeadersCallActionDialsItsNumber() throws Exception {
        api.respond("/api/hotel_info_v2/42", "{\"data\":{\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"},\"header_widgets\":"
                + "[{\"data\":{\"right_actions\":[{\"data\":{\"action_url\":\"https://www.lormevan.com/call/9876543210\"}}]}}]}}");
        Intent intent = new HotelDetailsIntentBuilder(RuntimeEnvironment.getApplication()).setHotelId(42).getIntent();
        hotel = AppStart.open(HotelDetailsActivity.class, intent);
        TextView name = hotel.findViewById(R.id.fhd_hotel_name);
        assertTrue(LocalApi.until(() -> "Lakeview Inn".contentEquals(name.getText())));
        hotel.findViewById(R.id.fhd_action_icon_1).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(dial);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9876543210", dial.getDataString());
    }

    @Test
    public void reviewsTheApiCannotLoadLeaveTheScreenOpenAndEmpty() throws Exception {
        RatingReviewDetailActivity reviews = tapHeaderAction("rating_review", RatingReviewDetailActivity.class);
        assertNotNull(api.await("/api/hotels_review"));
        AppStart.idle(2);
        assertFalse(reviews.isFinishing());
        assertEquals(0, reviews.binding.reviewRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void theAmenitiesActionShowsTheHotelsAmenitiesByCategory() throws Exception {
        api.respond("/api/detailed_amenities/42", "{\"data\":{\"header_list\":[{\"anchor_id\":1,\"title\":\"Room\"}],"
                + "\"content_list\":[{\"name\":\"In the room\",\"amenities\":[{\"name\":\"Air conditioning\"},{\"name\":\"Free Wi-Fi\"}]}]}}");
        HotelAmenitiesActivity amenities = tapHeaderAction("amenities", HotelAmenitiesActivity.class);
        assertNotNull(api.await("/api/detailed_amenities/42"));
        assertTrue(LocalApi.until(() -> shows(amenities, "Free Wi-Fi")));
        assertTrue(shows(amenities, "Air conditioning"));
        assertTrue(shows(amenities, "In the room"));
    }

    /** The amenities widget's link opens the tabbed amenities page, which loads the link's own address. */
    @Test
    public void theAmenitiesWidgetsLinkShowsTheAmenitiesTheLinkServes() throws Exception {
        String link = "http://127.0.0.1:8080/api/amenities/v2/42?display_mode=amenities_v2";
        api.respond("/api/hotel_info_v2/42", "{\"data\":{\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"},\"content_widgets\":["
                + "{\"type\":\"hotel_amenity\",\"id\":4,\"data\":{\"content_list\":[{\"title\":\"Free Wi-Fi\"}],"
                + "\"footer_data\":{\"cta\":{\"title\":\"View all amenities\",\"data\":{\"action_url\":\"" + link + "\"}}}}}]}}");
        api.respond("/api/amenities/v2/42", "{\"data\":{\"data\":[{\"title\":\"Room\",\"content_list\":"
                + "[{\"name\":\"In the room\",\"amenities\":[{\"name\":\"Air conditioning\"}]}]}]}}");
        Intent intent = new HotelDetailsIntentBuilder(RuntimeEnvironment.getApplication()).setHotelId(42).getIntent();
        hotel = AppStart.open(HotelDetailsActivity.class, intent);
        assertTrue(LocalApi.until(() -> shows(hotel, "View all amenities")));
        Drawer.find(Drawer.layout(hotel), "View all amenities").get(0).performClick();
        AppStart.idle(1);
        Intent next = shadowOf(hotel).getNextStartedActivity();
        assertNotNull(next);
        HotelAmenitiesActivityV2 amenities = AppStart.open(HotelAmenitiesActivityV2.class, next);
        assertNotNull(api.await("/api/amenities/v2/42"));
        assertTrue(LocalApi.until(() -> shows(amenities, "Air conditioning")));
        assertTrue(shows(amenities, "In the room"));
    }

    @Test
    public void amenitiesTheApiCannotLoadTakeTheLoaderAwayAndLeaveThePageOpen() throws Exception {
        HotelAmenitiesActivity amenities = tapHeaderAction("amenities", HotelAmenitiesActivity.class);
        assertNotNull(api.await("/api/detailed_amenities/42"));
        assertTrue(LocalApi.until(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertFalse(amenities.isFinishing());
        assertEquals(0, amenities.adapter.getItemCount());
    }

    /** The map page lists the places around the hotel by name and distance, under a tab for each category. */
    @Test
    public void theMapActionShowsTheHotelOnTheMap() throws Exception {
        api.respond("/api/search_hotels", "{\"hotels\":[{\"id\":42,\"name\":\"Lakeview Inn\",\"point_of_interests\":["
                + "{\"name\":\"Central Station\",\"distance\":2.3,\"categories\":[\"Transport\"]},"
                + "{\"name\":\"City Mall\",\"distance\":1.1,\"categories\":[\"Shopping\"]}]}]}");
        HotelLocationActivity map = tapHeaderAction("nearby&latitude=19.1&longitude=72.8&title=Lakeview%20Inn",
                HotelLocationActivity.class);
        assertTrue(shows(map, "Lakeview Inn"));
        // The places around the hotel come with the hotel's search record.
        LocalApi.Request places = api.await("/api/search_hotels");
        assertTrue(places.query, places.query.contains("filters%5Bhotel_ids%5D=42"));
        assertTrue(LocalApi.until(() -> shows(map, "Central Station")));
        assertTrue(shows(map, "City Mall"));
        assertTrue(shows(map, "2.3 Km"));
        assertTrue(shows(map, "Transport (1)"));
    }

    /**
     * The information widget shows the hotel's name, address, distance and rating; a check-in urgency's tap shows its
     * hint, and the distance opens the hotel on the map.
     */
    @Test
    public void theInformationWidgetShowsTheHotelAndItsDistanceOpensTheMap() throws Exception {
        api.respond("/api/hotel_info_v2/42", "{\"data\":{\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"},\"content_widgets\":["
                + "{\"type\":\"hotel_information\",\"id\":1,\"data\":{\"hotel_detail\":{\"name\":\"Lakeview Inn\",\"address\":\"12 Lake Road\","
                + "\"cta\":{\"title\":\"2 km away\",\"data\":{\"action_url\":\"" + HOTEL_LINK + "nearby&latitude=19.1&longitude=72.8&title=Lakeview%20Inn\"}},"
                + "\"rating_detail\":{\"value\":4.5,\"count\":120}},\"urgency_list\":[{\"type\":\"checkin\",\"title\":\"Early check in\","
                + "\"hint_text\":\"Ask at the desk from 9 am\"}]}}]}}");
        Intent intent = new HotelDetailsIntentBuilder(RuntimeEnvironment.getApplication()).setHotelId(42).getIntent();
        hotel = AppStart.open(HotelDetailsActivity.class, intent);
        assertTrue(LocalApi.until(() -> shows(hotel, "12 Lake Road")));
        assertTrue(shows(hotel, "4.5"));
        assertTrue(shows(hotel, "| 120"));

        Drawer.click(Drawer.layout(hotel), "Early check in");
        assertEquals("Ask at the desk from 9 am", hotel.snackbar.messageView.getText().toString());
        Drawer.click(Drawer.layout(hotel), "2 km away");
        Intent next = shadowOf(hotel).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HotelLocationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(shows(AppStart.open(HotelLocationActivity.class, next), "Lakeview Inn"));
    }

    /** A review line with an image and no icon code loads the image beside it, not the default icon. */
    @Test
    public void theInformationWidgetShowsTheImageOfAReviewWithNoIcon() throws Exception {
        api.respond("/api/hotel_info_v2/42", "{\"data\":{\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"},\"content_widgets\":["
                + "{\"type\":\"hotel_information\",\"id\":1,\"data\":{\"hotel_detail\":{\"name\":\"Lakeview Inn\",\"review_detail\":"
                + "{\"title\":\"Loved by 120 guests\",\"image_url\":\"http://127.0.0.1:8080/img/badge.png\"}}}}]}}");
        Intent intent = new HotelDetailsIntentBuilder(RuntimeEnvironment.getApplication()).setHotelId(42).getIntent();
        hotel = AppStart.open(HotelDetailsActivity.class, intent);
        assertTrue(LocalApi.until(() -> shows(hotel, "Loved by 120 guests")));
        assertNotNull(api.await("/img/badge.png"));
    }

    /** The stay slots, hotel comparison and similar hotels widgets show on the page with their titles. */
    @Test
    public void theStaySlotsComparisonAndSimilarHotelsWidgetsShowTheirTitles() throws Exception {
        api.respond("/api/hotel_info_v2/42", "{\"data\":{\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"},\"content_widgets\":["
                + "{\"type\":\"microstay_widget\",\"id\":19,\"title\":\"Stay for a few hours\",\"data\":{}},"
                + "{\"type\":\"compare_hotels\",\"id\":22,\"title\":\"Compare with hotels nearby\",\"data\":{}},"
                + "{\"type\":\"hotel_list_horizontal\",\"id\":27,\"title\":\"Similar hotels\",\"data\":{}}]}}");
        Intent intent = new HotelDetailsIntentBuilder(RuntimeEnvironment.getApplication()).setHotelId(42).getIntent();
        hotel = AppStart.open(HotelDetailsActivity.class, intent);
        assertTrue(LocalApi.until(() -> shows(hotel, "Similar hotels")));
        assertTrue(shows(hotel, "Stay for a few hours"));
        assertTrue(shows(hotel, "Compare with hotels nearby"));
    }

    /** The nearby widget loads the places around the hotel and the similar hotels widget its hotels; a similar hotel's tap opens its page. */
    @Test
    public void theNearbyAndSimilarHotelsWidgetsLoadTheirPlacesAndHotels() throws Exception {
        api.respond("/api/search_hotels", "{\"hotels\":[{\"id\":42,\"name\":\"Lakeview Inn\",\"point_of_interests\":"
                + "[{\"name\":\"Central Station\",\"distance\":2.3,\"categories\":[\"Transport\"]}]}]}");
        api.respond("/api/similar_hotels", "{\"hotels\":[{\"id\":101,\"name\":\"Harbour View Inn\"}],\"count\":1}");
        api.respond("/api/hotel_info_v2/42", "{\"data\":{\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"},\"content_widgets\":["
                + "{\"type\":\"hotel_nearby\",\"id\":21,\"title\":\"Around the hotel\",\"data\":{\"footer_data\":{\"cta\":{\"data\":"
                + "{\"action_url\":\"" + HOTEL_LINK + "nearby&latitude=19.1&longitude=72.8\"}}}}},{\"type\":\"hotel_list_horizontal\",\"id\":27,"
                + "\"title\":\"Similar hotels\",\"data_source\":\"api\",\"data_url\":\"http://127.0.0.1:8080/api/similar_hotels\",\"data\":{}}]}}");
        Intent intent = new HotelDetailsIntentBuilder(RuntimeEnvironment.getApplication()).setHotelId(42).getIntent();
        hotel = AppStart.open(HotelDetailsActivity.class, intent);
        assertTrue(LocalApi.until(() -> shows(hotel, "Central Station") && shows(hotel, "Harbour View Inn")));
        assertTrue(shows(hotel, "2.3 Km"));
        LocalApi.Request places = api.await("/api/search_hotels");
        assertTrue(places.query, places.query.contains("filters%5Bhotel_ids%5D=42"));

        Drawer.click(Drawer.layout(hotel), "Harbour View Inn");
        Intent next = shadowOf(hotel).getNextStartedActivity();
        assertEquals(HotelDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("hotel_id", 0));
    }

    /** The calendar pickers on the screen, check-in first. */
    private static void pickers(View view, List<View> found) {
        if (view instanceof CalendarPickerView) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pickers(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** The day that many days after the stay's check-in, which is two days from today: no date reads today or tomorrow, and the calendar holds them all. */
    public static String stayDay(int afterCheckIn, String pattern) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 2 + afterCheckIn);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(day.getTime());
    }

    /** The dates widget's stay, as its data holds it and as it shows it: two nights from the check-in. */
    public static final String STAY_DATES = "\"checkin_time\":\"" + stayDay(0, "yyyy-MM-dd") + "\",\"checkout_time\":\"" + stayDay(2, "yyyy-MM-dd") + "\"";
    public static final String STAY = stayDay(0, "dd MMM") + " - " + stayDay(2, "dd MMM");

    /** Taps the day that many days after the stay's check-in in the calendar (0 check-in, 1 check-out). */
    public static void tapDay(Activity screen, int calendar, int afterCheckIn) {
        List<View> calendars = new ArrayList<>();
        pickers(Drawer.layout(screen), calendars);
        View month = (View) Drawer.findWhole(calendars.get(calendar), stayDay(afterCheckIn, "MMMM yyyy")).get(0).getParent();
        for (View day : Drawer.findWhole(month, stayDay(afterCheckIn, "d"))) {
            // The weeks at the month's ends hold the next and previous months' days, which take no taps.
            if (((View) day.getParent()).hasOnClickListeners()) {
                ((View) day.getParent()).performClick();
                break;
            }
        }
        AppStart.idle(1);
    }

    /** Opens hotel 42's page, whose dates widget holds the stay, and its calendar from the widget's dates. */
    private View openTheCalendar() throws Exception {
        // LazyInitResponse: check-out may be picked up to 30 days after check-in.
        api.respond("/api/lazy_app_init", "{\"max_searchable_days\":30}");
        AppStart.launch();
        // The start-up asks for it on another thread; until it lands no check-out can be picked.
        assertTrue(LocalApi.until(() -> CacheManager.getInstance().getMaxCheckoutDays() == 30));
        api.respond("/api/hotel_info_v2/42", "{\"data\":{\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"},\"content_widgets\":["
                + "{\"type\":\"date_guest\",\"id\":13,\"title\":\"Your stay\",\"data\":{" + STAY_DATES + ","
                + "\"hotel_config\":{\"max_rooms\":3},\"room_occupancy\":{\"room_count\":1,\"guest_count\":2}}}]}}");
        Intent intent = new HotelDetailsIntentBuilder(RuntimeEnvironment.getApplication()).setHotelId(42).getIntent();
        hotel = AppStart.open(HotelDetailsActivity.class, intent);
        assertTrue(LocalApi.until(() -> shows(hotel, STAY)));
        Drawer.click(Drawer.layout(hotel), STAY);
        AppStart.idle(1);
        return hotel.findViewById(R.id.calendar_layout);
    }

    /** Taps Select rooms and returns the body of the hotel's reload it asks for. */
    private String selectRooms() throws Exception {
        api.requests.clear();
        Drawer.click(Drawer.layout(hotel), "Select rooms");
        LocalApi.Request reload = api.await("/api/hotel_info_v2/42");
        assertNotNull(api.requests.toString(), reload);
        return reload.body;
    }

    /** New dates picked in the page's calendar, check-in then check-out, reload the hotel for them on Select rooms. */
    @Test
    public void datesPickedInThePagesCalendarReloadTheHotelForThem() throws Exception {
        View calendar = openTheCalendar();
        tapDay(hotel, 0, 1);
        assertTrue(calendar.isShown());
        assertTrue(shows(hotel, "Select checkout date"));
        tapDay(hotel, 1, 4);
        String body = selectRooms();
        assertTrue(body, body.contains("\"checkin\":\"" + stayDay(1, "yyyy-MM-dd") + "\",\"checkout\":\"" + stayDay(4, "yyyy-MM-dd") + "\""));
        assertTrue(LocalApi.until(() -> !calendar.isShown()));
    }

    /** A reload for new dates that fails (an error with no message) shows the generic message and keeps the page with its last stay. */
    @Test
    public void aFailedReloadForNewDatesShowsTheGenericMessageAndKeepsThePage() throws Exception {
        openTheCalendar();
        tapDay(hotel, 0, 1);
        tapDay(hotel, 1, 4);
        api.respond("/api/hotel_info_v2/42", 500, "{}");
        selectRooms();
        assertTrue(LocalApi.until(() -> hotel.snackbar != null));
        assertEquals("Something went wrong. Please try again.", hotel.snackbar.messageView.getText().toString());
        assertFalse(hotel.isFinishing());
        assertTrue(shows(hotel, STAY));
    }

    /** The dates widget's guests open the page's room picker; a third guest picked there reloads the hotel for a room of three. */
    @Test
    public void guestsPickedInThePagesRoomPickerReloadTheHotelForThem() throws Exception {
        openTheCalendar();
        Drawer.click(Drawer.layout(hotel), "2 guests");
        Drawer.click(hotel.findViewById(R.id.sliding_widget), "3");
        assertTrue(shows(hotel, "3 Adults"));
        String body = selectRooms();
        assertTrue(body, body.contains("\"checkin\":\"" + stayDay(0, "yyyy-MM-dd") + "\",\"checkout\":\"" + stayDay(2, "yyyy-MM-dd") + "\",\"rooms_config\":\"0,1,1\""));
    }

    /** A check-in picked after the stay's check-out takes the night after it: Select rooms reloads the hotel for that night. */
    @Test
    public void aCheckInAfterTheStaysCheckOutTakesTheNightAfterIt() throws Exception {
        openTheCalendar();
        tapDay(hotel, 0, 3);
        assertTrue(shows(hotel, stayDay(4, "dd MMM")));
        String body = selectRooms();
        assertTrue(body, body.contains("\"checkin\":\"" + stayDay(3, "yyyy-MM-dd") + "\",\"checkout\":\"" + stayDay(4, "yyyy-MM-dd") + "\""));
    }

    /** The dates widget's dates open the page's calendar at the stay's check-in. */
    @Test
    public void theDatesWidgetsDatesOpenTheCalendar() throws Exception {
        api.respond("/api/hotel_info_v2/42", "{\"data\":{\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"},\"content_widgets\":["
                + "{\"type\":\"date_guest\",\"id\":13,\"title\":\"Your stay\",\"data\":{" + STAY_DATES + ","
                + "\"hotel_config\":{\"max_rooms\":3},\"room_occupancy\":{\"room_count\":1,\"guest_count\":2}}}]}}");
        Intent intent = new HotelDetailsIntentBuilder(RuntimeEnvironment.getApplication()).setHotelId(42).getIntent();
        hotel = AppStart.open(HotelDetailsActivity.class, intent);
        assertTrue(LocalApi.until(() -> shows(hotel, STAY)));
        assertFalse(shows(hotel, "Select checkin date"));
        Drawer.click(Drawer.layout(hotel), STAY);
        assertTrue(shows(hotel, "Select checkin date"));
        assertTrue(shows(hotel, stayDay(0, "MMMM yyyy")));
    }

    /** Opens hotel 42's page with the content widget and waits for the text to show. */
    private void openTheHotelPage(String widget, String text) throws Exception {
        api.respond("/api/hotel_info_v2/42", "{\"data\":{\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"},\"content_widgets\":[" + widget + "]}}");
        Intent intent = new HotelDetailsIntentBuilder(RuntimeEnvironment.getApplication()).setHotelId(42).getIntent();
        hotel = AppStart.open(HotelDetailsActivity.class, intent);
        assertTrue(LocalApi.until(() -> shows(hotel, text)));
    }

    /** The comparison widget shows the hotel beside the hotels it is compared with; a compared hotel's tap opens its page. */
    @Test
    public void aHotelInTheComparisonWidgetOpensItsPage() throws Exception {
        api.respond("/api/compare_hotels", "{\"hotels\":[{\"id\":42,\"name\":\"Lakeview Inn\"},{\"id\":101,\"name\":\"Harbour View Inn\"},"
                + "{\"id\":102,\"name\":\"Bay Lodge\"}],\"count\":3}");
        openTheHotelPage("{\"type\":\"compare_hotels\",\"id\":22,\"title\":\"Compare with hotels nearby\",\"data_source\":\"api\","
                + "\"data_url\":\"http://127.0.0.1:8080/api/compare_hotels\",\"data\":{}}", "Compare with hotels nearby");
        assertTrue(api.requests.toString(), LocalApi.until(() -> shows(hotel, "Harbour View Inn")));
        Drawer.click(Drawer.layout(hotel), "Harbour View Inn");
        AppStart.idle(1);
        Intent next = shadowOf(hotel).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HotelDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("hotel_id", 0));
    }

    /** The policies widget's link row opens the sheet of the policies it links to. */
    @Test
    public void thePoliciesWidgetsLinkShowsThePoliciesItLinksTo() throws Exception {
        openTheHotelPage("{\"type\":\"hotel_redesigned_restrictions\",\"id\":6,\"title\":\"Hotel policies\",\"data\":{"
                + "\"hotel_redesigned_policy_data\":[{\"type\":\"link\",\"title\":\"See all policies\",\"data\":[{\"policy_cta_info\":"
                + "[{\"show_upfront\":true,\"upfront\":\"Free cancellation until noon\"}]}]}]}}", "Hotel policies");
        Drawer.click(Drawer.layout(hotel), "Hotel policies");
        assertTrue(LocalApi.until(() -> shows(hotel, "See all policies")));
        Drawer.click(Drawer.layout(hotel), "See all policies");
        AppStart.idle(1);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(1, Drawer.findWhole(sheet, "Free cancellation until noon").size());
    }

    /** A photo in a review row of the reviews widget opens that review in the review detail. */
    @Test
    public void aReviewRowsPhotoInTheReviewsWidgetOpensThatReview() throws Exception {
        openTheHotelPage("{\"type\":\"rating_reviews\",\"id\":8,\"title\":\"Guest reviews\",\"data\":{\"review_data\":{\"reviews\":"
                + "[{\"review_id\":1,\"user_name\":\"Asha\",\"review_text\":\"Quiet rooms by the lake\",\"user_image_feedback_list\":"
                + "[{\"image_id\":5,\"image_url\":\"http://127.0.0.1:8080/img/5.jpg\"}]}]}}}", "Quiet rooms by the lake");
        RecyclerView photos = hotel.findViewById(R.id.image_recycler_view);
        assertTrue(LocalApi.until(() -> photos.getChildCount() > 0));
        photos.getChildAt(0).performClick();
        AppStart.idle(1);
        Intent next = shadowOf(hotel).getNextStartedActivity();
        assertNotNull(next);
        ReviewDetailActivity detail = AppStart.open(ReviewDetailActivity.class, next);
        assertTrue(LocalApi.until(() -> shows(detail, "Quiet rooms by the lake")));
    }

    /** The nearby widget's View on map opens the hotel on the map. */
    @Test
    public void theNearbyWidgetsViewOnMapOpensTheHotelOnTheMap() throws Exception {
        api.respond("/api/search_hotels", "{\"hotels\":[{\"id\":42,\"name\":\"Lakeview Inn\",\"point_of_interests\":"
                + "[{\"name\":\"Central Station\",\"distance\":2.3,\"categories\":[\"Transport\"]}]}]}");
        openTheHotelPage("{\"type\":\"hotel_nearby\",\"id\":21,\"title\":\"Around the hotel\",\"data\":{\"footer_data\":{\"cta\":{\"data\":"
                + "{\"action_url\":\"" + HOTEL_LINK + "nearby&latitude=19.1&longitude=72.8&title=Lakeview%20Inn\"}}}}}", "Central Station");
        Drawer.click(Drawer.layout(hotel), "View on map");
        Intent next = shadowOf(hotel).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HotelLocationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(shows(AppStart.open(HotelLocationActivity.class, next), "Lakeview Inn"));
    }

    /** A category tapped in the nearby widget shows that category's places in place of the first's. */
    @Test
    public void aNearbyCategoryTappedShowsItsPlaces() throws Exception {
        api.respond("/api/search_hotels", "{\"hotels\":[{\"id\":42,\"name\":\"Lakeview Inn\",\"point_of_interests\":"
                + "[{\"name\":\"Central Station\",\"distance\":2.3,\"categories\":[\"Transport\"]},"
                + "{\"name\":\"Harbour Cafe\",\"distance\":0.4,\"categories\":[\"Food\"]}]}]}");
        openTheHotelPage("{\"type\":\"hotel_nearby\",\"id\":21,\"title\":\"Around the hotel\",\"data\":{\"footer_data\":{\"cta\":{\"data\":"
                + "{\"action_url\":\"" + HOTEL_LINK + "nearby&latitude=19.1&longitude=72.8\"}}}}}", "Central Station");
        assertFalse(shows(hotel, "Harbour Cafe"));
        Drawer.click(Drawer.layout(hotel), "Food");
        AppStart.idle(1);
        assertTrue(LocalApi.until(() -> shows(hotel, "Harbour Cafe") && !shows(hotel, "Central Station")));
    }

    /** The newer reviews widget shows its reviews, and its footer link opens the hotel's reviews. */
    @Test
    public void theNewerReviewsWidgetsFooterOpensTheReviews() throws Exception {
        openTheHotelPage("{\"type\":\"rating_reviews_v2\",\"id\":9,\"title\":\"Guest reviews\",\"data\":{\"review_data\":{\"reviews\":"
                + "[{\"review_id\":1,\"user_name\":\"Asha\",\"review_text\":\"Quiet rooms by the lake\"}]},\"footer_cta\":{\"title\":"
                + "\"See all reviews\",\"data\":{\"action_url\":\"" + HOTEL_LINK + "rating_review\"}}}}", "Quiet rooms by the lake");
        Drawer.click(Drawer.layout(hotel), "See all reviews");
        AppStart.idle(1);
        Intent next = shadowOf(hotel).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(RatingReviewDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The inline title, subtitle and image widget opens its link when tapped. */
    @Test
    public void theInlineTitleWidgetOpensItsLink() throws Exception {
        openTheHotelPage("{\"type\":\"title_subtitle_image_inline\",\"id\":31,\"data\":{\"title\":\"Sanitised stays\",\"subtitle\":"
                + "\"See how we clean\",\"cta\":{\"data\":{\"action_url\":\"https://www.lormevan.com/account\"}}}}", "Sanitised stays");
        Drawer.click(Drawer.layout(hotel), "Sanitised stays");
        AppStart.idle(1);
        Intent next = shadowOf(hotel).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AccountDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The pending membership widget shows its title and subtitle. */
    @Test
    public void thePendingMembershipWidgetShowsItsMessage() throws Exception {
        openTheHotelPage("{\"type\":\"wizard_pending\",\"id\":33,\"data\":{\"title\":\"Membership pending\",\"subtitle\":"
                + "\"It starts with your next stay\"}}", "Membership pending");
        assertTrue(shows(hotel, "It starts with your next stay"));
    }

    /** The views of the class on the screen. */
    private static void views(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** The banner widget's image opens its link when tapped. */
    @Test
    public void theBannerWidgetOpensItsLink() throws Exception {
        openTheHotelPage("{\"type\":\"generic_hotel_detail\",\"id\":35,\"data\":{\"image_url\":\"http://127.0.0.1:8080/img/banner.jpg\","
                + "\"cta\":{\"data\":{\"action_url\":\"https://www.lormevan.com/account\"}}}},{\"type\":\"wizard_pending\",\"id\":33,"
                + "\"data\":{\"title\":\"Membership pending\"}}", "Membership pending");
        List<View> banners = new ArrayList<>();
        views(Drawer.layout(hotel), unnamed.GenericBannerWidgetView.class, banners);
        assertEquals(1, banners.size());
        banners.get(0).performClick();
        AppStart.idle(1);
        Intent next = shadowOf(hotel).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AccountDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The review photos action opens the gallery of the hotel's review photos, whose photo opens its review. */
    @Test
    public void theReviewPhotosActionShowsTheGalleryWhosePhotoOpensItsReview() throws Exception {
        api.respond("/api/hotels_gallery_review_images", "{\"data\":{\"toolbar_title\":\"Guest photos\",\"meta_data\":{\"total_no_of_items\":1},"
                + "\"content_widgets\":[{\"type\":\"grid_review_images\",\"id\":40,\"data\":{\"reviews\":[{\"review_id\":1,\"user_name\":\"Asha\","
                + "\"review_text\":\"Quiet rooms by the lake\",\"user_image_feedback_list\":[{\"image_id\":5,\"image_url\":\"http://127.0.0.1:8080/img/5.jpg\"}]}]}}]}}");
        api.respond("/api/hotel_info_v2/42", "{\"data\":{\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"},\"header_widgets\":"
                + "[{\"data\":{\"right_actions\":[{\"data\":{\"action_url\":\"" + HOTEL_LINK + "review_image_gallery\"}}]}}]}}");
        Intent intent = new HotelDetailsIntentBuilder(RuntimeEnvironment.getApplication()).setHotelId(42).getIntent();
        hotel = AppStart.open(HotelDetailsActivity.class, intent);
        TextView name = hotel.findViewById(R.id.fhd_hotel_name);
        assertTrue(LocalApi.until(() -> "Lakeview Inn".contentEquals(name.getText())));
        hotel.findViewById(R.id.fhd_action_icon_1).performClick();
        LocalApi.Request request = api.await("/api/hotels_gallery_review_images");
        assertNotNull(api.requests.toString(), request);
        assertTrue(request.query, request.query.contains("hotel_id=42"));
        List<View> grids = new ArrayList<>();
        assertTrue(LocalApi.until(() -> {
            grids.clear();
            views(Drawer.layout(hotel), com.lormevan.consumer.hotel_v2.widgets.view.GridAllReviewImagesWidgetView.class, grids);
            return grids.size() == 1 && ((com.lormevan.consumer.hotel_v2.widgets.view.GridAllReviewImagesWidgetView) grids.get(0)).binding.recyclerView.getChildCount() == 1;
        }));
        assertTrue(shows(hotel, "Guest photos"));
        ((com.lormevan.consumer.hotel_v2.widgets.view.GridAllReviewImagesWidgetView) grids.get(0)).binding.recyclerView.getChildAt(0).performClick();
        AppStart.idle(1);
        Intent next = shadowOf(hotel).getNextStartedActivity();
        assertNotNull(next);
        ReviewDetailActivity detail = AppStart.open(ReviewDetailActivity.class, next);
        assertTrue(LocalApi.until(() -> shows(detail, "Quiet rooms by the lake")));
    }

    /** A photo in the review photos row widget opens its review in the review detail. */
    @Test
    public void aPhotoInTheReviewPhotosRowOpensItsReview() throws Exception {
        openTheHotelPage("{\"type\":\"horizontal_review_image_list\",\"id\":41,\"data\":{\"hotel_id\":42,\"review_and_report_data\":{\"reviews\":"
                + "[{\"review_id\":1,\"user_name\":\"Asha\",\"review_text\":\"Quiet rooms by the lake\",\"user_image_feedback_list\":[{\"image_id\":5,"
                + "\"image_url\":\"http://127.0.0.1:8080/img/5.jpg\"}]},{\"review_id\":2,\"user_name\":\"Ravi\",\"review_text\":\"Lovely breakfast\","
                + "\"user_image_feedback_list\":[{\"image_id\":6,\"image_url\":\"http://127.0.0.1:8080/img/6.jpg\"}]}]}}},"
                + "{\"type\":\"wizard_pending\",\"id\":33,\"data\":{\"title\":\"Membership pending\"}}", "Membership pending");
        List<View> rows = new ArrayList<>();
        views(Drawer.layout(hotel), com.lormevan.consumer.hotel_v2.widgets.view.HorizontalReviewImageWidgetView.class, rows);
        RecyclerView photos = ((com.lormevan.consumer.hotel_v2.widgets.view.HorizontalReviewImageWidgetView) rows.get(0)).recyclerView;
        assertTrue(LocalApi.until(() -> photos.getChildCount() == 2));
        photos.getChildAt(1).performClick();
        AppStart.idle(1);
        Intent next = shadowOf(hotel).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(1, next.getIntExtra("review_data_positio", -1));
        ReviewDetailActivity detail = AppStart.open(ReviewDetailActivity.class, next);
        assertTrue(LocalApi.until(() -> shows(detail, "Lovely breakfast")));
    }

    /** The rating action shows the sheet of the hotel's rating and its services' ratings. */
    @Test
    public void theRatingActionShowsTheRatingSheet() throws Exception {
        api.respond("/api/hotel_service_rating/42/rating_breakup_details", "{\"agg_type\":\"decimal\",\"value\":4.5,"
                + "\"description\":\"Rated by 120 guests\",\"rating_breakup_details\":[{\"name\":\"Cleanliness\",\"value\":\"4.7\"}]}");
        api.respond("/api/hotel_info_v2/42", "{\"data\":{\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"},\"header_widgets\":"
                + "[{\"data\":{\"right_actions\":[{\"data\":{\"action_url\":\"" + HOTEL_LINK
                + "rating_dialog&title=Lakeview%20Inn&thumbnail=http://127.0.0.1:8080/img/42.jpg\"}}]}}]}}");
        Intent intent = new HotelDetailsIntentBuilder(RuntimeEnvironment.getApplication()).setHotelId(42).getIntent();
        hotel = AppStart.open(HotelDetailsActivity.class, intent);
        TextView name = hotel.findViewById(R.id.fhd_hotel_name);
        assertTrue(LocalApi.until(() -> "Lakeview Inn".contentEquals(name.getText())));
        hotel.findViewById(R.id.fhd_action_icon_1).performClick();
        assertTrue(api.requests.toString(), LocalApi.until(() -> ShadowDialog.getLatestDialog() != null
                && !Drawer.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Rated by 120 guests").isEmpty()));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(1, Drawer.findWhole(sheet, "Lakeview Inn").size());
        assertEquals(1, Drawer.findWhole(sheet, "Cleanliness").size());
        assertEquals(1, Drawer.findWhole(sheet, "4.5").size());
    }
}
