package com.lormevan.consumer.userrating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.LauncherActivity;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppReferralFragment;
import unnamed.MediaUploadDialog;

@RunWith(RobolectricTestRunner.class)
public class UserFeedbackActivityTest {

    // PendingFeedback: the booking (entityData) and its questionnaire, whose section for 1 to 3 stars asks one question.
    private static final String PENDING = "{\"entityData\":{\"id\":77,\"hotel_id\":9,\"checkin\":\"2026-12-01\","
            + "\"checkout\":\"2026-12-03\",\"hotel\":{\"name\":\"Sea View Inn\"}},"
            + "\"questionnaire\":{\"sections\":[{\"possibleLabels\":[\"1\",\"2\",\"3\"],\"questions\":[{\"id\":\"q1\","
            + "\"title\":\"What went wrong?\",\"questionType\":\"MULTIPLE\",\"answers\":[{\"id\":21,\"value\":\"Noisy room\"},"
            + "{\"id\":22,\"value\":\"Slow check-in\"}]}]}]}}";

    private final LocalApi api = new LocalApi();

    @Before
    public void startApi() throws Exception {
        api.respond("/api/submit_booking_feedback", "{}").start();
    }

    @After
    public void stopApi() {
        api.stop();
        AppStart.signOut();
    }

    private static Intent started(Activity from, Class<?> screen) throws InterruptedException {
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

    /** A tapped feedback push for booking 77 opens its feedback form once the stay's questionnaire has come. */
    private UserFeedbackActivity openFormFromPush() throws Exception {
        AppStart.signIn();
        Intent push = new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class);
        push.putExtra("is_notification", true);
        push.putExtra("web_url", "https://www.stays.example/feedback-form?bookingId=77");
        LauncherActivity launcher = AppStart.open(LauncherActivity.class, push);
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, started(launcher, HomeActivityV2.class));
        // Home's own ask for a stay awaiting feedback finds none; the push's form asks for its booking's.
        assertNotNull(api.await("/api/last_checkout_feedback"));
        api.respond("/api/last_checkout_feedback", PENDING);
        UserFeedbackActivity page = AppStart.open(UserFeedbackActivity.class, started(home, UserFeedbackActivity.class));

        assertTrue(LocalApi.until(() -> api.requests.stream().anyMatch(r -> r.query != null && r.query.contains("bookingId=77"))));
        assertTrue(LocalApi.until(() -> Drawer.find(Drawer.layout(page), "Sea View Inn").size() == 1));
        return page;
    }

    /** A tapped feedback push opens the stay's feedback form; the stars, a reason and a comment are sent. */
    @Test
    public void aFeedbackPushOpensTheFormAndSendsIt() throws Exception {
        UserFeedbackActivity page = openFormFromPush();
        ((LinearLayout) page.findViewById(R.id.stars_view)).getChildAt(2).performClick();
        AppStart.idle(1);
        Drawer.click(Drawer.layout(page), "Slow check-in");
        ((EditText) page.findViewById(R.id.text_input_view)).setText("Waited an hour");
        page.findViewById(R.id.submit_button).performClick();

        LocalApi.Request sent = api.await("/api/submit_booking_feedback");
        assertNotNull(sent);
        assertEquals("POST", sent.method);
        assertTrue(sent.body, sent.body.contains("\"receiverEntityUniqId\":\"77\""));
        assertTrue(sent.body, sent.body.contains("\"selectedLabel\":\"3\""));
        assertTrue(sent.body, sent.body.contains("Slow check-in") && !sent.body.contains("Noisy room"));
        assertTrue(sent.body, sent.body.contains("\"comment\":\"Waited an hour\""));
        assertTrue(LocalApi.until(page::isFinishing));
        assertEquals(page.getString(R.string.msg_feedback_submitted), ShadowToast.getTextOfLatestToast());
    }

    /** Five stars, whose rating asks no question, are sent at once; the referral page follows the thanks. */
    @Test
    public void aGoodRatingIsSentAndTheReferralPageFollows() throws Exception {
        api.respond("/api/referral", "{\"referral_data\":{\"invite_messages\":{\"im_message\":{\"message\":\"Use AB12\"}}}}");
        UserFeedbackActivity page = openFormFromPush();
        ((LinearLayout) page.findViewById(R.id.stars_view)).getChildAt(4).performClick();
        AppStart.idle(1);
        ((EditText) page.findViewById(R.id.text_input_view)).setText("Lovely stay");
        page.findViewById(R.id.submit_button).performClick();

        LocalApi.Request sent = api.await("/api/submit_booking_feedback");
        assertNotNull(sent);
        assertTrue(sent.body, sent.body.contains("\"selectedLabel\":\"5\""));
        assertTrue(LocalApi.until(() -> page.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof AppReferralFragment));
        assertTrue(page.getResultIntent().getBooleanExtra("submit_success", false));
        assertTrue(LocalApi.until(() -> Drawer.find(Drawer.layout(page), page.getString(R.string.glad_to_know_that)).size() == 1));
        assertFalse(page.isFinishing());
    }

    /** An answer that asks for photos opens the upload sheet; skipping it ends the form with the thanks. */
    @Test
    public void skippingThePhotoUploadTheAnswerAsksForEndsTheForm() throws Exception {
        UserFeedbackActivity page = submitAnswerAskingForPhotos();
        assertNotNull(api.await("/api/submit_booking_feedback"));

        MediaUploadDialog sheet = uploadSheet(page);
        assertFalse(page.isFinishing());
        sheet.getBinding().secondaryButton.performClick();
        assertTrue(LocalApi.until(page::isFinishing));
        assertEquals(page.getString(R.string.msg_feedback_submitted), ShadowToast.getTextOfLatestToast());
    }

    /** Back on the upload sheet leaves it up, so the form still ends only through the sheet's own buttons. */
    @Test
    public void backDoesNotCloseTheUploadSheet() throws Exception {
        UserFeedbackActivity page = submitAnswerAskingForPhotos();
        MediaUploadDialog sheet = uploadSheet(page);

        sheet.getDialog().onBackPressed();
        AppStart.idle(1);
        assertTrue(sheet.isAdded() && sheet.getDialog().isShowing());
    }

    /** Opens the form from its push and submits three stars with a reason and a comment; the answer asks for photos. */
    private UserFeedbackActivity submitAnswerAskingForPhotos() throws Exception {
        api.respond("/api/submit_booking_feedback", "{\"upload_data\":{\"title\":\"Add photos of your stay\",\"submit_cta_text\":\"Upload\"}}");
        UserFeedbackActivity page = openFormFromPush();
        ((LinearLayout) page.findViewById(R.id.stars_view)).getChildAt(2).performClick();
        AppStart.idle(1);
        Drawer.click(Drawer.layout(page), "Noisy room");
        ((EditText) page.findViewById(R.id.text_input_view)).setText("Thin walls");
        page.findViewById(R.id.submit_button).performClick();
        return page;
    }

    /** The upload sheet that the submitted answer asked for, once it shows. */
    private static MediaUploadDialog uploadSheet(UserFeedbackActivity page) throws InterruptedException {
        MediaUploadDialog[] sheet = new MediaUploadDialog[1];
        assertTrue(LocalApi.until(() -> {
            for (Fragment shown : page.getSupportFragmentManager().getFragments()) {
                if (shown instanceof MediaUploadDialog) sheet[0] = (MediaUploadDialog) shown;
            }
            return sheet[0] != null;
        }));
        return sheet[0];
    }

    /** A photo picked on the upload sheet is sent by the app's upload work to the API, for the stay's hotel and booking. */
    @Test
    public void aPhotoPickedOnTheUploadSheetIsUploadedForTheStay() throws Exception {
        api.respond("/api/submit_booking_feedback", "{\"upload_data\":{\"title\":\"Add photos of your stay\",\"submit_cta_text\":\"Upload\"}}")
                .respond("/api/upload_file_booking_feedback", "{\"success\":true,\"url\":\"https://img.stays.example/1.jpg\"}");
        // As on a device: the app runs in its own (default) process, where WorkManager runs its work.
        ShadowApplication.setProcessName(RuntimeEnvironment.getApplication().getApplicationInfo().processName);
        UserFeedbackActivity page = openFormFromPush();
        ((LinearLayout) page.findViewById(R.id.stars_view)).getChildAt(2).performClick();
        AppStart.idle(1);
        Drawer.click(Drawer.layout(page), "Noisy room");
        ((EditText) page.findViewById(R.id.text_input_view)).setText("Stained sheets");
        page.findViewById(R.id.submit_button).performClick();
        MediaUploadDialog sheet = uploadSheet(page);

        // The upload waits for a network: the device is online.
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(net).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(net).setNetworkCapabilities(net.getActiveNetwork(), online);
        // The first tap opens the gallery, which returns a photo; the next tap uploads it.
        File photo = new File(page.getCacheDir(), "room.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        sheet.getBinding().primaryButton.performClick();
        Intent gallery = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, gallery.getAction());
        shadowOf(page).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppStart.idle(1);
        sheet.getBinding().primaryButton.performClick();

        LocalApi.Request sent = api.await("/api/upload_file_booking_feedback");
        assertNotNull(sent);
        assertEquals("POST", sent.method);
        assertTrue(sent.query, sent.query.contains("hotel_id=9") && sent.query.contains("booking_id=77"));
        assertTrue(sent.body, sent.body.contains("name=\"image_name\""));
    }
}
