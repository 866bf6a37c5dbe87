package com.lormevan.consumer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lormevan.consumer.activity.LauncherActivity;
import com.lormevan.consumer.core.api.model.User;

import java.time.Duration;

import org.robolectric.Robolectric;

import unnamed.UserPrefs;
import unnamed.UserSession;

/** Starts the app from its launcher screen, as a device does, for the job tests. */
public final class AppStart {

    private AppStart() {
    }

    /** A signed-in session: the user has an access token. */
    public static void signIn() {
        User user = new User();
        user.accessToken = "token";
        UserSession.getInstance().setUserOnly(user);
    }

    /** No user, in memory or saved by an earlier test's sign-in. */
    public static void signOut() {
        UserPrefs.setUserDetails("");
        UserSession.getInstance().setUserOnly(null);
    }

    /** Opens the launcher and waits for its start-up, which may finish on another thread; returns the intent of the screen it starts next. */
    public static Intent launch() throws InterruptedException {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        idle(2);
        LocalApi.until(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        return shadowOf(launcher).getNextStartedActivity();
    }

    /** Opens a screen from the intent that started it and lets it settle. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(2);
        return activity;
    }

    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
