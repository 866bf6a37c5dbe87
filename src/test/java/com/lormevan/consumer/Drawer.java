package com.lormevan.consumer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.home.v2.view.HomeActivityV2;

import java.util.ArrayList;

/** The home drawer as a signed-in user reaches it from the launcher, and the screens it opens. */
public final class Drawer {

    private Drawer() {
    }

    /** Starts the app signed in, taps the drawer row showing the text and returns the intent it starts. */
    public static Intent tap(String text) throws Exception {
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();
        RecyclerView drawer = home.findViewById(R.id.rv_npv_items);
        return clickRow(home, drawer, text);
    }

    /**
     * As tap, for a row of the menu the API serves: once home shows the bundled menu (the app's first request for
     * the menu found none), the API has the menu and the user opens the drawer, which asks for it again.
     */
    public static Intent tap(String text, LocalApi api, String menu) throws Exception {
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();
        RecyclerView drawer = home.findViewById(R.id.rv_npv_items);
        api.await("/api/navigation_menu");
        LocalApi.until(() -> drawer.getAdapter().getItemCount() > 0);
        api.respond("/api/navigation_menu", menu);
        layout(home);
        View parent = drawer;
        while (!(parent instanceof DrawerLayout)) {
            parent = (View) parent.getParent();
        }
        ((DrawerLayout) parent).openDrawer(GravityCompat.START, false);
        return clickRow(home, drawer, text);
    }

    /** Clicks the drawer's row showing the text, once the navigation menu has it; returns the screen it starts. */
    public static Intent clickRow(HomeActivityV2 home, RecyclerView drawer, String text) throws InterruptedException {
        // The rows come with the navigation menu, which loads on another thread.
        LocalApi.until(() -> {
            drawer.measure(0, 0);
            drawer.layout(0, 0, 1000, 4000);
            return !find(drawer, text).isEmpty();
        });
        click(drawer, text);
        return shadowOf(home).getNextStartedActivity();
    }

    public static View layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return root;
    }

    /** The views holding the text. */
    public static ArrayList<View> find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /** The views whose whole text is the text. */
    public static ArrayList<View> findWhole(View root, String text) {
        ArrayList<View> found = find(root, text);
        found.removeIf(view -> !(view instanceof TextView) || !text.contentEquals(((TextView) view).getText()));
        return found;
    }

    /** Clicks the view showing the text, or the nearest parent that takes clicks, as a tap does. */
    public static void click(View root, String text) {
        ArrayList<View> found = find(root, text);
        if (found.size() > 1) {
            // Of several views holding the text in part, the one showing just the text.
            found = findWhole(root, text);
        }
        assertEquals(text, 1, found.size());
        View item = found.get(0);
        while (!item.hasOnClickListeners() && item.getParent() instanceof View) {
            item = (View) item.getParent();
        }
        item.performClick();
        AppStart.idle(1);
    }
}
