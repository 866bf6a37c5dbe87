package com.lormevan.consumer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;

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
        assertEquals(1, Drawer.findWhole(drawer, "+91-9876543210").size());
        Drawer.click(drawer, "Hello Asha");
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AccountDetailActivity.class.getName(), next.getComponent().getClassName());

        AccountDetailActivity account = AppStart.open(AccountDetailActivity.class, next);
        View page = Drawer.layout(account);
        assertEquals(1, Drawer.findWhole(page, "asha Rao").size());
        assertEquals(1, Drawer.findWhole(page, "asha@mail.example").size());
    }
}
