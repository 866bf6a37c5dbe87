package com.lormevan.consumer.hotel_v2.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.view.hotelmediadetails.HotelMediaDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.HotelDetailsIntentBuilder;

/** The hotel page's photo gallery and room categories, as the page's header images and room widget open them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the story bars measure their text
public class HotelMediaAndRoomsTest {

    private static final String IMAGES = "{\"type\":\"hotel_images\",\"id\":1,\"data\":{\"tabs\":[{\"text\":\"Rooms\",\"tab_id\":\"rooms\","
            + "\"tab_type\":\"image\",\"data\":[{\"id\":\"m1\",\"url\":\"http://127.0.0.1:8080/img/1.jpg\",\"media_type\":\"image\"}]}],"
            + "\"cta\":{\"type\":\"deeplink\",\"data\":{\"action_url\":\"https://www.lormevan.com/hotels/42?display_mode=media\"}}}}";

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

    /** Opens hotel 42's page with the content widget and waits for the view the finder gets. */
    private View openTheHotelPage(String widget, java.util.function.Function<View, View> finder) throws Exception {
        api.respond("/api/hotel_info_v2/42", "{\"data\":{\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"},\"content_widgets\":[" + widget + "]}}");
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

    private static boolean shows(Activity screen, String text) {
        return !Drawer.find(Drawer.layout(screen), text).isEmpty();
    }

    @Test
    public void theHeaderPhotosTagOpensTheGalleryWithTheHotelsPhotos() throws Exception {
        api.respond("/api/hotel_images", "{\"tabs\":[{\"text\":\"Rooms\",\"tab_id\":\"rooms\",\"data\":["
                + "{\"id\":\"m1\",\"url\":\"http://127.0.0.1:8080/img/1.jpg\",\"media_type\":\"image\"},"
                + "{\"id\":\"m2\",\"url\":\"http://127.0.0.1:8080/img/2.jpg\",\"media_type\":\"image\"}]},"
                + "{\"text\":\"Lobby\",\"tab_id\":\"lobby\",\"data\":[{\"id\":\"m3\",\"url\":\"http://127.0.0.1:8080/img/3.jpg\",\"media_type\":\"image\"}]}]}");
        openTheHotelPage(IMAGES, root -> root.findViewWithTag("rooms")).performClick();
        HotelMediaDetailsActivity gallery = next(hotel, HotelMediaDetailsActivity.class);
        LocalApi.Request request = api.await("/api/hotel_images");
        assertNotNull(request);
        assertTrue(request.query, request.query.contains("hotel_id=42"));
        assertTrue(LocalApi.until(() -> shows(gallery, "Photos (3)")));
        assertTrue(shows(gallery, "Rooms"));
        assertTrue(shows(gallery, "Lobby"));
    }
}
