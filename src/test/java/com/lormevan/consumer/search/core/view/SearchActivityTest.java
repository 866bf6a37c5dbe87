package com.lormevan.consumer.search.core.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.SearchLandingFragment;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @After
    public void signOut() {
        AppStart.signOut();
    }

    @Test
    public void theHomeSearchBarOpensSearch() throws Exception {
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();

        home.findViewById(R.id.itv_het_search_bar).performClick();
        AppStart.idle(1);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        SearchActivity search = AppStart.open(SearchActivity.class, next);

        assertFalse(search.isFinishing());
        SearchLandingFragment landing = (SearchLandingFragment) search.getSupportFragmentManager()
                .findFragmentById(R.id.fl_search_root_fragment_container);
        assertNotNull(landing.getChildFragmentManager().findFragmentById(R.id.subfragment_search_landing));
    }
}
