package com.lormevan.consumer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lormevan.consumer.activity.LauncherActivity;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.home.v2.model.HomePageV2FileCache;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;
import com.lormevan.consumer.search.city.model.SearchWidgetListResponseCache;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AbConfigManager;
import unnamed.BackgroundExecutor;
import unnamed.CacheManager;
import unnamed.LocationHelper2;
import unnamed.PreferenceStore;
import unnamed.RequestQueue;
import unnamed.DeviceInfo;
import unnamed.UserPrefs;
import unnamed.UserSession;
import unnamed.WizardHelper;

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
        // The screens' pause hands their last writes (the home page's widget cache among them) to the app's
        // background threads, where other work may run for good: those writes end before the caches are dropped
        // below, or a late one refills a cache for the next test.
        ThreadPoolExecutor threads = backgroundThreads();
        long running = threads.getTaskCount() - threads.getCompletedTaskCount();
        try {
            for (ActivityController<? extends Activity> screen : OPENED) {
                if (!screen.get().isDestroyed()) {
                    screen.pause().stop().destroy();
                }
            }
        } finally {
            // A screen that failed its test may fail to close too: the next test still starts clean.
            OPENED.clear();
            // The app's request queue reads the last answers on its own threads, after the test: an app_init answered
            // late set the next test's flags (and rewrote its saved ones). First its requests are dropped and its
            // threads end with the one they read; new threads serve the next test.
            RequestQueue queue = RequestQueue.instance;
            if (queue != null) {
                queue.cancelAll(request -> true);
                queue.stop();
                try {
                    Field dispatchers = com.android.volley.RequestQueue.class.getDeclaredField("mDispatchers");
                    dispatchers.setAccessible(true);
                    for (Thread dispatcher : (Thread[]) dispatchers.get(queue)) {
                        dispatcher.join(10000);
                    }
                } catch (ReflectiveOperationException | InterruptedException e) {
                    throw new AssertionError(e);
                }
                queue.start();
            }
            try {
                for (int wait = 0; wait < 100 && threads.getTaskCount() - threads.getCompletedTaskCount() > running; wait++) {
                    Thread.sleep(10);
                }
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            UserPrefs.setUserDetails("");
            UserSession.getInstance().setUserOnly(null);
            // The app keeps the user's referral code for the process, as a new process would not.
            DeviceInfo.setReferralResponse(null);
            // So does the user's saved wallets file data, which My wallets lists first.
            DeviceInfo.clearSavedFileData();
            // The search widget cache keeps the storage of the app it was first made in, as a new process would not.
            SearchWidgetListResponseCache.cache = null;
            // So does the last location found (voice search searches a found location without resolving the words).
            LocationHelper2.instance = null;
            // So does the membership state the API last gave.
            WizardHelper.clearStorage();
            WizardHelper.instance = null;
            // So do the server's A/B flags that the last app_init gave (a filter screen's flag changed the next results).
            AbConfigManager.getInstance().setVersionInfo(null);
            AbConfigManager.abData = null;
            // So does the configuration the last lazy_app_init gave (a test that answers none read an earlier test's).
            CacheManager.getInstance().clear();
            // The home page's cache keeps the first app's storage and the last test's widgets, as a new process would not.
            try {
                for (String name : new String[] {"cache", "cachedData"}) {
                    Field field = HomePageV2FileCache.class.getDeclaredField(name);
                    field.setAccessible(true);
                    field.set(null, null);
                }
                // The preference stores keep the first app's files (a city searched in one class was a recent search in the next).
                Field named = PreferenceStore.class.getDeclaredField("NAMED");
                named.setAccessible(true);
                ((java.util.Map<?, ?>) named.get(null)).clear();
                Field defaultStore = PreferenceStore.class.getDeclaredField("defaultStore");
                defaultStore.setAccessible(true);
                defaultStore.set(null, null);
                // WorkManager keeps the first app it ran in (its context, network and notifications) for the process.
                Field work = androidx.work.impl.WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
                work.setAccessible(true);
                work.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static ThreadPoolExecutor backgroundThreads() {
        try {
            Field pool = BackgroundExecutor.class.getDeclaredField("backgroundPool");
            pool.setAccessible(true);
            return (ThreadPoolExecutor) pool.get(BackgroundExecutor.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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

    /** Signs in and taps a push that links to the url: the launcher opens home, which routes the link. */
    public static HomeActivityV2 push(String url) throws InterruptedException {
        signIn();
        Intent push = new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class);
        push.putExtra("is_notification", true);
        push.putExtra("web_url", url);
        return open(HomeActivityV2.class, started(open(LauncherActivity.class, push), HomeActivityV2.class));
    }

    /** The intent with which the screen started the given one, waiting for it as LocalApi.until does. */
    public static Intent started(Activity from, Class<?> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        LocalApi.until(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        assertNotNull(screen.getName(), found[0]);
        return found[0];
    }

    /**
     * Sets the default time zone so that the clock reads midday: after 23:30 a food menu served until 23:59 has no
     * half-hour delivery slot left. The caller restores the zone it had.
     */
    public static void midday() {
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
    }

    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
