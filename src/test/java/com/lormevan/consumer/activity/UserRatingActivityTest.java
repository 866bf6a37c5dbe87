package com.lormevan.consumer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;

import unnamed.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UserRatingActivityTest {

    // PendingFeedback: the checked-out booking (entityData) and its questionnaire, whose section for 4 stars asks one question.
    private static final String PENDING = "{\"entityData\":{\"id\":77,\"hotel_id\":9,\"checkin\":\"2026-12-01\","
            + "\"checkout\":\"2026-12-03\",\"hotel\":{\"name\":\"Sea View Inn\"}},"
            + "\"questionnaire\":{\"sections\":[{\"possibleLabels\":[\"4\",\"5\"],\"title\":\"Good\",\"questions\":[{\"id\":\"q1\","
            + "\"title\":\"What did you like?\",\"questionType\":\"MULTIPLE\",\"answers\":[{\"id\":11,\"value\":\"Clean rooms\"},"
            + "{\"id\":12,\"value\":\"Friendly staff\"}]}]}]}}";

    private final LocalApi api = new LocalApi();

    @Before
    public void startApi() throws Exception {
        api.respond("/api/last_checkout_feedback", PENDING).respond("/api/submit_booking_feedback", "{}").start();
    }

    @After
    public void stopApi() {
        api.stop();
        AppStart.signOut();
    }

    /** Home asks for the last stay's pending feedback and opens the rating page. */
    private UserRatingActivity openFromHome() throws Exception {
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        assertNotNull(api.await("/api/last_checkout_feedback"));
        Intent[] next = new Intent[1];
        assertTrue(LocalApi.until(() -> {
            Intent started = shadowOf(home).getNextStartedActivity();
            if (started != null && started.getComponent() != null && started.getComponent().getClassName().equals(UserRatingActivity.class.getName())) {
                next[0] = started;
            }
            return next[0] != null;
        }));
        return AppStart.open(UserRatingActivity.class, next[0]);
    }

    /** Home asks for the last stay's pending feedback and opens the rating page; the stars, an answer and a comment are sent. */
    @Test
    public void homeOpensTheRatingOfTheLastStayAndSendsIt() throws Exception {
        UserRatingActivity page = openFromHome();
        assertEquals(1, Drawer.find(Drawer.layout(page), "Sea View Inn").size());

        page.ratingStarLayout.getChildAt(3).performClick();
        Drawer.click(Drawer.layout(page), "Friendly staff");
        ((EditText) page.findViewById(R.id.comment_box)).setText("Quiet street");
        page.submitButton.performClick();

        LocalApi.Request sent = api.await("/api/submit_booking_feedback");
        assertNotNull(sent);
        assertEquals("POST", sent.method);
        assertTrue(sent.body, sent.body.contains("\"receiverEntityUniqId\":\"77\""));
        assertTrue(sent.body, sent.body.contains("\"hotelId\":\"9\""));
        assertTrue(sent.body, sent.body.contains("\"selectedLabel\":\"4\""));
        assertTrue(sent.body, sent.body.contains("Friendly staff") && !sent.body.contains("Clean rooms"));
        assertTrue(sent.body, sent.body.contains("\"comment\":\"Quiet street\""));
        assertTrue(LocalApi.until(page::isFinishing));
    }

    /** A good rating sent once the referral has loaded gives way to the referral view, which stays until skipped. */
    @Test
    public void aGoodRatingWithTheReferralLoadedShowsTheReferralView() throws Exception {
        api.respond("/api/referral", "{\"referral_data\":{\"invite_messages\":{\"im_message\":{\"message\":\"Use AB12\"}}}}");
        UserRatingActivity page = openFromHome();
        assertTrue(LocalApi.until(() -> page.rewardEarned));
        page.ratingStarLayout.getChildAt(4).performClick();
        page.submitButton.performClick();

        LocalApi.Request sent = api.await("/api/submit_booking_feedback");
        assertTrue(sent.body, sent.body.contains("\"selectedLabel\":\"5\""));
        assertTrue(LocalApi.until(() -> page.findViewById(R.id.app_referral_container).getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, page.skipFeedbackView.getVisibility());
        assertFalse(page.isFinishing());
        page.skipFeedbackView.performClick();
        assertTrue(page.isFinishing());
    }

    /** Sharing switched off for this rating and for past ones: the rating goes unshared and the choice is saved to the profile. */
    @Test
    public void ratingSharingSwitchedOffIsSentAndSavedToTheProfile() throws Exception {
        UserRatingActivity page = openFromHome();
        UserSession.getInstance().getUser().id = 5;
        page.ratingStarLayout.getChildAt(3).performClick();
        page.shareRatingInnerSwitch.setChecked(false);
        page.previousShareRatingInnerSwitch.setChecked(false);
        page.submitButton.performClick();

        LocalApi.Request sent = api.await("/api/submit_booking_feedback");
        assertTrue(sent.body, sent.body.contains("\"shareRatingWithFriends\":false") && sent.body.contains("\"producerEntityUniqId\":\"5\""));
        LocalApi.Request profile = api.await("/api/update_user_profile/5");
        assertNotNull(api.requests.toString(), profile);
        assertTrue(profile.body, profile.body.contains("\"share_feedbacks\":false"));
    }

    /** A rating whose section asks two questions lists them; answers picked in a question's sheet are sent, an unanswered question is not. */
    @Test
    public void answersPickedInAQuestionsSheetAreSent() throws Exception {
        api.respond("/api/last_checkout_feedback", PENDING.replace("\"answers\":[{\"id\":11", "\"answers\":[{\"id\":10,"
                + "\"value\":\"Good food\"}]},{\"id\":\"q2\",\"title\":\"Anything else?\",\"questionType\":\"MULTIPLE\",\"answers\":[{\"id\":11"));
        UserRatingActivity page = openFromHome();
        page.ratingStarLayout.getChildAt(3).performClick();
        Drawer.click(Drawer.layout(page), "Anything else?");
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Drawer.click(sheet, "Friendly staff");
        sheet.findViewById(R.id.submit).performClick();
        page.submitButton.performClick();

        LocalApi.Request sent = api.await("/api/submit_booking_feedback");
        assertTrue(sent.body, sent.body.contains("\"id\":\"q2\"") && sent.body.contains("Friendly staff"));
        assertFalse(sent.body, sent.body.contains("\"id\":\"q1\"") || sent.body.contains("Clean rooms"));
    }
}
