/*
 * Shows a post-stay rating screen for one booking and sends the guest's star rating, answers and
 * comment to the server. The flow runs in order: onCreate reads the pending feedback, init and
 * bindListeners wire the views, onRatingChanged swaps the collapsed prompt for the question panel,
 * submitFeedback builds and sends a BookingFeedback, and feedbackListener decides whether to
 * finish or show the referral completion view. The rating, selected question section, share-switch
 * flags and rewardEarned are kept in fields and read across these steps. Analytics events are sent
 * at page open, on each rating change, on question actions and on submit.
 */
package com.lormevan.consumer.activity;

import unnamed.AppUtils2;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.android.volley.VolleyError;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Answer;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.BookingFeedback;
import com.lormevan.consumer.api.model.PendingFeedback;
import com.lormevan.consumer.api.model.Question;
import com.lormevan.consumer.api.model.QuestionSection;
import com.lormevan.consumer.api.model.QuestionSections;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.referral.ui.AppReferralPresenterImp;
import com.lormevan.consumer.referral.ui.AppReferralView;
import com.lormevan.consumer.referral.ui.ReferralView;
import com.lormevan.consumer.ui.view.ExpandView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.QuestionsView;
import com.lormevan.consumer.ui.view.RatingStarLayout;
import com.lormevan.consumer.ui.view.SuperScrollView;
import com.lormevan.consumer.ui.view.UrlImageView;

import java.util.ArrayList;

import unnamed.ResponseListener;
import unnamed.NotificationHelper;
import unnamed.AbConfigManager;
import unnamed.LoadingDialog;
import unnamed.GaEventTracker;
import unnamed.FontManager;
import unnamed.LoaderManagerWrapper;
import unnamed.ReferralService;
import unnamed.ImageRequestBuilder;
import unnamed.UserFeedbackSharing;
import unnamed.ErrorLogger;
import unnamed.ReferralError;
import unnamed.ContextHolder2;
import unnamed.DateUtils;
import unnamed.FeedbackRequester;
import unnamed.BackgroundExecutor;
import com.google.gson.JsonObject;
import unnamed.UserSession;
import unnamed.ReferralErrorHandler;
import unnamed.HotelShortlistManager;
import unnamed.ResourceUtils;
import unnamed.ViewUtils;
import unnamed.ViewAnimator;

/**
 * Acts as its own click listener for the skip view and as the ContextHolder2 handed to the
 * referral service.
 */
public class UserRatingActivity extends BaseActivity implements View.OnClickListener, ContextHolder2 {
    /**
     * Base analytics dimensions, built lazily by getGaModel; read it through that method rather
     * than directly.
     */
    public GaDimensionMap gaModel;

    public SuperScrollView scrollView;
    public RatingStarLayout ratingStarLayout;
    public OyoTextView submitButton;
    public SwitchCompat shareRatingSwitch;
    public SwitchCompat previousShareRatingSwitch;
    public SwitchCompat shareRatingInnerSwitch;
    public SwitchCompat previousShareRatingInnerSwitch;
    public ReferralView referralPresenter;
    public AppReferralView referralView;
    public View skipFeedbackView;

    // hotel details
    public UrlImageView hotelImage;
    public OyoTextView hotelNameText;
    public OyoTextView checkInText;
    public OyoTextView nightsText;
    public OyoTextView checkOutText;

    public ExpandView dataContainer;
    public View statusIcon;
    public View ratingMessage;
    public OyoTextView statusText;
    public View overlay;

    public QuestionSection selectedSection;
    public QuestionsView questionsView;
    public OyoTextView questionsTitle;
    public EditText commentBox;

    public PendingFeedback pendingFeedback;
    public Booking booking;

    /**
     * Zero means no star chosen yet; submitFeedback refuses to send while it is zero or below.
     */
    public int rating;
    /**
     * Set by referralListener and read only when a submit succeeds, to choose between the
     * completion view and the plain confirmation dialog.
     */
    public boolean rewardEarned;

    public FeedbackRequester feedbackRequester;

    /**
     * onReferralLoaded sets rewardEarned to true and onAppShared sets it back to false, so the
     * last callback received decides what a successful submit shows.
     */
    public AppReferralView.ReferralResponseListener referralListener = new AppReferralView
            .ReferralResponseListener() {
        @Override
        public void onReferralLoaded(ReferralError error) {
            rewardEarned = true;
        }

        @Override
        public void onAppShared(String shareableApp) {
            rewardEarned = false;
        }
    };

    /**
     * True only when init shows the share switches; buildBookingFeedback requires it before it
     * reports the inner switch's state.
     */
    public boolean shareWithFriendsEnabled = false;

    /**
     * True only when init showed the previous-ratings switches because the session held no stored
     * choice; submitFeedback then saves that switch's state.
     */
    public boolean previousShareEnabled = false;

    public View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            submitFeedback();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        feedbackRequester = new FeedbackRequester();
        // Without a booking the screen has nothing to show or rate, so the activity closes before
        // a layout is set; init and bindBookingDetails both read booking and must run after this
        // check.
        pendingFeedback = getIntent().getParcelableExtra("last_booking_response");
        booking = pendingFeedback != null ? pendingFeedback.booking : null;
        if (booking == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_user_rating);
        setToolbarTitleRes(R.string.rate_use_page_title);
        // init must run before the referral setup below, because it looks up referralView.
        init();
        bindBookingDetails();

        GaEventTracker.sendEventWithDimensions("Feedback", "Page Open",
                "Checkout feedback", getGaModel());

        // The referral service gets this activity as its ContextHolder2 and the support loader
        // manager; the presenter is then asked for the booking's referral before the view binds to
        // it.
        ReferralService referralService = new ReferralService(this, new LoaderManagerWrapper
                <>(getSupportLoaderManager()));
        referralPresenter = new AppReferralPresenterImp(referralService, getSource(),
                new ReferralErrorHandler(this));
        referralPresenter.showBookingReferral(booking);
        referralView.setReferralResponseListener(referralListener);
        referralView.bindPresenter(referralPresenter, AbConfigManager.getInstance()
                .isPostCheckoutNewSharingViewEnabled());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is nulled so the background task in showCompletionView can see, through
        // submitAnswerIds, that the screen is gone.
        if (referralPresenter != null) {
            referralPresenter.stop();
            referralPresenter = null;
        }
        // Stops the feedback requester; it is created before the early finish in onCreate, so it
        // exists here even when no layout was set.
        feedbackRequester.stop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        referralPresenter.handlePermissionResult(requestCode, grantResults);
    }

    @Override
    public String getSource() {
        return "user_rating";
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Handles the server's reply to sendFeedback; both branches return early if the activity is
     * already finishing or destroyed, so no views or dialogs are touched after it closes.
     */
    public final ResponseListener<JsonObject> feedbackListener = new ResponseListener<JsonObject>() {
        @Override
        public void onResponse(JsonObject response) {
            if (isFinishingOrDestroyed()) {
                return;
            }
            GaDimensionMap map = new GaDimensionMap();
            map.putNonNullValue(75, "" + getRating());
            GaEventTracker.sendEventWithDimensions("Checkout", "Feedback Page Successfully " +
                    "Submitted", "Star", map);
            new NotificationHelper(UserRatingActivity.this).recordEvent(1);
            // The completion view needs both a rating above three and a loaded referral: a 5-star
            // rating with rewardEarned false, or a 3-star rating with it true, gets the
            // confirmation dialog and the activity finishes when that dialog is done.
            if (getRating() > 3 && rewardEarned) {
                dismissProgressDialog();
                showCompletionView();
            } else {
                showDialogWithCallback(getString(R.string.msg_feedback_submitted),
                        new LoadingDialog.Callback2() {
                            @Override
                            public void onFinished() {
                                UserRatingActivity.this.finish();
                            }
                        });
            }
        }

        // A failed submit logs the error and closes the screen without showing a message.
        @Override
        public void onErrorResponse(VolleyError error) {
            if (isFinishingOrDestroyed()) {
                return;
            }
            dismissProgressDialog();
            ErrorLogger.log(error);
            finish();
        }
    };

    /**
     * Looks up all views, then decides which share switches to show from the booking and the saved
     * session choice.
     */
    public final void init() {
        ratingStarLayout = (RatingStarLayout) findViewById(R.id.rating_star_layout);
        submitButton = (OyoTextView) findViewById(R.id.submit);
        shareRatingSwitch = (SwitchCompat) findViewById(R.id
                .rating_visible_to_friend_switch);
        shareRatingInnerSwitch = (SwitchCompat) findViewById(R.id
                .rating_visible_to_friend_switch_in);
        previousShareRatingSwitch = (SwitchCompat) findViewById(R.id.
                previous_rating_visible_to_friend_switch);
        previousShareRatingInnerSwitch = (SwitchCompat) findViewById(R.id
                .previous_rating_visible_to_friend_switch_in);
        scrollView = (SuperScrollView) findViewById(R.id.scroll_view);
        hotelImage = (UrlImageView) findViewById(R.id.iv_hotel);
        hotelNameText = (OyoTextView) findViewById(R.id.tv_oyo_name);
        checkInText = (OyoTextView) findViewById(R.id.tv_check_in);
        nightsText = (OyoTextView) findViewById(R.id.tv_nights);
        checkOutText = (OyoTextView) findViewById(R.id.tv_check_out);
        dataContainer = (ExpandView) findViewById(R.id.data_container);
        statusIcon = findViewById(R.id.status_icon);
        ratingMessage = findViewById(R.id.msg_rating);
        statusText = (OyoTextView) findViewById(R.id.status);
        overlay = findViewById(R.id.overlay);
        questionsView = (QuestionsView) findViewById(R.id.questions_view);
        questionsTitle = (OyoTextView) findViewById(R.id.questions_title);
        commentBox = (EditText) findViewById(R.id.comment_box);
        referralView = (AppReferralView) findViewById(R.id.app_referral_view);
        skipFeedbackView = findViewById(R.id.skip_feedback);

        // Each share switch comes as an outer and an inner copy; bookings that disable sharing or
        // are in relationship mode hide all four and leave both flags false.
        if (booking.disableShareRatingWithFriends || booking.isRelationshipModeBooking()) {
            shareWithFriendsEnabled = false;
            previousShareEnabled = false;
            shareRatingSwitch.setVisibility(View.GONE);
            shareRatingInnerSwitch.setVisibility(View.GONE);
            previousShareRatingSwitch.setVisibility(View.GONE);
            previousShareRatingInnerSwitch.setVisibility(View.GONE);
        } else {
            shareWithFriendsEnabled = true;
            shareRatingSwitch.setVisibility(View.VISIBLE);
            shareRatingInnerSwitch.setVisibility(View.VISIBLE);
            shareRatingSwitch.setChecked(true);
            shareRatingInnerSwitch.setChecked(true);
            // A null stored preference means the user has never chosen whether past ratings are
            // shared, so that switch is offered, checked by default, and its state is saved on
            // submit.
            if (UserSession.getInstance().getShareFeedbacks() == null) {
                previousShareRatingInnerSwitch.setChecked(true);
                previousShareRatingSwitch.setChecked(true);
                previousShareRatingSwitch.setVisibility(View.VISIBLE);
                previousShareRatingInnerSwitch.setVisibility(View.VISIBLE);
                previousShareEnabled = true;
            } else {
                previousShareRatingSwitch.setVisibility(View.GONE);
                previousShareRatingInnerSwitch.setVisibility(View.GONE);
            }
        }
        // The question panel, overlay and submit button stay hidden until the first non-zero
        // rating in onRatingChanged.
        dataContainer.setDuration(600);
        submitButton.setVisibility(View.GONE);
        overlay.setVisibility(View.GONE);
        dataContainer.setVisibility(View.GONE);
        bindListeners();
    }

    /**
     * Fades one view in and another out over 600 ms each; the fading view is set to GONE only when
     * its animation ends, so it stops taking layout space afterwards.
     */
    public final void crossFadeViews(final View viewToShow, final View viewToHide) {
        viewToShow.setAlpha(0f);
        viewToShow.setVisibility(View.VISIBLE);
        viewToShow.animate().alpha(1f).setDuration(600);
        viewToHide.animate().alpha(0f).setDuration(600)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        viewToHide.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Reached only after a successful submit with a rating above three and a loaded referral; it
     * swaps the rating container for the referral container.
     */
    public final void showCompletionView() {
        skipFeedbackView.setVisibility(View.VISIBLE);
        findViewById(R.id.ic_ok).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.complete_heading_text)).setTypeface(FontManager
                .boldTypeface);
        crossFadeViews(findViewById(R.id.app_referral_container), findViewById(R.id
                .rating_view_container));

        // Answer IDs are gathered off the main thread and handed to the presenter in onComplete;
        // the list is filled by one task and read by the next, so the two steps must keep this
        // order.
        final ArrayList<Integer> answerIds = new ArrayList<>();
        BackgroundExecutor.getInstance().newTask()
                .inBackground(() -> collectAnswerIds(answerIds))
                .onComplete(() -> submitAnswerIds(answerIds))
                .execute();
    }

    /**
     * Adds the ID of every answer on each question returned by getSelectedQuestions; with no
     * section or no questions the list stays empty.
     */
    private void collectAnswerIds(ArrayList<Integer> answerIds) {
        for (Question question : getSelectedQuestions()) {
            for (Answer answer : question.answers) {
                answerIds.add(answer.id);
            }
        }
    }

    private void submitAnswerIds(ArrayList<Integer> answerIds) {
        // The background task can finish after onDestroy has nulled the presenter, so this check
        // skips that case.
        if (referralPresenter == null) {
            return;
        }
        referralPresenter.setSelectedIds(answerIds);
        referralPresenter.showErrorView();
    }

    /**
     * Registers the submit, question, rating, scroll and skip listeners; it is called at the end
     * of init, once every view has been looked up.
     */
    public final void bindListeners() {
        submitButton.setOnClickListener(submitClickListener);
        questionsView.setListener(new QuestionsView.QuestionListener() {
            @Override
            public void onAnswerToggled() {
            }

            @Override
            public void onQuestionClicked(Question question) {
                GaEventTracker.sendEventWithDimensions("Feedback Level 2", "Page Open", question
                        .title, getGaModel());
            }

            @Override
            public void onSelectionFinished(boolean isDone, Question question) {
                // Dimension 107 gets the number of selected answers, or 0 when the question is
                // null or has none; the event action is "Done Clicked" or "Cross clicked"
                // depending on isDone.
                GaDimensionMap map = new GaDimensionMap(getGaModel());
                map.putNonNullValue(107, String
                        .valueOf(question == null || AppUtils2.isNullOrEmptyCollection(question
                                .selectedAnswers) ? 0 : question.selectedAnswers.size()));
                GaEventTracker.sendEventWithDimensions("Feedback Level 2", isDone ?
                        "Done Clicked" : "Cross clicked", question == null ? null : question
                        .title, map);
            }
        });
        // The activity's own handler runs first, then the star value is sent both as the label and
        // as the event value.
        ratingStarLayout.setOnRatingChangeListener(new RatingStarLayout.RatingChangeListener() {
            @Override
            public void onRatingChanged(int rating) {
                UserRatingActivity.this.onRatingChanged(rating);
                GaEventTracker.sendEventWithValue("Feedback", "Rated", String.valueOf(rating),
                        getGaModel(), rating);
            }
        });
        // Any scroll hides the keyboard opened by the comment box.
        scrollView.setOnScrollListener(new SuperScrollView.ScrollListener() {
            @Override
            public void onScrollChanged() {
                AppUtils2.hideKeyboard(commentBox);
            }
        });
        skipFeedbackView.setOnClickListener(this);
    }

    public int getRating() {
        return rating;
    }

    /**
     * Repeating the current value does nothing, so the panel and switches are not reset when the
     * same star is tapped again.
     */
    public void onRatingChanged(int rating) {
        if (this.rating == rating) {
            return;
        }

        // isFirstTime is true only when leaving the zero state, such as going from 0 to 4; a later
        // change such as 4 to 2 skips the entrance animations below.
        boolean isFirstTime = this.rating == 0;
        this.rating = rating;
        if (rating > 0) {
            dataContainer.expand();
            statusIcon.setVisibility(View.GONE);
            ratingMessage.setVisibility(View.GONE);
            shareRatingSwitch.setVisibility(View.GONE);
            previousShareRatingSwitch.setVisibility(View.GONE);
            // Once rated, the outer switches are hidden and the inner ones take over; copying the
            // outer state first keeps the user's choice, and the reverse copy in the else branch
            // brings it back when the rating returns to zero.
            shareRatingInnerSwitch.setChecked(shareRatingSwitch.isChecked());
            previousShareRatingInnerSwitch.setChecked(previousShareRatingSwitch.isChecked());
            statusText.setTextSize(16);
            statusText.setTypeface(FontManager.boldTypeface);
            statusText.getPaint().setTextSkewX(-0.15f);

            // A rating of 4 selects the first section whose ratings list holds "4"; with no match
            // the questions view is cleared and the title and subtitle keep their previous text.
            selectedSection = findSectionForRating(rating);
            if (selectedSection != null) {
                questionsView.setData(selectedSection.questions);
                questionsTitle.setText(selectedSection.getDescription());
                statusText.setText(selectedSection.getSubtitle());
            } else {
                questionsView.setData(null);
            }

            if (isFirstTime) {
                ViewAnimator.fadeIn(submitButton, 400);
                ViewAnimator.slideIn(questionsView, 0.15f, null, 100);
                ViewAnimator.fadeIn(overlay, 400);
            }
        } else {
            // A rating of zero or below collapses the panel, hides submit and restores the prompt,
            // so a later non-zero rating takes the branch above again, this time without the
            // entrance animations.
            dataContainer.collapse();
            submitButton.setVisibility(View.GONE);
            statusIcon.setVisibility(View.VISIBLE);
            ratingMessage.setVisibility(View.VISIBLE);
            shareRatingSwitch.setVisibility(View.VISIBLE);
            previousShareRatingSwitch.setVisibility(View.VISIBLE);
            shareRatingSwitch.setChecked(shareRatingInnerSwitch.isChecked());
            previousShareRatingSwitch.setChecked(previousShareRatingInnerSwitch.isChecked());
            statusText.setText(R.string.rate_your_experience);
        }
    }

    /**
     * Matches by string, since each section lists its ratings as text; sections are checked in
     * questionnaire order, the first match wins and null means no section covers the rating.
     */
    public final QuestionSection findSectionForRating(int rating) {
        for (QuestionSection section : pendingFeedback.questionnaire.sections) {
            if (section.ratings.contains(String.valueOf(rating))) {
                return section;
            }
        }
        return null;
    }

    /**
     * Dates come in as "yyyy-MM-dd" and are shown as "EEE, dd MMM"; the nights count is the day
     * difference between the two parsed calendars.
     */
    public final void bindBookingDetails() {
        SearchDate checkinDate = new SearchDate(booking.checkin, "yyyy-MM-dd", "EEE, dd MMM");
        SearchDate checkoutDate = new SearchDate(booking.checkout, "yyyy-MM-dd", "EEE, dd MMM");
        int nights = DateUtils.getDaysBetween(checkinDate.getCalendar(), checkoutDate
                .getCalendar());
        String hotelName = HotelShortlistManager.getHotelName(booking.hotel);
        ImageRequestBuilder.with(context).url(booking.hotelImage).imageView(hotelImage)
                .noAnimation(true).into();
        hotelNameText.setText(hotelName);
        checkInText.setText(checkinDate.getShowDate());
        nightsText.setText(ResourceUtils.getString(R.string.n_nights, Integer.toString(nights)));
        checkOutText.setText(checkoutDate.getShowDate());
    }

    /**
     * Runs when submit is tapped: checks the rating, saves the previous-sharing choice if offered,
     * blocks the screen with a progress dialog, then builds, sends and tracks the feedback.
     */
    public final void submitFeedback() {
        // Validate
        if (getRating() <= 0) {
            AppUtils2.showToast(getString(R.string.rate_your_stay));
            return;
        }

        // Only saved when init offered the previous-ratings switch; the inner switch is read
        // because, once a rating is chosen, onRatingChanged has copied the outer state into it.
        if (previousShareEnabled) {
            UserFeedbackSharing.updateShareFeedback(previousShareRatingInnerSwitch.isChecked());
        }
        // The dialog cannot be cancelled, so the user waits for feedbackListener, which dismisses
        // it or closes the screen.
        showProgressDialog(getString(R.string.msg_sending_feedback), false);
        setDialogCancelable(false);

        BookingFeedback feedback = buildBookingFeedback();
        sendFeedback(feedback);
        // Tracking runs as soon as the request is issued, not after the server answers, so the
        // event is sent even if the submit later fails.
        trackFeedbackSubmitted(feedback, selectedSection);
    }

    /**
     * Returns the questions to report for the current section; the result is empty when no section
     * is selected or it has no questions.
     */
    public ArrayList<Question> getSelectedQuestions() {
        ArrayList<Question> resultList = new ArrayList<>();
        if (selectedSection == null || AppUtils2.isNullOrEmptyCollection(selectedSection.questions)) {
            return resultList;
        }

        int questionSize = selectedSection.questions.size();
        // With one question its answers come from the questions view's current selection; with
        // several, each question's own selectedAnswers is used.
        switch (questionSize) {
            // Copy answers from selected questions
            case 1:
                Question question = Question.getQuestion(selectedSection.questions.get(0),
                        questionsView.getSelectedAnswers());
                resultList.add(question);
                break;
            // Questions with no selected answers are dropped, so two questions with only the
            // second answered give a one-item list.
            default:
                // Get only the answered questions
                for (int i = 0; i < selectedSection.questions.size(); i++) {
                    Question selectedQuestion = selectedSection.questions.get(i);
                    if (!AppUtils2.isNullOrEmptyCollection(selectedQuestion.selectedAnswers)) {
                        Question answeredQuestion = Question.getQuestion(selectedQuestion,
                                selectedQuestion.selectedAnswers);
                        resultList.add(answeredQuestion);
                    }
                }
                break;
        }

        return resultList;
    }

    /**
     * Fills the request from the session user, the booking and the current rating; a rating of 4
     * becomes selectedLabel "4" on both the feedback and its section.
     */
    public BookingFeedback buildBookingFeedback() {
        BookingFeedback feedback = new BookingFeedback();
        feedback.producerEntityUniqId = String.valueOf(UserSession.getInstance().getUserId());
        feedback.receiverEntityUniqId = String.valueOf(booking.id);
        feedback.hotelId = String.valueOf(booking.hotelId);
        feedback.selectedLabel = String.valueOf(rating);
        // Reads the inner switch because, once a rating is set, it holds the user's choice; when
        // sharing was disabled in init the flag forces false whatever the switch shows.
        feedback.shareRatingWithFriends = shareWithFriendsEnabled && shareRatingInnerSwitch
                .isChecked();

        QuestionSections sections = new QuestionSections();
        feedback.responseJson = sections;
        sections.comment = commentBox.getText().toString();
        // Question section
        QuestionSection section = new QuestionSection();
        sections.section = section;
        section.selectedLabel = feedback.selectedLabel;
        // getSelectedQuestions runs here on the main thread; showCompletionView calls it again
        // later on a background thread.
        section.questions = getSelectedQuestions();

        return feedback;
    }

    public void sendFeedback(BookingFeedback feedback) {
        feedbackRequester.submitFeedback(feedback, feedbackListener);
    }

    /**
     * Built once with the booking ID under dimension 25 and then reused; callers that add more
     * dimensions build a new GaDimensionMap from it.
     */
    public GaDimensionMap getGaModel() {
        if (gaModel == null) {
            gaModel = new GaDimensionMap();
            gaModel.putNonNullValue(25, String.valueOf(booking.id));
        }
        return gaModel;
    }

    /**
     * Flattens the submitted questions into three strings; for "Room" with answers "Dirty" and
     * "Small" and "Staff" with none, it gives "Room,Staff", "Room:2,Staff:0" and
     * "Room:Dirty,Small|Staff:", with a total of 2.
     */
    public void trackFeedbackSubmitted(BookingFeedback feedback, QuestionSection selectedSection) {
        GaDimensionMap map = new GaDimensionMap(getGaModel());
        StringBuilder questionTitle = new StringBuilder("");
        StringBuilder questionTitleWithAnswerCount = new StringBuilder("");
        StringBuilder questionWithAnswerTitle = new StringBuilder("");
        String commentStatus = "No Comments";
        int totalQuestions = 0;
        if (feedback != null && feedback.responseJson != null && feedback
                .responseJson.section != null) {
            if (!TextUtils.isEmpty(feedback.responseJson.comment)) {
                commentStatus = "Comments Inserted";
            }
            if (!AppUtils2.isNullOrEmptyCollection(feedback.responseJson.section.questions)) {
                ArrayList<Question> list = feedback.responseJson.section.questions;
                for (Question question : list) {
                    totalQuestions++;
                    int answerSize = AppUtils2.isNullOrEmptyCollection(question.answers) ? 0 : question
                            .answers.size();
                    if (!TextUtils.isEmpty(questionTitle)) {
                        questionTitle.append(",");
                    }
                    questionTitle.append(question.title);

                    if (!TextUtils.isEmpty(questionTitleWithAnswerCount)) {
                        questionTitleWithAnswerCount.append(",");
                    }
                    questionTitleWithAnswerCount.append(question.title).append(":")
                            .append(answerSize);

                    if (!TextUtils.isEmpty(questionWithAnswerTitle)) {
                        questionWithAnswerTitle.append("|");
                    }
                    questionWithAnswerTitle.append(question.title).append(":");
                    if (answerSize > 0) {
                        for (Answer answer : question.answers) {
                            // A comma is added only when the last character is not the colon just
                            // written, so the first answer follows the colon directly.
                            if (questionWithAnswerTitle.charAt(questionWithAnswerTitle.length()
                                    - 1) != ":".charAt(0)) {
                                questionWithAnswerTitle.append(",");
                            }
                            questionWithAnswerTitle.append(answer.value);
                        }
                    }
                }
            }
        }
        // Empty strings, zero questions and "No Comments" are still sent when the feedback has no
        // section or no questions.
        map.putNonNullValue(140, totalQuestions);
        map.putNonNullValue(141, questionTitle
                .toString());
        map.putNonNullValue(142,
                questionTitleWithAnswerCount.toString());
        map.putNonNullValue(143, questionWithAnswerTitle.toString());
        map.putNonNullValue(107, commentStatus);
        GaEventTracker.sendEventWithValue("Feedback", "Feedback submitted",
                String.valueOf(getRating()), map, getRating());
    }

    /**
     * Only the skip view is registered with this listener; tapping it acts like the back button.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.skip_feedback) {
            onBackPressed();
        }
    }
}
