package com.lormevan.consumer.instayfeedback.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;
import com.lormevan.consumer.home.v2.view.HomeFragmentV2;
import com.lormevan.consumer.instayfeedback.model.InStayFeedback;
import com.lormevan.consumer.ui.view.RatingStarLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppDataInteractor;
import unnamed.ConfigCopier;

@RunWith(RobolectricTestRunner.class)
public class InStayFeedbackActivityTest {

    // InStayFeedback: the stay's booking (entityData) with its hotel, and a questionnaire (QuestionSections).
    private static final String FEEDBACK = "{\"entityData\":{\"id\":7001,\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"}},"
            + "\"questionnaire\":{\"id\":\"q1\",\"title\":\"How is your room?\",\"metaData\":{\"questionnaireType\":\"0\"}},"
            + "\"questionnaires\":[{\"id\":\"q1\",\"title\":\"How is your room?\",\"metaData\":{\"questionnaireType\":\"0\"},"
            + "\"sections\":[{\"title\":\"Good\",\"metaData\":{\"sectionType\":\"a\"}}]}]}";

    private final LocalApi api = new LocalApi();

    @Before
    public void startApi() throws Exception {
        api.respond("/api/in_stay_feedback/get-feedback-form-listing", FEEDBACK).start();
    }

    @After
    public void stopApi() {
        api.stop();
        AppStart.signOut();
    }

    /** A checked-in stay (the home's upcoming booking, status 1) has its in-stay feedback fetched for the home's card. */
    @Test
    public void aCheckedInStayOnHomeFetchesItsFeedbackForTheCard() throws Exception {
        api.respond("/api/homepage", "{\"data\":{\"home_content_widgets\":[{\"type\":\"upcoming_booking_widget_v2\",\"id\":1,"
                + "\"data\":{\"booking_object\":{\"id\":7001,\"status_key\":1}}}]}}")
                .respond("/api/in_stay_feedback/getFeedbackForm", FEEDBACK);
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        LocalApi.Request fetch = api.await("/api/in_stay_feedback/getFeedbackForm");
        assertNotNull(api.requests.toString(), fetch);
        assertTrue(fetch.query, fetch.query.contains("bookingId=7001"));
        assertTrue(LocalApi.until(() -> home.findViewById(R.id.instay_bottom_view).getVisibility() == View.VISIBLE));
    }

    /** The home's in-stay feedback card opens the feedback of that card's stay, whose questions show. */
    @Test
    public void theHomeCardOpensTheFeedbackOfItsStay() throws Exception {
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();
        HomeFragmentV2 feed = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragmentV2) feed = (HomeFragmentV2) f;
        }
        assertNotNull(feed);
        // The in-stay feedback of a checked-in stay, as the home's fetch of it hands it on.
        ((AppDataInteractor.InStayFeedbackListener) feed.homePresenter)
                .onInStayFeedback(ConfigCopier.fromJson(FEEDBACK, InStayFeedback.class));
        View card = home.findViewById(R.id.instay_bottom_view);
        assertEquals(View.VISIBLE, card.getVisibility());
        card.performClick();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(InStayFeedbackActivity.class.getName(), next.getComponent().getClassName());
        InStayFeedbackActivity feedback = AppStart.open(InStayFeedbackActivity.class, next);
        LocalApi.Request request = api.await("/api/in_stay_feedback/get-feedback-form-listing");
        assertNotNull(request);
        assertTrue(request.query, request.query.contains("bookingId=7001"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(feedback), "How is your room?").isEmpty()));
        assertEquals(1, Drawer.findWhole(Drawer.layout(feedback), "Lakeview Inn").size());
    }

    // A star-rated questionnaire (questionnaireType 1) whose two sections (QuestionSection, by possibleLabels) ask
    // one question each.
    private static final String STARS = "{\"entityData\":{\"id\":7001,\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"}},"
            + "\"questionnaires\":[{\"id\":\"q2\",\"title\":\"Rate the food\",\"metaData\":{\"questionnaireType\":\"1\"},"
            + "\"sections\":[{\"title\":\"Low\",\"possibleLabels\":[\"1\",\"2\"],\"metaData\":{\"sectionType\":\"-1\"},"
            + "\"questions\":[{\"id\":\"low\",\"title\":\"What was bad?\",\"answers\":[{\"id\":7,\"value\":\"Cold\"}]}]},"
            + "{\"title\":\"High\",\"possibleLabels\":[\"3\",\"4\",\"5\"],\"metaData\":{\"sectionType\":\"1\"},"
            + "\"questions\":[{\"id\":\"high\",\"title\":\"What did you like?\",\"answers\":[{\"id\":8,\"value\":\"Taste\"}]}]}]}]}";

    /**
     * A feedback link opens the stay's questionnaire; two stars open a page with the low section's question (it
     * showed none), and four stars picked there send the answer chosen from the high section's question (the low
     * section's was sent).
     */
    @Test
    public void aRatingChangedOnTheAnswersPageSendsTheAnswersOfItsSection() throws Exception {
        api.respond("/api/in_stay_feedback/get-feedback-form-listing", STARS).respond("/api/submit_instay_feedback", "{}");
        HomeActivityV2 home = AppStart.push("https://www.stays.example/instay_feedback?bookingId=7001");
        InStayFeedbackActivity feedback = AppStart.open(InStayFeedbackActivity.class, AppStart.started(home, InStayFeedbackActivity.class));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(feedback), "Rate the food").isEmpty()));
        View card = Drawer.find(Drawer.layout(feedback), "Rate the food").get(0);
        while (!(card instanceof InStayQuestionView)) {
            card = (View) card.getParent();
        }
        ((InStayQuestionView) card).ratingStarLayout.getChildAt(1).performClick();
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(feedback), "Cold").isEmpty()));

        RatingStarLayout stars = Drawer.layout(feedback).findViewById(R.id.rating_star_layout);
        stars.getChildAt(3).performClick();
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(feedback), "Taste").isEmpty()));
        Drawer.click(Drawer.layout(feedback), "Taste");
        Drawer.click(Drawer.layout(feedback), "Submit");

        LocalApi.Request answer = api.await("/api/submit_instay_feedback");
        assertNotNull(answer);
        assertTrue(answer.body, answer.body.contains("\"selectedLabel\":\"4\"") && answer.body.contains("\"id\":\"high\"")
                && answer.body.contains("\"id\":8") && !answer.body.contains("Cold"));
    }

    /**
     * A section that asks no question is sent as soon as it is tapped, labelled with its title; the server's
     * echo of the questionnaire marks the card answered, and the stay's only questionnaire being gone ends the screen.
     */
    @Test
    public void aSectionWithNoQuestionIsSentAtOnceAndTheAnsweredCardGoes() throws Exception {
        api.respond("/api/submit_instay_feedback", "{\"responseJson\":{\"id\":\"q1\"}}");
        HomeActivityV2 home = AppStart.push("https://www.stays.example/instay_feedback?bookingId=7001");
        InStayFeedbackActivity feedback = AppStart.open(InStayFeedbackActivity.class, AppStart.started(home, InStayFeedbackActivity.class));
        assertTrue(LocalApi.until(() -> !Drawer.findWhole(Drawer.layout(feedback), "Good").isEmpty()));
        Drawer.findWhole(Drawer.layout(feedback), "Good").get(0).performClick();

        LocalApi.Request answer = api.await("/api/submit_instay_feedback");
        assertNotNull(answer);
        assertTrue(answer.body, answer.body.contains("\"selectedLabel\":\"Good\"") && answer.body.contains("\"id\":\"q1\""));
        assertTrue(LocalApi.until(() -> Drawer.layout(feedback).findViewById(R.id.thank_you_note_container).getVisibility() == View.VISIBLE));
        assertTrue(LocalApi.until(feedback::isFinishing));
    }

    /**
     * Of a stay's two questionnaires, the one answered by a tap goes two seconds after the server took the answer
     * (the pause's timer dismisses it on its own thread) and the other stays on the screen.
     */
    @Test
    public void aTappedAnswerDismissesItsQuestionnaireAfterAPause() throws Exception {
        api.respond("/api/in_stay_feedback/get-feedback-form-listing", FEEDBACK.replace("}]}]}", "}]},"
                + "{\"id\":\"q3\",\"title\":\"How was breakfast?\",\"metaData\":{\"questionnaireType\":\"0\"},"
                + "\"sections\":[{\"title\":\"Tasty\",\"metaData\":{\"sectionType\":\"a\"}}]}]}"))
                .respond("/api/submit_instay_feedback", "{\"responseJson\":{\"id\":\"q1\"}}");
        HomeActivityV2 home = AppStart.push("https://www.stays.example/instay_feedback?bookingId=7001");
        InStayFeedbackActivity feedback = AppStart.open(InStayFeedbackActivity.class, AppStart.started(home, InStayFeedbackActivity.class));
        assertTrue(LocalApi.until(() -> !Drawer.findWhole(Drawer.layout(feedback), "Good").isEmpty()));
        Drawer.findWhole(Drawer.layout(feedback), "Good").get(0).performClick();

        assertNotNull(api.await("/api/submit_instay_feedback"));
        assertTrue(LocalApi.until(() -> Drawer.find(Drawer.layout(feedback), "How is your room?").isEmpty()));
        assertEquals(1, Drawer.find(Drawer.layout(feedback), "How was breakfast?").size());
        assertFalse(feedback.isFinishing());
    }
}
