package com.lormevan.consumer.hotel_v2.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.view.custom.OyoTextHorizontalProgressView;
import com.lormevan.consumer.hotel_v2.widgets.view.HotelRestrictionsV2WidgetView;
import com.lormevan.consumer.hotel_v2.widgets.view.HotelRestrictionsWidgetView;
import com.lormevan.consumer.hotel_v2.view.hotelmediadetails.HotelMediaDetailsActivity;
import com.lormevan.consumer.hotel_v2.view.multimediascreens.HotelMultimediaActivity;
import com.lormevan.consumer.search.core.view.SearchActivity;
import com.lormevan.consumer.ui.view.UrlImageView;

import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.HotelDetailsIntentBuilder;

/** The hotel page's photo gallery and room categories, as the page's header images and room widget open them; its policies. */
@RunWith(RobolectricTestRunner.class)
public class HotelMediaAndRoomsTest {

    /** The header's images widget with the one tab; its link opens the hotel's media. */
    private static String images(String tab) {
        return "{\"type\":\"hotel_images\",\"id\":1,\"data\":{\"tabs\":[" + tab + "],"
                + "\"cta\":{\"type\":\"deeplink\",\"data\":{\"action_url\":\"https://www.lormevan.com/hotels/42?display_mode=media\"}}}}";
    }

    private static final String IMAGES = images("{\"text\":\"Rooms\",\"tab_id\":\"rooms\",\"tab_type\":\"image\","
            + "\"data\":[{\"id\":\"m1\",\"url\":\"http://127.0.0.1:8080/img/1.jpg\",\"media_type\":\"image\"}]}");

    private static final String ROOMS = "{\"type\":\"hotel_mrc\",\"id\":5,\"title\":\"Rooms\",\"data\":{\"content_list\":"
            + "[{\"category_id\":1,\"name\":\"Deluxe Room\"}],\"show_more_options_cta\":{\"title\":\"View all rooms\","
            + "\"data\":{\"request\":{\"url\":\"http://127.0.0.1:8080/api/room_category_info\",\"body\":{\"body\":{\"view\":\"all\"}}}}}}}";

    private final LocalApi api = new LocalApi();
    private HotelDetailsActivity hotel;
    private ShadowActivity.IntentForResult toRooms;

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

    /** Opens hotel 42's page with the content widget and waits for the view the finder gets. */
    private View openTheHotelPage(String widget, Function<View, View> finder) throws Exception {
        api.respond("/api/hotel_info_v2/42", "{\"data\":{\"request_json\":\"{\\\"hotel_id\\\":42}\",\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"},\"content_widgets\":[" + widget + "]}}");
        Intent intent = new HotelDetailsIntentBuilder(RuntimeEnvironment.getApplication()).setHotelId(42).getIntent();
        hotel = AppStart.open(HotelDetailsActivity.class, intent);
        View[] found = new View[1];
        assertTrue(LocalApi.until(() -> (found[0] = finder.apply(Drawer.layout(hotel))) != null));
        return found[0];
    }

    private <T extends Activity> T next(Activity from, Class<T> screen) {
        AppStart.idle(1);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return AppStart.open(screen, next);
    }

    /** The widget of the type that holds the view. */
    private static <T extends View> T widget(View view, Class<T> type) {
        while (!type.isInstance(view)) {
            view = (View) view.getParent();
        }
        return type.cast(view);
    }

    private static boolean shows(Activity screen, String text) {
        return !Drawer.find(Drawer.layout(screen), text).isEmpty();
    }

    /** Taps the header's Rooms tag, which opens the gallery; the API serves three photos under two tags. */
    private HotelMediaDetailsActivity openTheGallery() throws Exception {
        api.respond("/api/hotel_images", "{\"tabs\":[{\"text\":\"Rooms\",\"tab_id\":\"rooms\",\"data\":["
                + "{\"id\":\"m1\",\"url\":\"http://127.0.0.1:8080/img/1.jpg\",\"media_type\":\"image\"},"
                + "{\"id\":\"m2\",\"url\":\"http://127.0.0.1:8080/img/2.jpg\",\"media_type\":\"image\"}]},"
                + "{\"text\":\"Lobby\",\"tab_id\":\"lobby\",\"data\":[{\"id\":\"m3\",\"url\":\"http://127.0.0.1:8080/img/3.jpg\",\"media_type\":\"image\"}]}]}");
        openTheHotelPage(IMAGES, root -> root.findViewWithTag("rooms")).performClick();
        HotelMediaDetailsActivity gallery = next(hotel, HotelMediaDetailsActivity.class);
        assertTrue(LocalApi.until(() -> shows(gallery, "Photos (3)")));
        return gallery;
    }

    @Test
    public void theHeaderPhotosTagOpensTheGalleryWithTheHotelsPhotos() throws Exception {
        HotelMediaDetailsActivity gallery = openTheGallery();
        LocalApi.Request request = api.await("/api/hotel_images");
        assertTrue(request.query, request.query.contains("hotel_id=42"));
        assertTrue(shows(gallery, "Rooms"));
        assertTrue(shows(gallery, "Lobby"));
    }

    @Test
    public void aPhotoInTheGalleryOpensFullScreenAtThatPhoto() throws Exception {
        HotelMediaDetailsActivity gallery = openTheGallery();
        RecyclerView list = gallery.findViewById(R.id.rv_fhm_media_list);
        assertTrue(LocalApi.until(() -> Drawer.layout(gallery) != null && list.getChildCount() == 3));
        list.getChildAt(1).performClick();
        HotelMultimediaActivity photo = next(gallery, HotelMultimediaActivity.class);
        ViewPager pager = photo.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void photosTheApiCannotLoadCloseTheGalleryWithTheError() throws Exception {
        openTheHotelPage(IMAGES, root -> root.findViewWithTag("rooms")).performClick();
        HotelMediaDetailsActivity gallery = next(hotel, HotelMediaDetailsActivity.class);
        assertNotNull(api.await("/api/hotel_images"));
        assertTrue(LocalApi.until(gallery::isFinishing));
        assertEquals(gallery.getString(R.string.message_error_occurred), gallery.snackbar.messageView.getText().toString());
    }

    /** The header's story bar, full once its photo's time is up, stays full when the page is laid out again. */
    @Test
    public void aStoryBarThatRanOutStaysFullWhenLaidOutAgain() throws Exception {
        OyoTextHorizontalProgressView bar = (OyoTextHorizontalProgressView) openTheHotelPage(IMAGES, root -> root.findViewWithTag("rooms"));
        AppStart.idle(5);
        assertEquals(100, bar.getCurrentProgress());
        bar.requestLayout();
        AppStart.idle(1);
        assertEquals(100, bar.getCurrentProgress());
    }

    /** Opens the page with the header's images widget of the one tab and taps its first tile. */
    private void tapTheFirstTile(String tab) throws Exception {
        View tiles = openTheHotelPage(images(tab),
                root -> {
                    RecyclerView list = root.findViewById(R.id.rv_hotelimageswidget_list);
                    return list != null && list.getChildCount() > 0 ? list : null;
                });
        long now = SystemClock.uptimeMillis();
        tiles.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        tiles.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** The header's video tile plays the video full screen (the multimedia screen's player is a VideoView). */
    @Test
    public void theHeadersVideoPlaysFullScreen() throws Exception {
        tapTheFirstTile("{\"text\":\"Tour\",\"tab_id\":\"tour\",\"tab_type\":\"video\",\"data\":[{\"id\":\"v1\","
                + "\"url\":\"http://127.0.0.1:8080/v/1.mp4\",\"thumbnail_url\":\"http://127.0.0.1:8080/img/v1.jpg\",\"media_type\":\"video\"}]}");
        HotelMultimediaActivity player = next(hotel, HotelMultimediaActivity.class);
        ViewGroup frame = player.findViewById(R.id.content_multimedia_item);
        assertEquals("http://127.0.0.1:8080/v/1.mp4", shadowOf((VideoView) frame.getChildAt(0)).getVideoURIString());
    }

    /** A photo tile of the header opens the gallery at that photo (m9 of the twelve the API serves). */
    @Test
    public void theHeadersPhotoTileOpensTheGalleryAtThatPhoto() throws Exception {
        StringBuilder photos = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            photos.append(i > 1 ? "," : "").append("{\"id\":\"m").append(i).append("\",\"url\":\"http://127.0.0.1:8080/img/").append(i)
                    .append(".jpg\",\"media_type\":\"image\"}");
        }
        api.respond("/api/hotel_images", "{\"tabs\":[{\"text\":\"Rooms\",\"tab_id\":\"rooms\",\"data\":[" + photos + "]}]}");
        tapTheFirstTile("{\"text\":\"Rooms\",\"tab_id\":\"rooms\",\"tab_type\":\"image\",\"data\":[{\"id\":\"m9\","
                + "\"url\":\"http://127.0.0.1:8080/img/9.jpg\",\"media_type\":\"image\"}]}");
        HotelMediaDetailsActivity gallery = next(hotel, HotelMediaDetailsActivity.class);
        RecyclerView list = gallery.findViewById(R.id.rv_fhm_media_list);
        assertTrue(LocalApi.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 12));
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        assertTrue(LocalApi.until(() -> layout.findFirstVisibleItemPosition() > 0 && layout.findViewByPosition(8) != null));
    }

    /** Taps the room widget's show more, which opens the room categories page for a result. */
    private HotelRoomCategoriesActivity openTheRoomCategories() throws Exception {
        openTheHotelPage(ROOMS, root -> Drawer.find(root, "View all rooms").stream().findFirst().orElse(null)).performClick();
        assertTrue(LocalApi.until(() -> shadowOf(hotel).peekNextStartedActivityForResult() != null));
        toRooms = shadowOf(hotel).getNextStartedActivityForResult();
        assertEquals(1041, toRooms.requestCode);
        return AppStart.open(HotelRoomCategoriesActivity.class, toRooms.intent);
    }

    /** Show more lists the API's room categories; the room picked there is the one the page loads again with. */
    @Test
    public void theRoomWidgetsShowMoreListsTheRoomCategoriesAndThePickedOneReloadsThePage() throws Exception {
        api.respond("/api/room_category_info", "{\"data\":{\"title\":\"All rooms\",\"data\":{\"content_list\":["
                + "{\"category_id\":1,\"name\":\"Deluxe Room\",\"payable_amount\":\"₹1,800\",\"is_selected\":true},"
                + "{\"category_id\":2,\"name\":\"Lake Suite\",\"payable_amount\":\"₹3,200\",\"ctas\":[{\"category\":\"CATEGORY_UPDATE\","
                + "\"data\":{\"request\":{\"url\":\"http://127.0.0.1:8080/api/hotel_info_v2/42\"}}}]}]}}}");
        HotelRoomCategoriesActivity rooms = openTheRoomCategories();
        LocalApi.Request request = api.await("/api/room_category_info");
        assertNotNull(request);
        assertTrue(request.body, request.body.contains("\"hotel_update_info\":{\"request_json\":\"{\\\"hotel_id\\\":42}\",\"body\":{\"view\":\"all\"}}"));
        assertTrue(LocalApi.until(() -> shows(rooms, "Lake Suite")));
        assertTrue(shows(rooms, "All rooms"));
        assertTrue(shows(rooms, "Deluxe Room"));
        assertTrue(shows(rooms, "₹3,200"));

        Drawer.click(Drawer.layout(rooms), "Select");
        assertTrue(rooms.isFinishing());
        shadowOf(hotel).receiveResult(toRooms.intent, shadowOf(rooms).getResultCode(), shadowOf(rooms).getResultIntent());
        assertTrue(LocalApi.until(() -> api.requests.stream().anyMatch(r -> r.path.equals("/api/hotel_info_v2/42") && r.body.contains("\"selected_rcid\":2"))));
    }

    /** A room's amenities link (its amenity CTA, a hotel link in the amenities mode) opens the hotel's amenities. */
    @Test
    public void aRoomsAmenitiesLinkOpensTheHotelsAmenities() throws Exception {
        View more = openTheHotelPage("{\"type\":\"hotel_mrc\",\"id\":5,\"title\":\"Rooms\",\"data\":{\"content_list\":[{\"category_id\":1,"
                + "\"name\":\"Deluxe Room\",\"amenity_list\":[{\"title\":\"Free Wi-Fi\",\"icon_code\":1}],\"ctas\":[{\"category\":\"amenity\","
                + "\"title\":\"All amenities\",\"data\":{\"action_url\":\"https://www.stays.example/h/42?display_mode=amenities&category_id=1\"}}]}]}}",
                root -> Drawer.find(root, "All amenities").stream().findFirst().orElse(null));
        shadowOf(hotel).clearNextStartedActivities();
        api.respond("/api/detailed_amenities/42", "{\"data\":{\"header_list\":[{\"anchor_id\":1,\"title\":\"Room\"}],"
                + "\"content_list\":[{\"name\":\"In the room\",\"amenities\":[{\"name\":\"Air conditioning\"}]}]}}");
        more.performClick();
        HotelAmenitiesActivity amenities = next(hotel, HotelAmenitiesActivity.class);
        assertNotNull(api.await("/api/detailed_amenities/42"));
        assertTrue(LocalApi.until(() -> shows(amenities, "Air conditioning")));
    }

    /** A room's photo opens the gallery for that room's category. */
    @Test
    public void aRoomsPhotoOpensTheGalleryOfItsCategory() throws Exception {
        View photo = openTheHotelPage("{\"type\":\"hotel_mrc\",\"id\":5,\"title\":\"Rooms\",\"data\":{\"content_list\":[{\"category_id\":7,"
                + "\"name\":\"Deluxe Room\",\"images\":[{\"url\":\"http://127.0.0.1:8080/img/1.jpg\"},{\"url\":\"http://127.0.0.1:8080/img/2.jpg\"}],"
                + "\"ctas\":[{\"category\":\"image\",\"data\":{\"action_url\":\"https://www.stays.example/h/42?display_mode=media&category_id=7\"}}]}]}}",
                root -> clickableImage(root.findViewById(R.id.rv_fhd_widget_list)));
        shadowOf(hotel).clearNextStartedActivities();
        photo.performClick();
        next(hotel, HotelMediaDetailsActivity.class);
        LocalApi.Request request = api.await("/api/hotel_images");
        assertNotNull(request);
        assertTrue(request.query, request.query.contains("room_category_id=7"));
    }

    private static View clickableImage(View view) {
        if (view instanceof UrlImageView && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickableImage(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void roomCategoriesTheApiCannotLoadCloseThePageWithTheError() throws Exception {
        HotelRoomCategoriesActivity rooms = openTheRoomCategories();
        assertNotNull(api.await("/api/room_category_info"));
        assertTrue(LocalApi.until(rooms::isFinishing));
        assertEquals(rooms.getString(R.string.generic_error_message), rooms.snackbar.messageView.getText().toString());
    }

    /** The policies widget shows its title, and a tap on it opens the hotel's rules. */
    @Test
    public void thePoliciesWidgetsDropdownShowsTheHotelsRules() throws Exception {
        View dropdown = openTheHotelPage("{\"type\":\"hotel_redesigned_restrictions\",\"id\":6,\"title\":\"Hotel policies\","
                + "\"data\":{\"hotel_redesigned_policy_data\":[{\"type\":\"bullet_list\",\"title\":\"House rules\","
                + "\"data\":[{\"title\":\"No pets\"}]}]}}", root -> root.findViewById(R.id.dropdown_tv));
        assertTrue(LocalApi.until(() -> shows(hotel, "Hotel policies")));
        assertFalse(shows(hotel, "No pets"));
        Drawer.click(dropdown, "Hotel policies");
        assertTrue(LocalApi.until(() -> shows(hotel, "No pets")));
        assertTrue(shows(hotel, "House rules"));
    }

    /** A cancellation row without a color and a rule whose text has no place for its link both show (either had crashed the page). */
    @Test
    public void thePoliciesWidgetShowsRowsWithoutAColorOrALinkPlace() throws Exception {
        View dropdown = openTheHotelPage("{\"type\":\"hotel_redesigned_restrictions\",\"id\":6,\"title\":\"Hotel policies\","
                + "\"data\":{\"hotel_redesigned_policy_data\":[{\"type\":\"tree_display\",\"title\":\"Cancellation\","
                + "\"data\":[{\"title\":\"Free cancellation\",\"sub_title\":\"Until check-in\"}]},{\"type\":\"bullet_list\","
                + "\"title\":\"House rules\",\"data\":[{\"text\":\"Carry an ID\",\"title_ctas\":[{\"title\":\"ID rules\"}]}]}]}}",
                root -> root.findViewById(R.id.dropdown_tv));
        Drawer.click(dropdown, "Hotel policies");
        assertTrue(LocalApi.until(() -> shows(hotel, "Free cancellation")));
        assertTrue(shows(hotel, "Carry an ID"));
    }

    /** The policies widget's search without the hotel's rules lists the rules it drops, and its search leaves them out. */
    @Test
    public void thePoliciesWidgetsSearchWithoutTheRulesLeavesThemOut() throws Exception {
        View row = openTheHotelPage("{\"type\":\"hotel_redesigned_restrictions\",\"id\":6,\"title\":\"Hotel policies\","
                + "\"data\":{\"hotel_redesigned_policy_data\":[{\"type\":\"cta_list\",\"restriction_list\":[\"no_unmarried_couples\"],"
                + "\"restriction_less_search_cta\":{\"title\":\"Hotels without these rules\"}}]}}", root -> root.findViewById(R.id.find_oyos_wt_rest__ll));
        // The row shows before the rules are read (off the main thread); the search's title comes after them.
        HotelRestrictionsV2WidgetView policies = widget(row, HotelRestrictionsV2WidgetView.class);
        assertTrue(LocalApi.until(() -> row.getVisibility() == View.VISIBLE && policies.restrictionLessTitle != null && !policies.restrictionLessTitle.isEmpty()));
        Drawer.click(row, "Hotels without these rules");
        View rules = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(rules.findViewById(R.id.couple_restriction).isShown());
        assertEquals(1, Drawer.findWhole(rules, "No unmarried couple").size());
        Drawer.click(rules, "Hotels without these rules");
        Intent search = shadowOf(hotel).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertTrue(search.getBooleanExtra("should_remove_couple_restriction", false));
    }

    /** The older policies widget heads itself with its title, and its search-without-rules row shows the search's own title. */
    @Test
    public void theOlderPoliciesWidgetsSearchWithoutTheRulesLeavesThemOut() throws Exception {
        View row = openTheHotelPage("{\"type\":\"hotel_restrictions\",\"id\":6,\"title\":\"Hotel policies\",\"data\":{"
                + "\"restriction_list\":[\"no_local_ids\"],\"restriction_less_search_cta\":{\"title\":\"Hotels without these rules\"}}}",
                root -> root.findViewById(R.id.find_oyos_wt_rest__ll));
        assertTrue(LocalApi.until(() -> shows(hotel, "Hotels without these rules")));
        // The row's title shows at once; the rules its dialog lists are read off the main thread.
        HotelRestrictionsWidgetView policies = widget(row, HotelRestrictionsWidgetView.class);
        assertTrue(LocalApi.until(() -> !policies.restrictionLessTitle.isEmpty()));
        assertEquals(1, Drawer.findWhole(Drawer.layout(hotel), "Hotel policies").size());
        Drawer.click(row, "Hotels without these rules");
        View rules = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(1, Drawer.findWhole(rules, "No local IDs").size());
        Drawer.click(rules, "Hotels without these rules");
        Intent search = shadowOf(hotel).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("[android-app-localite-collection]", String.valueOf(search.getStringArrayListExtra("selected_restrictions")));
    }

    /** A 360 photo with no thumbnail shows its tile in the header (its failed image had crashed the hotel page). */
    @Test
    public void aHeader360PhotoWithNoThumbnailShows() throws Exception {
        View tag = openTheHotelPage(images("{\"text\":\"Views\",\"tab_id\":\"views\",\"tab_type\":\"image\",\"data\":"
                + "[{\"id\":\"p1\",\"url\":\"http://127.0.0.1:8080/img/p1.jpg\",\"media_type\":\"image-360\"}]}"),
                root -> root.findViewById(R.id.item_hotel_image_360));
        AppStart.idle(1);
        assertTrue(tag.isShown());
    }
}
