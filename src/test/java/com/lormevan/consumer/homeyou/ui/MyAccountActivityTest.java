package com.lormevan.consumer.homeyou.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyAccountActivityTest {

    @After
    public void signOut() {
        AppStart.signOut();
    }

    /** Settings (and About, the same link) opens the account page with its wallets and share entries. */
    @Test
    public void settingsOpensTheAccountPage() throws Exception {
        Intent next = Drawer.tap("Settings");
        assertEquals(MyAccountActivity.class.getName(), next.getComponent().getClassName());

        MyAccountActivity account = AppStart.open(MyAccountActivity.class, next);
        View page = Drawer.layout(account);
        assertEquals(1, Drawer.find(page, account.getString(R.string.my_wallets)).size());
        // A signed-in user shares the app from the refer entry.
        assertEquals(1, Drawer.find(page, account.getString(R.string.share_app_menu)).size());
        assertEquals(View.VISIBLE, account.logoutButton.getVisibility());
    }
}
