package com.lormevan.consumer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.R;
import com.lormevan.consumer.social_login.views.AuthActivityV2;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @After
    public void close() {
        AppStart.signOut();
    }

    @Test
    public void aLoggedOutStartGoesFromTheLauncherToSignIn() {
        LauncherActivity activity = AppStart.open(LauncherActivity.class, null);
        assertNotNull(AppController.getInstance());
        assertNotNull(activity.findViewById(R.id.progress_bar_container));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AuthActivityV2.class.getName(), next.getComponent().getClassName());
    }
}
