package com.lormevan.consumer.changelanguage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.DeviceInfo;
import unnamed.LocaleUtils;
import unnamed.UserPrefs;

/** The language page, which the drawer opens when the API's menu lists it. */
@RunWith(RobolectricTestRunner.class)
public class SwitchLanguageActivityTest {

    /**
     * navigation_menu's answer: a section the bundled menu lacks (a section that matches a bundled one by id, type and
     * title is the same item, and the drawer keeps the rows it shows), with a Language row linking to the language page.
     */
    private static final String MENU = "{\"data\":{\"menu_widgets\":[{\"id\":6,\"type\":\"menu_section\",\"title\":\"Preferences\","
            + "\"data\":{\"content_list\":[{\"title\":\"Language\",\"type\":\"menu_item\","
            + "\"action_url\":\"https://www.stays.example/change_language\"}]}}]}}";

    private final LocalApi api = new LocalApi();

    @Before
    public void startApi() throws Exception {
        api.start();
    }

    @After
    public void stopApi() {
        api.stop();
        AppStart.signOut();
        LocaleUtils.setLanguage(RuntimeEnvironment.getApplication(), "en");
    }

    /** The page lists the API's languages; a chosen one, confirmed, is saved and applied, and the page closes. */
    @Test
    public void aChosenLanguageBecomesTheAppsLanguage() throws Exception {
        api.respond("/api/fetch_language", "{\"data\":{\"content_list\":["
                + "{\"title\":\"English\",\"language_code\":\"en\"},{\"title\":\"Hindi\",\"language_code\":\"hi\"}]}}");
        Intent next = Drawer.tap("Language", api, MENU);
        assertEquals(SwitchLanguageActivity.class.getName(), next.getComponent().getClassName());
        SwitchLanguageActivity page = AppStart.open(SwitchLanguageActivity.class, next);

        assertNotNull(api.await("/api/fetch_language"));
        assertTrue(LocalApi.until(() -> Drawer.find(Drawer.layout(page), "Hindi").size() == 1));
        assertEquals(1, Drawer.find(Drawer.layout(page), "English").size());
        Drawer.click(Drawer.layout(page), "Hindi");
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(question.isShowing());
        question.findViewById(R.id.dialog_custom_confirm).performClick();
        AppStart.idle(1);

        assertEquals("hi", DeviceInfo.getCurrentLanguage());
        assertEquals("hi", UserPrefs.getUserSelectedLanguage(page));
        assertEquals(page.getString(R.string.language_updated), ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    /** Back on the page after the API listed no language, the list is asked for again; then it shows. */
    @Test
    public void aReloadAfterAnEmptyListAsksForTheLanguagesAgain() throws Exception {
        api.respond("/api/fetch_language", "{\"data\":{\"content_list\":[]}}");
        SwitchLanguageActivity page = openThenComeBackToHindi();
        assertTrue(LocalApi.until(() -> Drawer.find(Drawer.layout(page), "Hindi").size() == 1));
    }

    /** Scrolled down the list, a language's subtitle shows in a row reused from one that had none. */
    @Test
    public void aSubtitleShowsInARowScrolledIntoView() throws Exception {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < 40; i++) {
            list.append(i == 0 ? "" : ",").append("{\"title\":\"Language ").append(i).append("\",")
                    .append(i < 20 ? "" : "\"sub_title\":\"Script " + i + "\",").append("\"language_code\":\"l").append(i).append("\"}");
        }
        api.respond("/api/fetch_language", "{\"data\":{\"content_list\":[" + list + "]}}");
        SwitchLanguageActivity page = AppStart.open(SwitchLanguageActivity.class, Drawer.tap("Language", api, MENU));
        assertTrue(LocalApi.until(() -> !Drawer.findWhole(Drawer.layout(page), "Language 1").isEmpty()));

        // A phone's short list, scrolled down a little at a time: rows leaving the top are reused below.
        RecyclerView rows = page.recyclerView;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 600);
        while (rows.canScrollVertically(1)) {
            rows.scrollBy(0, 50);
        }
        LocaleListItemView row = (LocaleListItemView) rows.findViewHolderForAdapterPosition(39).itemView;
        assertEquals("Script 39", row.subtitleView.getText().toString());
        assertEquals(View.VISIBLE, row.subtitleView.getVisibility());
    }

    /** Back on the page after a failed load, the list loads again behind the loader, not an error; then it shows. */
    @Test
    public void aReloadShowsTheLoaderNotAnError() throws Exception {
        SwitchLanguageActivity page = openThenComeBackToHindi();
        assertSame(page.contentLayout.progressView, page.contentLayout.currentView);
        assertTrue(Drawer.find(Drawer.layout(page), page.getString(R.string.error_occurred)).isEmpty());
        assertTrue(LocalApi.until(() -> Drawer.find(Drawer.layout(page), "Hindi").size() == 1));
        assertSame(page.contentLayout.contentView, page.contentLayout.currentView);
    }

    /** Opens the page from the menu and waits for its first answer's toast; then the API lists Hindi and the user comes back to the page. */
    private SwitchLanguageActivity openThenComeBackToHindi() throws Exception {
        SwitchLanguageActivity page = AppStart.open(SwitchLanguageActivity.class, Drawer.tap("Language", api, MENU));
        assertNotNull(api.await("/api/fetch_language"));
        assertTrue(LocalApi.until(() -> ShadowToast.getTextOfLatestToast() != null));

        api.respond("/api/fetch_language", "{\"data\":{\"content_list\":[{\"title\":\"Hindi\",\"language_code\":\"hi\"}]}}");
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(page);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(page);
        return page;
    }
}
