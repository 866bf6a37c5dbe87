package com.lormevan.consumer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class AccountDetailActivityTest {

    private final LocalApi api = new LocalApi();

    @Before
    public void startApi() throws Exception {
        api.start();
    }

    @After
    public void stopApi() {
        api.stop();
        AppStart.signOut();
    }

    /** The drawer's profile header opens the account page, which shows the signed-in user. */
    @Test
    public void theProfileHeaderOpensTheSignedInUsersProfile() throws Exception {
        AppStart.signIn();
        User user = UserSession.getInstance().getUser();
        user.firstName = "asha";
        user.lastName = "Rao";
        user.email = "asha@mail.example";
        user.phone = "9876543210";
        user.countryCode = "+91";
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();

        RecyclerView drawer = home.findViewById(R.id.rv_npv_items);
        drawer.measure(0, 0);
        drawer.layout(0, 0, 1000, 4000);
        // The header greets the user by name and shows the phone.
        assertEquals(1, find(drawer, "+91-9876543210").size());
        clickText(drawer, "Hello Asha");
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AccountDetailActivity.class.getName(), next.getComponent().getClassName());

        AccountDetailActivity account = AppStart.open(AccountDetailActivity.class, next);
        View page = layout(account);
        assertEquals(1, find(page, "asha Rao").size());
        assertEquals(1, find(page, "asha@mail.example").size());
    }

    private static View layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return root;
    }

    /** The shown views whose whole text is the text. */
    private static ArrayList<View> find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !(view instanceof TextView) || !text.contentEquals(((TextView) view).getText()));
        return found;
    }

    /** Clicks the view showing the text, or the nearest parent that takes clicks, as a tap does. */
    private static void clickText(View root, String text) {
        ArrayList<View> found = find(root, text);
        assertEquals(text, 1, found.size());
        View item = found.get(0);
        while (!item.hasOnClickListeners() && item.getParent() instanceof View) {
            item = (View) item.getParent();
        }
        item.performClick();
        AppStart.idle(1);
    }
}
