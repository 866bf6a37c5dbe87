package com.lormevan.consumer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lormevan.consumer.activity.LauncherActivity;
import com.lormevan.consumer.core.api.model.User;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import unnamed.UserPrefs;
import unnamed.UserSession;

/** Starts the app from its launcher screen, as a device does, for the job tests. */
public final class AppStart {

    /** The screens the tests opened: the app-wide broadcast manager keeps their receivers until they are destroyed. */
    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    private AppStart() {
    }

    /** A signed-in session: the user has an access token. */
    public static void signIn() {
        User user = new User();
        user.accessToken = "token";
        UserSession.getInstance().setUserOnly(user);
    }

    /** No user, in memory or saved by an earlier test's sign-in, and no screen of an earlier test left running. */
    public static void signOut() {
        for (ActivityController<? extends Activity> screen : OPENED) {
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        OPENED.clear();
        UserPrefs.setUserDetails("");
        UserSession.getInstance().setUserOnly(null);
    }

    /** Opens the launcher and waits for its start-up, which may finish on another thread; returns the intent of the screen it starts next. */
    public static Intent launch() throws InterruptedException {
        LauncherActivity launcher = open(LauncherActivity.class, null);
        LocalApi.until(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // Robolectric also lists every start among the starts for a result, newest first: the launcher's start goes
        // from there too, so a screen's next start for a result is its own.
        shadowOf(launcher).clearNextStartedActivities();
        return next;
    }

    /** Opens a screen from the intent that started it and lets it settle. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        OPENED.add(controller);
        idle(2);
        return controller.get();
    }

    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
