package com.lormevan.consumer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.homeyou.ui.MyAccountActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.CacheManager;
import unnamed.UserSession;

/** Cancelling the account, from the profile page that Settings opens, when the app's config offers it. */
@RunWith(RobolectricTestRunner.class)
public class CancelAccountActivityTest {

    private final LocalApi api = new LocalApi();

    @Before
    public void startApi() throws Exception {
        api.start();
        api.respond("/api/lazy_app_init", "{\"should_show_user_cancellation\":true,\"cancellation_text_value\":\"Cancel account\"}");
        api.respond("/api/fetch_widgets", "{\"cancel_account_widget_widget\":{\"data\":{\"heading\":\"Leaving us?\","
                + "\"content\":[{\"type\":\"checkbox\",\"content\":\"I understand\"},{\"type\":\"button\",\"content\":\"Delete\"}]}}}");
    }

    @After
    public void stopApi() {
        api.stop();
        AppStart.signOut();
    }

    /** Settings, the profile, its Cancel account link: the page the API describes, its box ticked and Delete confirmed. */
    private CancelAccountActivity cancelAndConfirm() throws Exception {
        Intent next = Drawer.tap("Settings");
        User user = UserSession.getInstance().getUser();
        user.phone = "9876543210";
        user.countryCode = "+91";
        assertTrue(LocalApi.until(() -> CacheManager.getInstance().isInitialized()));
        MyAccountActivity settings = AppStart.open(MyAccountActivity.class, next);
        settings.profileCell.performClick();
        AccountDetailActivity profile = AppStart.open(AccountDetailActivity.class, shadowOf(settings).getNextStartedActivity());
        Drawer.click(Drawer.layout(profile), "Cancel account");
        next = shadowOf(profile).getNextStartedActivity();
        assertEquals(CancelAccountActivity.class.getName(), next.getComponent().getClassName());

        CancelAccountActivity page = AppStart.open(CancelAccountActivity.class, next);
        assertNotNull(api.await("/api/fetch_widgets"));
        assertTrue(LocalApi.until(() -> "Leaving us?".contentEquals(page.viewBinding.headingText.getText())));
        assertEquals(View.VISIBLE, page.viewBinding.cancelButton.getVisibility());
        assertEquals("I understand", page.viewBinding.agreementCheckbox.getText().toString());
        page.viewBinding.agreementCheckbox.setChecked(true);
        Drawer.click(Drawer.layout(page), "Delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle(1);
        return page;
    }

    /** The API purges the user's data; the app says so and starts afresh. */
    @Test
    public void aConfirmedCancellationPurgesTheAccount() throws Exception {
        api.respond("/api/purge_data", "{}");
        CancelAccountActivity page = cancelAndConfirm();

        LocalApi.Request purge = api.await("/api/purge_data");
        assertNotNull(purge);
        assertTrue(purge.body, purge.body.contains("\"user_data\":\"9876543210\"") && purge.body.contains("\"country_code\":\"+91\""));
        assertTrue(LocalApi.until(() -> ShadowToast.getLatestToast() != null));
        assertEquals(page.getString(R.string.cancel_account_success), ShadowToast.getTextOfLatestToast());
        // The user's held config is dropped and the app starts afresh, closing the screens left open.
        assertFalse(CacheManager.getInstance().isInitialized());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A purge the API refuses says so and keeps the user signed in. */
    @Test
    public void aRefusedCancellationSaysSo() throws Exception {
        CancelAccountActivity page = cancelAndConfirm();

        assertNotNull(api.await("/api/purge_data"));
        assertTrue(LocalApi.until(() -> ShadowToast.getLatestToast() != null));
        assertEquals(page.getString(R.string.cancel_account_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(UserSession.isLoggedIn());
    }
}
