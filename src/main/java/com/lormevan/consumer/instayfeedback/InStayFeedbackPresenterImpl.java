/*
 * Drives the in-stay feedback screens: it loads questionnaires through the interactor, keeps them
 * in a FeedbackState, and submits answers. Loaded state goes out on states, and per-questionnaire
 * changes go out on events; navigation, toasts and dialogs go through the DetailNavigator view.
 * onQuestionnaireSelected must run before submitFeedback, because it sets questionnaireIndex and
 * currentSection, and buildBookingFeedback reads both. A submit either shows a progress dialog,
 * then removes the questionnaire and shows thanks, or runs silently, in which case a Timer removes
 * the questionnaire after 2000 ms. The questionnaire list and the answered, mandatory and
 * skippable lists stay aligned by position.
 */
package com.lormevan.consumer.instayfeedback;

import unnamed.AppUtils2;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Answer;
import com.lormevan.consumer.api.model.BookingFeedback;
import com.lormevan.consumer.api.model.Question;
import com.lormevan.consumer.api.model.QuestionSection;
import com.lormevan.consumer.api.model.QuestionSections;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.instayfeedback.model.InStayFeedback;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.BackgroundExecutor;
import unnamed.DetailNavigator;
import unnamed.FeedbackEvent;
import unnamed.FeedbackState;
import unnamed.GaEventTracker;
import unnamed.InStayAnswerListFragment;
import unnamed.InStayFeedbackPresenter;
import unnamed.InStayThanksFragment;
import unnamed.LiveEvent;
import unnamed.LoadingDialog;
import unnamed.ResourceUtils;
import unnamed.UserSession;

import static unnamed.AppUtils2.isNullOrEmptyCollection;

public class InStayFeedbackPresenterImpl implements InStayFeedbackPresenter, InStayFeedbackInteractor.FeedbackCallback
{
    public InStayFeedbackInteractor interactor;
    public DetailNavigator  view;

    /**
     * Holds the loaded feedback and the answered, mandatory and skippable lists, which are indexed
     * like feedback.questionnaires.
     */
    public FeedbackState          state;
    public LiveEvent<FeedbackState> states = new LiveEvent<>();

    public QuestionSection currentSection;
    public LiveEvent<FeedbackEvent> events = new LiveEvent<>();

    /**
     * Position in state.feedback.questionnaires of the questionnaire last selected.
     * removeQuestionnaire keeps it pointing at the same entry when an earlier one is removed.
     */
    public int questionnaireIndex;

    public Timer timer;
    /**
     * Chooses the screen name used in analytics: true gives "Questions List" and false gives
     * "Answers List".
     */
    public boolean showingQuestions;


    public InStayFeedbackPresenterImpl(InStayFeedbackInteractor interactor, DetailNavigator view)
    {
        this.interactor = interactor;
        this.view = view;
        state = new FeedbackState();
        // true makes the timer thread a daemon. Every delayed dismissal shares this one thread and
        // runs in turn.
        timer = new Timer(true);
    }

    @Override
    public void onFeedbackLoaded(InStayFeedback feedback)
    {
        // Incomplete replies are dropped without posting state, so observers never see feedback
        // without questionnaires or a booking.
        if(feedback == null || isNullOrEmptyCollection(feedback.questionnaires) || feedback.booking == null) return;
        loadFeedback(feedback);
        states.post(state);

        // Builds the analytics id list with a trailing comma, for example ids "12" and "15" give
        // "12,15,".
        StringBuffer questionnaireIds = new StringBuffer("");

        for (int i=0;i<feedback.questionnaires.size(); i++)
        {
            questionnaireIds.append(feedback.questionnaires.get(i).id);
            questionnaireIds.append(",");
        }

        GaDimensionMap map = new GaDimensionMap()
            .putNonNullValue(130, "Questions List")
            .putNonNullValue(107, questionnaireIds.toString())
            .putNonNullValue(25, state.feedback.booking.id);

        GaEventTracker.sendEventWithDimensions("Instay feedback", "Page Open",
            String.valueOf(feedback.questionnaires.size()),map);

    }

    @Override
    public String getScreenName() {
        return showingQuestions ? "Questions List" : "Answers List";
    }

    @Override
    public void onError(int errorCode, ServerErrorModel error)
    {
    }

    public void fetchFeedback(int bookingId)
    {
        // -1 means reuse the booking of the feedback already loaded. If nothing is loaded yet, -1
        // is sent as it is.
        if(bookingId == -1) bookingId = (state.feedback != null && state.feedback.booking != null) ? state.feedback.booking.id : -1;
        interactor.fetchFeedback(this, bookingId);
        // Set as soon as the request starts, before any reply arrives.
        showingQuestions = true;
    }

    public void loadFeedback(InStayFeedback feedback)
    {
        if(feedback == null) return;
        state.setFeedback(feedback);
    }

    @Override
    public void onFeedbackSubmitted(BookingFeedback feedback, boolean showLoading)
    {
        // A reply without a returned questionnaire id counts as a failure, because that id is
        // needed to find which questionnaire to remove.
        boolean error = feedback == null || feedback.responseJson == null || feedback.responseJson.id == null;

        if(showLoading)
        {
            if(error)
            {
                view.hideLoader();
                view.showToast(ResourceUtils.getString(R.string.server_error_message));
            }
            else
            {
                // indexOfQuestionnaire returns -1 for an unknown id, and removeQuestionnaire
                // ignores -1. The removal happens before the message appears and can finish the
                // view if no questionnaires remain.
                removeQuestionnaire(indexOfQuestionnaire(feedback.responseJson.id));
                view.showMessage(ResourceUtils.getString(R.string.thanks_for_feedback), new LoadingDialog.Callback2()
                {
                    @Override
                    public void onFinished()
                    {
                        view.hideLoader();
                        // Runs only after the thanks message finishes, so the loader stays up
                        // until then.
                        view.showFragment(InStayThanksFragment.newInstance(), false, true);
                    }
                });
            }
        }
        else
        {
            if(error)
                view.showToast(ResourceUtils.getString(R.string.server_error_message));
            else
            {
                // Silent path: the answered questionnaire stays visible for 2000 ms, then the timer
                // hands its dismissal to the main thread.
                timer.schedule(new PendingFeedbackTask(feedback.responseJson.id), 2000L);
                // Posted right away, while the removal waits for the timer. The questionnaire
                // therefore stays in the lists for those 2000 ms.
                events.post(new FeedbackEvent(feedback.responseJson.id, false, false, true));
            }
        }
    }

    @Override
    public void onQuestionnaireSelected(int questionnaireIndex, int typeIdentifier)
    {
        this.questionnaireIndex = questionnaireIndex;
        String selectedLabel;
        // For type "1", typeIdentifier is a rating matched against the sections' ratings. For any
        // other type, it is used directly as an index into sections.
        if("1".equalsIgnoreCase(state.feedback.questionnaires.get(questionnaireIndex).metaData.questionnaireType))
        {
            currentSection = findSectionByRating(typeIdentifier);
            selectedLabel = String.valueOf(typeIdentifier);
        }
        else
        {
            currentSection = state.feedback.questionnaires.get(questionnaireIndex).sections.get(typeIdentifier);
            selectedLabel = currentSection.title;
        }

        String questonnaireID = state.feedback.questionnaires.get(questionnaireIndex).id;

        // When a section has nothing to ask, the questionnaire is marked answered and submitted at
        // once, silently, with no answers. Rating -1 makes the section title the label.
        if(currentSection == null || isNullOrEmptyCollection(currentSection.questions))
        {
            state.answered.set(questionnaireIndex, true);
            events.post(new FeedbackEvent(questonnaireID, true, false, false));
            submitFeedback(new ArrayList<Integer>(), false, -1);
        }
        else
        {
            // Otherwise the answer list opens for the chosen section, and the user later calls
            // submitFeedback from there.
            InStayAnswerListFragment fragment = InStayAnswerListFragment.newInstance(state.feedback,
                typeIdentifier,
                state.feedback.questionnaires.get(questionnaireIndex)
            );

            view.showFragment(fragment, true, false);
        }

        GaEventTracker.sendEventWithDimensions("Instay feedback", "Feedback initiated", "Custom Label",
            new GaDimensionMap()
                .putNonNullValue(130, getScreenName())
                .putNonNullValue(49, selectedLabel)
                .putNonNullValue(107, questonnaireID)
                .putNonNullValue(100, questionnaireIndex)
                .putNonNullValue(25, state.feedback.booking.id));
    }

    @Override
    public LiveEvent<FeedbackState> getStates() {
        return states;
    }

    @Override
    public LiveEvent<FeedbackEvent> getEvents() {
        return events;
    }

    @Override
    public void submitFeedback(ArrayList<Integer> answerIDs, boolean showLoading, int rating)
    {
        // Built before either request, because the analytics below read the same object's
        // responseJson.id and selectedLabel.
        BookingFeedback feedback = buildBookingFeedback(answerIDs, rating);
        if(showLoading)
        {
            interactor.submitFeedbackWithProgress(this, feedback);
            view.getActivity().showProgressDialog(ResourceUtils.getString(R.string.msg_sending_feedback), false);
        }
        else interactor.submitFeedbackSilently(this, feedback);

        String selectedLabel;

        // Matches the rule in buildBookingFeedback: a positive rating such as 4 gives "4", and
        // anything else gives the current section title.
        if(rating > 0) selectedLabel = String.valueOf(rating);
        else selectedLabel = feedback.selectedLabel;

        GaEventTracker.sendEventWithDimensions("Instay feedback", "Feedback submitted", "Custom Label",
            new GaDimensionMap()
                .putNonNullValue(130, getScreenName())
                .putNonNullValue(107, feedback.responseJson.id)
                .putNonNullValue(49, selectedLabel)
                .putNonNullValue(100, questionnaireIndex)
                .putNonNullValue(140,answerIDs.size())
                .putNonNullValue(141, selectedLabel + ":" +  formatAnswers(feedback))
                .putNonNullValue(25, state.feedback.booking.id));
    }

    /**
     * Reads the booking from state, the questionnaire at questionnaireIndex and currentSection, so
     * a questionnaire must be selected first.
     */
    public final BookingFeedback buildBookingFeedback(ArrayList<Integer> options, int rating)
    {
        BookingFeedback feedback = new BookingFeedback();
        feedback.producerEntityUniqId = String.valueOf(UserSession.getInstance().getUserId());
        feedback.receiverEntityUniqId = String.valueOf(state.feedback.booking.id);
        feedback.hotelId = String.valueOf(state.feedback.booking.hotelId);
        // Uses the rating when one is given and the section title otherwise. section.selectedLabel
        // below always takes the title.
        feedback.selectedLabel = rating > 0 ? String.valueOf(rating) : currentSection.title;

        feedback.feedbackType = state.feedback.questionnaires.get(questionnaireIndex).metaData.questionnaireCategory;

        QuestionSections responseJson = new QuestionSections();
        QuestionSection section = new QuestionSection();
        section.questions = buildQuestions(options);
        section.selectedLabel = currentSection.title;
        // The questionnaire id is sent in the body. onFeedbackSubmitted later uses the returned
        // copy of it to locate the questionnaire.
        responseJson.id = state.feedback.questionnaires.get(questionnaireIndex).id;
        responseJson.section = section;

        feedback.responseJson = responseJson;
        return feedback;
    }

    /**
     * Returns at most one Question, built from the first question of currentSection and the chosen
     * option ids. The list is empty when the section has no questions.
     */
    public ArrayList<Question> buildQuestions(ArrayList<Integer> options)
    {
        ArrayList<Question> questions = new ArrayList<>();

        if(isNullOrEmptyCollection(currentSection.questions)) return questions;

        Question question = Question.getQuestion(currentSection.questions.get(0), options);
        questions.add(question);

        return questions;
    }

    /**
     * The section found becomes the current one, whose questions the answers are sent for, also
     * when the rating is changed on the answers page.
     */
    @Override
    public QuestionSection findSectionByRating(int rating)
    {
        // Ratings are stored as strings, so the int is converted before matching. The first
        // section listing it wins, and no match gives a new empty section.
        for(QuestionSection section : state.feedback.questionnaires.get(questionnaireIndex).sections)
            if(!isNullOrEmptyCollection(section.ratings) && section.ratings.contains(String.valueOf(rating))) return currentSection = section;

        return currentSection = new QuestionSection();
    }

    @Override
    public void setSectionFlags(int questionnaireIndex, boolean answered, boolean mandatory, boolean skippable)
    {
        // Writes one position in each of the three flag lists, so questionnaireIndex must already
        // exist in all of them.
        state.answered.set(questionnaireIndex, answered);
        state.mandatory.set(questionnaireIndex, mandatory);
        state.skippable.set(questionnaireIndex, skippable);
    }

    @Override
    public int indexOfQuestionnaire(String questionnaireId)
    {
        int index = 0;
        // Linear scan that returns the first matching position. questionnaireId must not be null,
        // since equals is called on it.
        for(QuestionSections questionnaire : state.feedback.questionnaires)
        {
            if(questionnaireId.equals(questionnaire.id)) return index;
            index++;
        }
        return -1;
    }

    public void removeQuestionnaire(int questionnaireIndex)
    {
        if(questionnaireIndex < 0) return;
        // Removes the same position from all four lists to keep them aligned.
        state.answered.remove(questionnaireIndex);
        state.feedback.questionnaires.remove(questionnaireIndex);
        state.mandatory.remove(questionnaireIndex);
        state.skippable.remove(questionnaireIndex);
        // Shifts the selection down when an earlier entry goes, for example selection 3 with 1
        // removed becomes 2. Removing the selected entry itself leaves the index on its successor.
        if(this.questionnaireIndex > questionnaireIndex) --this.questionnaireIndex;
        if(state.feedback.questionnaires.isEmpty())
            view.finish();
    }

    public final String formatAnswers(BookingFeedback feedback)
    {
        // Returns "" when the first question is missing or has no answers. Otherwise each value is
        // followed by a comma.
        if(isNullOrEmptyCollection(feedback.responseJson.section.questions)) return "";
        if(isNullOrEmptyCollection(feedback.responseJson.section.questions.get(0).answers)) return "";

        StringBuilder joinedString = new StringBuilder("");

        for(Answer answer : feedback.responseJson.section.questions.get(0).answers)
        {
            joinedString.append(answer.value);
            joinedString.append(",");
        }

        return joinedString.toString();

    }

    public void onBackPressed()
    {
        // Toggles between the questions and answers screens only after feedback has loaded,
        // keeping getScreenName in step with back navigation.
        if(state.feedback == null) return;
        showingQuestions = !showingQuestions;
    }

    public void dismissQuestionnaire(String questionnaireId)
    {
        // The index is looked up before removal so the event can report the position the
        // questionnaire had. The index is -1 if it was already gone, and the event is posted
        // anyway.
        int index = indexOfQuestionnaire(questionnaireId);
        removeQuestionnaire(index);
        FeedbackEvent event = new FeedbackEvent(questionnaireId, false, true, false);
        event.index = index;
        events.post(event);
    }

    @Override
    public void start() {
        // not needed
    }

    @Override
    public void pause() {
        // not needed
    }

    @Override
    public void resume() {
        // not needed
    }

    @Override
    public void stop() {
        // Passes stop to the interactor and does nothing else here.
        interactor.stop();
    }

    @Override
    public void setShowingQuestions(boolean showingQuestions) {
        this.showingQuestions = showingQuestions;
    }

    /**
     * Runs on the timer thread and posts dismissQuestionnaire to the main thread, where the
     * questionnaire lists and the view are used.
     */
    public class PendingFeedbackTask extends TimerTask
    {
        public String questionnaireId;

        public PendingFeedbackTask(String feedbackID)
        {
            questionnaireId = feedbackID;
        }

        @Override
        public void run()
        {
            // Captures the id rather than an index, because other removals during the 2000 ms wait
            // can shift positions. dismissQuestionnaire looks the id up again when it runs.
            BackgroundExecutor.getInstance().postToMainThread(() -> dismissQuestionnaire(questionnaireId));
        }
    }
}
