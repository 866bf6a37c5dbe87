package com.lormevan.consumer.utils.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.homeyou.ui.MyAccountActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class ShareCallbackReceiverTest {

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

    /** Settings' Share app opens the share sheet; the app the user picks there is reported back to the app, which keeps it. */
    @Test
    public void theAppPickedInTheShareSheetIsKept() throws Exception {
        // A chat app that takes shared text.
        ComponentName chat = new ComponentName("com.example.chat", "com.example.chat.ShareActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(chat);
        IntentFilter sends = new IntentFilter(Intent.ACTION_SEND);
        sends.addDataType("text/plain");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(chat, sends);

        Intent next = Drawer.tap("Settings");
        MyAccountActivity account = AppStart.open(MyAccountActivity.class, next);
        shadowOf(account).clearNextStartedActivities();
        account.referCell.performClick();
        assertTrue(LocalApi.until(() -> shadowOf(account).peekNextStartedActivity() != null));
        Intent sheet = shadowOf(account).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, sheet.getAction());
        // The sheet offers the chat app the app's share message (no referral from the API: the app's own text).
        Intent offer = (Intent) sheet.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(chat, offer.getComponent());
        assertEquals(account.getString(R.string.share_app_im_msg, "https://play.google.com/store/apps/details?id=com.lormevan.consumer"),
                offer.getStringExtra(Intent.EXTRA_TEXT));

        // The sheet reports the pick through its callback (Android 15 names it so): the app's broadcast to this receiver.
        IntentSender callback = sheet.getParcelableExtra("android.intent.extra.CHOOSER_RESULT_INTENT_SENDER");
        PendingIntent broadcast = PendingIntent.getBroadcast(account, 1001, new Intent(account, ShareCallbackReceiver.class), PendingIntent.FLAG_NO_CREATE);
        assertEquals(broadcast.getIntentSender(), callback);
        Intent picked = new Intent(shadowOf(broadcast).getSavedIntent()).putExtra(Intent.EXTRA_CHOSEN_COMPONENT, chat);
        account.sendBroadcast(picked);
        assertTrue(LocalApi.until(() -> chat.flattenToString().equals(PreferenceStore.getInstance().getString("share_clicked_component"))));
    }
}
