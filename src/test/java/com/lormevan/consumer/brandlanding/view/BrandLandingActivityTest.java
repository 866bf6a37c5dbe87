package com.lormevan.consumer.brandlanding.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;
import com.lormevan.consumer.hotel_v2.view.HotelDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrandLandingActivityTest {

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

    /** A tapped brands push opens the brand page on the linked category, with the API's categories as tabs. */
    @Test
    public void aBrandsPushShowsTheCategoriesAsTabs() throws Exception {
        // BrandLandingResponse: the category list and the linked category's page.
        api.respond("/api/brand_landing", "{\"resources_list\":[{\"id\":\"homes\",\"name\":\"Holiday Homes\"},"
                + "{\"id\":\"villas\",\"name\":\"Sea Villas\"}],\"data\":{\"id\":\"villas\",\"widgetList\":[],"
                + "\"current_page\":1,\"total_pages\":1}}");
        HomeActivityV2 home = AppStart.push("https://www.stays.example/brands/Villas");
        BrandLandingActivity page = AppStart.open(BrandLandingActivity.class, AppStart.started(home, BrandLandingActivity.class));

        LocalApi.Request asked = api.await("/api/brand_landing");
        assertNotNull(asked);
        assertTrue(asked.query, asked.query.contains("resource=villas") && asked.query.contains("page=1"));
        assertTrue(LocalApi.until(() -> Drawer.findWhole(Drawer.layout(page), "Sea Villas").size() == 1));
        View screen = Drawer.layout(page);
        assertEquals(1, Drawer.findWhole(screen, "Holiday Homes").size());
        assertEquals(1, ((TabLayout) page.findViewById(R.id.tablayout_brandlanding)).getSelectedTabPosition());
    }

    /**
     * A category's text grid and image-and-tag list show their tiles (a tagged tile with its badge), and a tapped
     * tile of either opens its link.
     */
    @Test
    public void aCategorysTilesShowAndOpenTheirLinks() throws Exception {
        // HorizontalGridWidgetConfig (TitleSubtitleTileConfig tiles) and ImageTextTagWidgetConfig (ImageTextTagTileConfig).
        api.respond("/api/brand_landing", "{\"resources_list\":[{\"id\":\"villas\",\"name\":\"Sea Villas\"}],"
                + "\"data\":{\"id\":\"villas\",\"current_page\":1,\"total_pages\":1,\"widgetList\":["
                + "{\"type\":\"horizontal_text_grid_list\",\"title\":\"Top picks\",\"span_count\":1,\"data\":["
                + "{\"title\":\"Goa\",\"subTitle\":\"By the sea\",\"actionUrl\":\"https://www.stays.example/brands/goa\"}]},"
                + "{\"type\":\"horizontal_image_and_tag_list\",\"title\":\"Themes\",\"data\":[{\"text\":\"Hills\","
                + "\"subText\":\"Cool stays\",\"badgeText\":\"NEW\",\"badgeTextColor\":\"#ffffff\",\"badgeBackground\":\"#d0021b\","
                + "\"actionUrl\":\"https://www.stays.example/brands/hills\"}]}]}}");
        HomeActivityV2 home = AppStart.push("https://www.stays.example/brands/villas");
        BrandLandingActivity page = AppStart.open(BrandLandingActivity.class, AppStart.started(home, BrandLandingActivity.class));
        assertNotNull(api.await("/api/brand_landing"));
        assertTrue(LocalApi.until(() -> Drawer.findWhole(Drawer.layout(page), "Hills").size() == 1));
        View screen = Drawer.layout(page);
        assertEquals(1, Drawer.findWhole(screen, "By the sea").size());
        assertEquals(1, Drawer.findWhole(screen, "NEW").size());

        assertEquals("goa", tapTile(page, "Goa").getStringExtra("brand_category_id"));
        assertEquals("hills", tapTile(page, "Hills").getStringExtra("brand_category_id"));
    }

    /** Scrolled to its end (or short), a category of two pages asks for the second and shows its widgets after the first's. */
    @Test
    public void aCategorysNextPageFollowsTheFirst() throws Exception {
        api.respond("/api/brand_landing?page=1", page(1, "Beach stays")).respond("/api/brand_landing?page=2", page(2, "Hill stays"));
        HomeActivityV2 home = AppStart.push("https://www.stays.example/brands/villas");
        BrandLandingActivity page = AppStart.open(BrandLandingActivity.class, AppStart.started(home, BrandLandingActivity.class));
        assertTrue(LocalApi.until(() -> Drawer.findWhole(Drawer.layout(page), "Beach stays").size() == 1));

        RecyclerView list = page.findViewById(R.id.rv_brand_details);
        assertTrue(LocalApi.until(() -> {
            list.scrollBy(0, 500);
            return Drawer.findWhole(Drawer.layout(page), "Hill stays").size() == 1;
        }));
        assertEquals(1, Drawer.findWhole(Drawer.layout(page), "Beach stays").size());
        assertTrue(api.requests.stream().anyMatch(r -> r.path.equals("/api/brand_landing") && r.query.contains("page=2")));
    }

    /** A category's hotel list loads its hotels from the widget's link, and a tapped hotel opens its page. */
    @Test
    public void aCategorysHotelListShowsItsHotelsAndATapOpensTheHotel() throws Exception {
        // HotelItemsConfig: the hotels come from its actionUrl (a HotelListResponse).
        api.respond("/api/brand_landing", "{\"resources_list\":[{\"id\":\"villas\",\"name\":\"Sea Villas\"}],"
                + "\"data\":{\"id\":\"villas\",\"current_page\":1,\"total_pages\":1,\"widgetList\":["
                + "{\"type\":\"hotel_list_widget\",\"title\":\"Stays by the sea\",\"actionUrl\":\"http://127.0.0.1:8080/api/brand_hotels\"}]}}")
                .respondFile("/api/brand_hotels", "search_hotels.json");
        HomeActivityV2 home = AppStart.push("https://www.stays.example/brands/villas");
        BrandLandingActivity page = AppStart.open(BrandLandingActivity.class, AppStart.started(home, BrandLandingActivity.class));
        assertNotNull(api.await("/api/brand_hotels"));
        assertTrue(LocalApi.until(() -> Drawer.findWhole(Drawer.layout(page), "Harbour View Inn").size() == 1));
        assertEquals(1, Drawer.findWhole(Drawer.layout(page), "Stays by the sea").size());

        View hotel = Drawer.findWhole(Drawer.layout(page), "Harbour View Inn").get(0);
        while (!hotel.hasOnClickListeners()) {
            hotel = (View) hotel.getParent();
        }
        hotel.performClick();
        AppStart.idle(1);
        Intent next = AppStart.started(page, HotelDetailsActivity.class);
        assertNotNull(next);
        assertEquals(101, next.getIntExtra("hotel_id", 0));
    }

    /** BrandLandingResponse: a page of two with one icon text bar (IconTextBarWidgetConfig). */
    private static String page(int number, String title) {
        return "{\"resources_list\":[{\"id\":\"villas\",\"name\":\"Sea Villas\"}],\"data\":{\"id\":\"villas\",\"current_page\":"
                + number + ",\"total_pages\":2,\"widgetList\":[{\"type\":\"icon_text_bar\",\"title\":\"" + title + "\"}]}}";
    }

    /** Taps the tile holding the text: the brand page it opens. */
    private static Intent tapTile(BrandLandingActivity page, String text) throws InterruptedException {
        ((View) Drawer.findWhole(Drawer.layout(page), text).get(0).getParent()).performClick();
        AppStart.idle(1);
        return AppStart.started(page, BrandLandingActivity.class);
    }

    /** A brand page the API cannot load closes with the generic error. */
    @Test
    public void aBrandPageTheApiCannotLoadCloses() throws Exception {
        HomeActivityV2 home = AppStart.push("https://www.stays.example/brands/homes");
        BrandLandingActivity page = AppStart.open(BrandLandingActivity.class, AppStart.started(home, BrandLandingActivity.class));

        assertNotNull(api.await("/api/brand_landing"));
        assertTrue(LocalApi.until(page::isFinishing));
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
    }
}
