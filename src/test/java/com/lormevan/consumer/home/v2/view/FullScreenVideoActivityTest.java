package com.lormevan.consumer.home.v2.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullScreenVideoActivityTest {

    private static final String VIDEO = "http://127.0.0.1:8080/deal.mp4";
    // The home page's deals widget (DealsSectionConfig): its title and one video deal (DealWidgetContentVm).
    private static final String HOME = "{\"data\":{\"home_content_widgets\":[{\"type\":\"square_deal_list\",\"id\":5,"
            + "\"title\":\"Video deals\",\"data\":{\"content_list\":[{\"deal_id\":1,\"media_type\":\"video\","
            + "\"image_url\":\"http://127.0.0.1:8080/deal.png\",\"image_url_full\":\"" + VIDEO + "\"}]}}]}}";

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

    /** The full-screen button of the home page's video deal plays the deal's video full screen. */
    @Test
    public void aVideoDealOnHomePlaysFullScreen() throws Exception {
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(home), "Video deals").isEmpty()));
        View fullScreen = home.findViewById(R.id.deal_image_full_screen);
        assertNotNull(fullScreen);
        assertEquals(View.VISIBLE, fullScreen.getVisibility());
        fullScreen.performClick();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FullScreenVideoActivity.class.getName(), next.getComponent().getClassName());
        FullScreenVideoActivity video = AppStart.open(FullScreenVideoActivity.class, next);
        ViewGroup player = video.findViewById(R.id.content_multimedia_item);
        assertNotNull(player);
        assertEquals(1, player.getChildCount());
        assertEquals(VIDEO, shadowOf((VideoView) player.getChildAt(0)).getVideoURIString());
    }
}
