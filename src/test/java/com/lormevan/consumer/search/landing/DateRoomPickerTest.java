package com.lormevan.consumer.search.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;
import com.lormevan.consumer.search.core.view.SearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The search page's dates and rooms: each part tapped opens the calendar on its own page, shown with its Apply
 * button, which closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class DateRoomPickerTest {

    @After
    public void signOut() {
        AppStart.signOut();
    }

    @Test
    public void eachPartOpensTheCalendarOnItsPage() throws Exception {
        SearchActivity search = openSearch();
        search.findViewById(R.id.rooms_config_container).performClick();
        AppStart.idle(2);
        assertPage(search, 2, "Select room guests");

        search = openSearch();
        search.findViewById(R.id.check_in_date_container).performClick();
        AppStart.idle(2);
        assertPage(search, 0, "Select checkin date");
        search.findViewById(R.id.apply).performClick();
        AppStart.idle(1);
        View calendar = search.findViewById(R.id.cfs_calendar_view);
        assertFalse(calendar != null && calendar.isShown());
    }

    private static SearchActivity openSearch() throws Exception {
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();
        home.findViewById(R.id.itv_het_search_bar).performClick();
        AppStart.idle(1);
        return AppStart.open(SearchActivity.class, shadowOf(home).getNextStartedActivity());
    }

    private static void assertPage(SearchActivity search, int page, String title) {
        ViewPager pages = search.findViewById(R.id.view_pager);
        assertNotNull(pages);
        assertEquals(page, pages.getCurrentItem());
        assertEquals(title, ((TextView) search.findViewById(R.id.toolbar_title)).getText().toString());
        // Turning to the page must not close the calendar it opens.
        assertTrue(search.findViewById(R.id.cfs_calendar_view).isShown());
        View apply = search.findViewById(R.id.apply);
        assertTrue(apply.isShown());
        assertTrue(apply.getHeight() >= 48);
    }
}
