package com.lormevan.consumer.search.core.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.LauncherActivity;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.SearchLandingFragment;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @After
    public void signOut() {
        UserSession.getInstance().setUserOnly(null);
    }

    @Test
    public void theHomeSearchBarOpensSearch() {
        User user = new User();
        user.accessToken = "token";
        UserSession.getInstance().setUserOnly(user);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        HomeActivityV2 home = Robolectric.buildActivity(HomeActivityV2.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shadowOf(home).getNextStartedActivity();

        home.findViewById(R.id.itv_het_search_bar).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertFalse(search.isFinishing());
        SearchLandingFragment landing = (SearchLandingFragment) search.getSupportFragmentManager()
                .findFragmentById(R.id.fl_search_root_fragment_container);
        assertNotNull(landing.getChildFragmentManager().findFragmentById(R.id.subfragment_search_landing));
    }
}
