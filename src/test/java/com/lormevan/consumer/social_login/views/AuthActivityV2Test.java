package com.lormevan.consumer.social_login.views;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.LauncherActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.PrimaryAuthOptionsFragment;

@RunWith(RobolectricTestRunner.class)
public class AuthActivityV2Test {

    @Test
    public void theSignInScreenOpensFromTheLauncher() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(launcher).getNextStartedActivity();

        AuthActivityV2 auth = Robolectric.buildActivity(AuthActivityV2.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertFalse(auth.isFinishing());
        Fragment shown = auth.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(shown instanceof PrimaryAuthOptionsFragment);
        assertNotNull(shown.getView().findViewById(R.id.auth_option_view));
    }
}
