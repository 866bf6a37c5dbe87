package com.lormevan.consumer.homeyou.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.LauncherActivity;
import com.lormevan.consumer.activity.WebviewActivity;
import com.lormevan.consumer.referral.ui.ReferralActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class MyAccountActivityTest {

    private final LocalApi api = new LocalApi();

    @Before
    public void startApi() throws Exception {
        api.start();
    }

    @After
    public void signOut() {
        api.stop();
        AppStart.signOut();
    }

    /** The signed-in user's account page, opened from the drawer's Settings. */
    private static MyAccountActivity settings() throws Exception {
        Intent next = Drawer.tap("Settings");
        assertEquals(MyAccountActivity.class.getName(), next.getComponent().getClassName());
        return AppStart.open(MyAccountActivity.class, next);
    }

    /** Taps Log out and answers Yes to the question it asks. */
    private static void logOut(MyAccountActivity account) {
        Drawer.click(Drawer.layout(account), "Log out");
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(question.isShowing());
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle(1);
    }

    /** Settings (and About, the same link) opens the account page with its named rows; Privacy policy opens the policy. */
    @Test
    public void settingsOpensTheAccountPage() throws Exception {
        MyAccountActivity account = settings();
        View page = Drawer.layout(account);
        assertEquals(1, Drawer.find(page, account.getString(R.string.my_wallets)).size());
        // A signed-in user shares the app from the refer entry.
        assertEquals(1, Drawer.find(page, account.getString(R.string.share_app_menu)).size());
        assertEquals(1, Drawer.findWhole(page, "My account").size());
        assertEquals(1, Drawer.findWhole(page, "List your property").size());
        assertEquals(1, Drawer.findWhole(page, "Chat with us").size());
        assertEquals(View.VISIBLE, account.logoutButton.getVisibility());

        Drawer.click(page, "Privacy policy");
        Intent policy = shadowOf(account).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("https://www.stayhost.example/app-privacy-policy?locale=en", policy.getStringExtra("url"));
    }

    /** A signed-out user's account page (the You tab's) offers Invite & Earn on the refer row, which opens the referral page. */
    @Test
    public void aSignedOutUsersReferRowOpensInviteAndEarn() throws Exception {
        MyAccountActivity account = AppStart.open(MyAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAccountActivity.class));
        View page = Drawer.layout(account);
        assertEquals(1, Drawer.find(page, account.getString(R.string.invite_and_earn_amp)).size());

        Drawer.click(page, account.getString(R.string.invite_and_earn_amp));
        Intent next = shadowOf(account).getNextStartedActivity();
        assertEquals(ReferralActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The account page greets the signed-in user by name in its toolbar. */
    @Test
    public void theAccountPageGreetsTheUserByName() throws Exception {
        Intent next = Drawer.tap("Settings");
        UserSession.getInstance().getUser().firstName = "Asha";
        MyAccountActivity account = AppStart.open(MyAccountActivity.class, next);

        assertEquals(1, Drawer.findWhole(Drawer.layout(account), "Hi Asha").size());
    }

    /** Log out, confirmed, signs the device out at the API, forgets the user and starts the app afresh. */
    @Test
    public void logOutSignsTheUserOutAndRestartsTheApp() throws Exception {
        api.respond("/api/log_out", "{}");
        MyAccountActivity account = settings();
        logOut(account);

        LocalApi.Request request = api.await("/api/log_out");
        assertNotNull(request);
        assertEquals("POST", request.method);
        assertTrue(request.body, request.body.contains("\"device_id\""));
        assertTrue(LocalApi.until(() -> !UserSession.isLoggedIn()));
        assertTrue(account.isFinishing());
        Intent next = shadowOf(account).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A log-out the API refuses closes the page and leaves the user signed in. */
    @Test
    public void aRefusedLogOutKeepsTheUserSignedIn() throws Exception {
        MyAccountActivity account = settings();
        logOut(account);

        assertNotNull(api.await("/api/log_out"));
        assertTrue(LocalApi.until(account::isFinishing));
        assertTrue(UserSession.isLoggedIn());
        assertNull(shadowOf(account).peekNextStartedActivity());
    }
}
