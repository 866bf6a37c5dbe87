/*
 * Shows the questions for one section of an in-stay feedback questionnaire and submits the
 * selected answers through the presenter owned by the host InStayFeedbackActivity. newInstance
 * packs the feedback, position and sections into arguments, and onCreateView unpacks them.
 * onViewCreated then fetches the presenter, picks the section, and binds and fills the views in
 * that order. For questionnaires of type "1" the position is a star rating: the section comes from
 * the presenter by rating, the stars are shown, and changing them swaps in that rating's section.
 * Otherwise the position indexes the section list directly.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.QuestionSection;
import com.lormevan.consumer.api.model.QuestionSections;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.instayfeedback.model.InStayFeedback;
import com.lormevan.consumer.instayfeedback.ui.InStayFeedbackActivity;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.QuestionsView;
import com.lormevan.consumer.ui.view.RatingStarLayout;

public class InStayAnswerListFragment extends BaseFragment {
    public OyoTextView sectionTitle;
    public OyoTextView sectionSubtitle;
    public RatingStarLayout ratingStarLayout;
    public OyoTextView submitButton;
    public SwitchCompat visibleToFriendSwitch;
    public SwitchCompat previousVisibleToFriendSwitch;
    public OyoTextView statusText;
    public View overlay;
    public QuestionsView questionsView;
    public OyoTextView questionsTitle;
    public EditText commentBox;

    public InStayFeedback feedback;
    public QuestionSections sections;
    public QuestionSection section;
    /**
     * Last rating handled by onRatingSelected, kept to skip repeats; 0 until the first rating
     * arrives.
     */
    public int rating;
    /**
     * True for questionnaire type "1"; decides whether submit sends actionPosition or -1.
     */
    public boolean ratingBased;
    /**
     * Star rating in rating-based mode, section index otherwise; overwritten each time the stars
     * change.
     */
    public int actionPosition;
    public InStayFeedbackPresenter presenter;
    public String transitionName;

    public InStayAnswerListFragment() {
    }

    /**
     * The data goes into the arguments bundle because arguments are kept when the system recreates
     * the fragment.
     */
    public static InStayAnswerListFragment newInstance(InStayFeedback feedback, int actionPosition,
                                                       QuestionSections sections) {
        InStayAnswerListFragment fragment = new InStayAnswerListFragment();
        Bundle args = new Bundle();
        args.putParcelable("instay_feedback", feedback);
        args.putInt("action_position", actionPosition);
        args.putParcelable("instay_question_section", sections);
        fragment.setArguments(args);
        return fragment;
    }

    public final void bindListeners() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In rating-based mode the current star rating is sent with the answers; otherwise
                // -1 is sent in its place.
                presenter.submitFeedback(questionsView.getSelectedAnswers(), true,
                        ratingBased ? actionPosition : -1);
                ((InStayFeedbackActivity)baseActivity).setLoading(true);
            }
        });
        ratingStarLayout.setOnRatingChangeListener(new RatingStarLayout.RatingChangeListener() {
            @Override
            public void onRatingChanged(int rating) {
                // actionPosition is updated before onRatingSelected, so a later submit sends the
                // newly chosen rating.
                actionPosition = rating;
                onRatingSelected(rating);
            }
        });
    }

    /**
     * Must run once the view exists and before populateViews or any listener, since both use these
     * fields.
     */
    public final void bindViews() {
        sectionTitle = (OyoTextView)findViewSafe(R.id.section_title);
        sectionSubtitle = (OyoTextView)findViewSafe(R.id.section_subtitle);
        ratingStarLayout = (RatingStarLayout)findViewSafe(R.id.rating_star_layout);
        submitButton = (OyoTextView)findViewSafe(R.id.submit);
        visibleToFriendSwitch = (SwitchCompat)findViewSafe(R.id.rating_visible_to_friend_switch_in);
        previousVisibleToFriendSwitch = (SwitchCompat)findViewSafe(R.id.
                previous_rating_visible_to_friend_switch_in);
        statusText = (OyoTextView)findViewSafe(R.id.status);
        overlay = findViewSafe(R.id.overlay);
        questionsView = (QuestionsView)findViewSafe(R.id.questions_view);
        questionsTitle = (OyoTextView)findViewSafe(R.id.questions_title);
        commentBox = (EditText)findViewSafe(R.id.comment_box);

        statusText.setTextSize(16);
        statusText.setTypeface(FontManager.boldTypeface);
        statusText.getPaint().setTextSkewX(-0.15f);
        // The switches, comment box and stars start hidden; populateViews shows the stars only for
        // rating-based questionnaires.
        visibleToFriendSwitch.setVisibility(View.GONE);
        previousVisibleToFriendSwitch.setVisibility(View.GONE);
        commentBox.setVisibility(View.GONE);
        ratingStarLayout.setVisibility(View.GONE);
        questionsView.setQuestionItemIconVisibility(false);

        // Listeners are attached last, once every view they touch has been found.
        bindListeners();
    }

    /**
     * Requires feedback, sections and section to be set, as onViewCreated does before calling
     * this.
     */
    public final void populateViews() {
        ratingBased = "1".equals(sections.metaData.questionnaireType);
        sectionTitle.setText(HotelShortlistManager.getHotelName(feedback.booking.hotel));
        sectionSubtitle.setText(sections.title);
        statusText.setText(section.getSubtitle());
        questionsTitle.setText(section.getDescription());
        if (ratingBased) {
            ratingStarLayout.setVisibility(View.VISIBLE);
            // The stars get actionPosition minus one, so a rating of 4 is passed as 3.
            ratingStarLayout.setRating(actionPosition - 1);
        }
        // The questions of the section chosen by the rating or the position.
        questionsView.setData(section.questions);
        ViewAnimationHelper.fadeIn(submitButton, 400);
        ViewAnimationHelper.slideIn(questionsView, 0.15f, null, 100);
        ViewAnimationHelper.fadeIn(overlay, 400);
        ratingBased = "1".equals(sections.metaData.questionnaireType);
    }

    /**
     * Repeated ratings return early, and ratings of zero or below only record the value without
     * touching the views.
     */
    public void onRatingSelected(int rating) {
        if (this.rating == rating) {
            return;
        }
        this.rating = rating;
        if (rating > 0) {
            section = presenter.findSectionByRating(rating);
            if (section != null) {
                questionsView.setData(section.questions);
                questionsTitle.setText(section.getDescription());
                statusText.setText(section.getSubtitle());
            } else {
                // With no section for the rating, the question list is cleared while the title and
                // status keep the previous text, and section becomes null.
                questionsView.setData(null);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read without a null check, so the fragment must be built through
        // newInstance or given the same keys.
        Bundle arguments = getArguments();
        feedback = arguments.getParcelable("instay_feedback");
        sections = arguments.getParcelable("instay_question_section");
        actionPosition = arguments.getInt("action_position");
        transitionName = arguments.getString("instay_transition");
        return inflater.inflate(R.layout.instay_answer_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter comes only from the host activity, so any other host fails here
        // immediately.
        if (!(getActivity() instanceof InStayFeedbackActivity)) {
            throw new IllegalArgumentException("Expects InStayFeedback to get presenter");
        }
        InStayFeedbackActivity activity = (InStayFeedbackActivity)getActivity();
        presenter = activity.getPresenter();
        presenter.setShowingQuestions(false);
        String label = null;
        // Rating-based mode treats the position as a rating, so 4 picks the four-star section and
        // labels the event "4"; otherwise position 2 picks sections.get(2) and labels the event
        // with its title.
        if ("1".equals(sections.metaData.questionnaireType)) {
            section = presenter.findSectionByRating(actionPosition);
            label = String.valueOf(actionPosition);
        }
        else {
            section = sections.sections.get(actionPosition);
            label = section.title;
        }
        // The host's navigation icon and loading state change only while isActive() holds.
        if (isActive()) {
            ((InStayFeedbackActivity)baseActivity).setNavigationIcon(IconUtils.getIcon(1099));
            ((InStayFeedbackActivity)baseActivity).setLoading(false);
        }
        // Views are bound first because populateViews writes into them.
        bindViews();
        populateViews();
        // Page-open event; label holds the rating as text or the section title, so it can be told
        // apart in the analytics.
        GaEventTracker.sendEventWithDimensions("Instay feedback", "L1 page open", "Custom Label", new GaDimensionMap()
                .putNonNullValue(130, presenter.getScreenName())
                .putNonNullValue(107, sections.id)
                .putNonNullValue(49, label));
    }

    @Override
    public String getScreenName() {
        return "AnswerListFragment";
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }
}
