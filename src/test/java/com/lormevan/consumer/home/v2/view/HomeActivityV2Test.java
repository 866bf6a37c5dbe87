package com.lormevan.consumer.home.v2.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.LauncherActivity;
import com.lormevan.consumer.core.api.model.User;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityV2Test {

    @After
    public void signOut() {
        UserSession.getInstance().setUserOnly(null);
    }

    @Test
    public void aSignedInStartGoesFromTheLauncherToHome() {
        User user = new User();
        user.accessToken = "token";
        UserSession.getInstance().setUserOnly(user);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeActivityV2.class.getName(), next.getComponent().getClassName());
        HomeActivityV2 home = Robolectric.buildActivity(HomeActivityV2.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(home.homeFragment);
        assertNotNull(home.findViewById(R.id.rv_fh_content));
        assertFalse(home.isFinishing());
    }
}
