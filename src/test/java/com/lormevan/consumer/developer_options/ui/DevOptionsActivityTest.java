package com.lormevan.consumer.developer_options.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.AccountDetailActivity;
import com.lormevan.consumer.developer_options.model.DevOptionsCurlsConfig;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CacheProvider;
import unnamed.DevOptions;
import unnamed.RequestInfo;
import unnamed.UserPrefs;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class DevOptionsActivityTest {

    private final LocalApi api = new LocalApi();

    @Before
    public void startApi() throws Exception {
        // The lazy start-up config the app asks for first; its body (no settings) leaves the defaults.
        api.respond("/api/lazy_app_init", "{}").start();
    }

    @After
    public void stopApi() {
        api.stop();
        AppStart.signOut();
    }

    /**
     * The profile's developer options (on for a developer) list the calls the app made and the analytics events it
     * sent; tapping one opens its details, whose menu shares it.
     */
    @Test
    public void theProfilesDeveloperOptionsListTheAppsCallsAndEventsAndOpenThem() throws Exception {
        DevOptionsActivity devOptions = open();
        LocalApi.until(() -> !Drawer.find(Drawer.layout(devOptions), "GET /lazy_app_init").isEmpty());
        View row = Drawer.findWhole(Drawer.layout(devOptions), "GET /lazy_app_init").get(0);
        tap(row);

        Intent next = shadowOf(devOptions).getNextStartedActivity();
        assertEquals(CurlDetailsActivity.class.getName(), next.getComponent().getClassName());
        CurlDetailsActivity details = AppStart.open(CurlDetailsActivity.class, next);
        View page = Drawer.layout(details);
        // The overview of the call: its method, endpoint and status.
        assertEquals(1, Drawer.find(page, "Method: GET").size());
        assertEquals(1, Drawer.find(page, "Endpoint: http://127.0.0.1:8080/api/lazy_app_init").size());
        assertEquals(1, Drawer.find(page, "Status: 200").size());
        assertTrue(share(details).startsWith("traceId: "));

        // The GA tab lists the analytics events the app sent, the profile's page view among them; one opens its details.
        // A tab takes its tap itself (no click listener): the tap goes to the tab holding the title.
        ((View) Drawer.findWhole(Drawer.layout(devOptions), "GA").get(0).getParent()).performClick();
        LocalApi.until(() -> !Drawer.find(Drawer.layout(devOptions), "Profile Page, Page Open").isEmpty());
        tap(Drawer.find(Drawer.layout(devOptions), "Profile Page, Page Open").get(0));
        next = shadowOf(devOptions).getNextStartedActivity();
        assertEquals(GADetailsActivity.class.getName(), next.getComponent().getClassName());
        GADetailsActivity event = AppStart.open(GADetailsActivity.class, next);
        assertEquals(1, Drawer.find(Drawer.layout(event), "Profile Page, Page Open").size());
        assertTrue(share(event).startsWith("Profile Page, Page Open"));
    }

    /** A call picked by a long press in the searched list is the one its action bar's Share hands on. */
    @Test
    public void aCallSelectedInTheSearchedListIsTheOneShared() throws Exception {
        // Home's wallet call, made after the start-up call, tops the list.
        api.respond("/api/wallets_info", "{}");
        DevOptionsActivity devOptions = open("GET /wallets_info");
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(devOptions), "GET /wallets_info").isEmpty()));
        MenuItem search = ((Toolbar) devOptions.findViewById(R.id.toolbar)).getMenu().findItem(R.id.dev_options_logs_search_view);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("lazy", false);
        // The search leaves the start-up calls.
        assertTrue(LocalApi.until(() -> Drawer.find(Drawer.layout(devOptions), "GET /wallets_info").isEmpty()));
        tap(Drawer.findWhole(Drawer.layout(devOptions), "GET /lazy_app_init").get(0), 1000);

        // The selection's action bar offers Share.
        View bar = devOptions.getWindow().getDecorView();
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 1000, 2000);
        Drawer.findWhole(bar, "Share").get(0).performClick();
        Intent chooser = shadowOf(devOptions).getNextStartedActivity();
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("curl -X GET http://127.0.0.1:8080/api/lazy_app_init?"));
    }

    /** Taps the one share item of a details screen's menu; returns the text offered to the chooser it opens. */
    private static String share(Activity screen) {
        Menu menu = ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu();
        List<MenuItem> shares = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible() && "Share".contentEquals(menu.getItem(i).getTitle())) {
                shares.add(menu.getItem(i));
            }
        }
        assertEquals(1, shares.size());
        menu.performIdentifierAction(shares.get(0).getItemId(), 0);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** The search of an event's details marks each match in its text. */
    @Test
    public void anEventsDetailsSearchHighlightsItsMatches() throws Exception {
        DevOptionsActivity devOptions = open();
        ((View) Drawer.findWhole(Drawer.layout(devOptions), "GA").get(0).getParent()).performClick();
        LocalApi.until(() -> !Drawer.find(Drawer.layout(devOptions), "Profile Page, Page Open").isEmpty());
        tap(Drawer.find(Drawer.layout(devOptions), "Profile Page, Page Open").get(0));
        GADetailsActivity event = AppStart.open(GADetailsActivity.class, shadowOf(devOptions).getNextStartedActivity());

        MenuItem search = ((Toolbar) event.findViewById(R.id.toolbar)).getMenu().findItem(R.id.dev_options_logs_search_view);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("page", false);
        CharSequence text = ((TextView) event.findViewById(R.id.ga_text_view)).getText();
        // "Profile Page, Page Open, ...": both words "Page" are marked.
        assertTrue(text.toString(), text instanceof Spanned);
        assertEquals(2, ((Spanned) text).getSpans(0, text.length(), BackgroundColorSpan.class).length);
    }

    /** A user who is no developer finds no developer options on the profile, nor their notification. */
    @Test
    public void aUserWhoIsNoDeveloperFindsNoDeveloperOptions() throws Exception {
        AppStart.signIn();
        UserSession.getInstance().getUser().firstName = "asha";
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();
        AccountDetailActivity account = AppStart.open(AccountDetailActivity.class,
                Drawer.clickRow(home, home.findViewById(R.id.rv_npv_items), "Hello Asha"));

        assertTrue(Drawer.find(Drawer.layout(account), "Developer options").isEmpty());
        assertTrue(shadowOf((NotificationManager) account.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()
                .stream().noneMatch(shown -> "Developer Options".equals(shown.extras.getString(Notification.EXTRA_TITLE))));
    }

    /**
     * Signs in as a developer (the saved flag that the app's state update reads) and opens the developer options from
     * the profile, as the user does; the API answered the start-up. The list shows the calls logged when it opens, so
     * it opens once the given calls are logged.
     */
    private DevOptionsActivity open(String... calls) throws Exception {
        UserPrefs.setDeveloper(true);
        DevOptions.updateState();
        AppStart.signIn();
        UserSession.getInstance().getUser().firstName = "asha";
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();
        api.await("/api/lazy_app_init");
        Intent toAccount = Drawer.clickRow(home, home.findViewById(R.id.rv_npv_items), "Hello Asha");
        AccountDetailActivity account = AppStart.open(AccountDetailActivity.class, toAccount);
        assertTrue(LocalApi.until(() -> Arrays.stream(calls).allMatch(call -> new ArrayList<>(CacheProvider.getCache().getCurlsConfigs())
                .stream().anyMatch(logged -> logged.getVM().getListTitle().contains(call)))));
        Drawer.click(Drawer.layout(account), "Developer options");

        Intent next = shadowOf(account).getNextStartedActivity();
        assertEquals(DevOptionsActivity.class.getName(), next.getComponent().getClassName());
        return AppStart.open(DevOptionsActivity.class, next);
    }

    /** A call with no query, headers or body is listed too: its curl command still ends the url where the list reads it. */
    @Test
    public void aBareCallIsListedByItsMethodAndPath() {
        RequestInfo<String> call = new RequestInfo<>(String.class, Request.Method.GET, "https://api.stays.example/api/ping",
                null, null, null, null, null);
        DevOptionsCurlsConfig logged = new DevOptionsCurlsConfig(call.toCurl(), "", null);

        assertEquals("GET /api/ping", logged.getVM().getListTitle());
    }

    /**
     * A finger's tap on the view, as its list reads it: the rows open on a tap that the selection library takes from
     * the list's touches (the tab's list may still be sliding in, so the touches go to the list itself).
     */
    private static void tap(View view) {
        tap(view, 50);
    }

    /** A touch held for the given time: a long press selects the row. */
    private static void tap(View view, long held) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        while (!(view instanceof RecyclerView)) {
            x += view.getLeft();
            y += view.getTop();
            view = (View) view.getParent();
        }
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(held, TimeUnit.MILLISECONDS);
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + held, MotionEvent.ACTION_UP, x, y, 0));
        AppStart.idle(1);
    }
}
