package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.lormevan.consumer.api.model.QuestionSections;
import com.lormevan.consumer.instayfeedback.ui.InStayFeedbackActivity;
import com.lormevan.consumer.instayfeedback.ui.InStayQuestionView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * The in-stay feedback's first page: one card per questionnaire of the stay. A tapped answer or a
 * star rating opens that questionnaire through the presenter; an answered questionnaire shows its
 * thank-you note. Needs an InStayFeedbackActivity host for its presenter.
 */
public final class InStayFeedbackFragment extends BaseFragment {
    public InStayFeedbackPresenter presenter;
    public LinearLayout questionList;
    public final List<InStayQuestionView> questionViews = new ArrayList<>();
    public FeedbackState state;

    public static InStayFeedbackFragment newInstance() {
        return new InStayFeedbackFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        questionList = new LinearLayout(inflater.getContext());
        questionList.setOrientation(LinearLayout.VERTICAL);
        questionList.setPadding(0, AppUtils2.dpToPx(15.0F), 0, 0);
        scrollView.addView(questionList);
        return scrollView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!(getActivity() instanceof InStayFeedbackActivity)) {
            throw new IllegalArgumentException("Expects InStayFeedback to get presenter");
        }
        presenter = ((InStayFeedbackActivity) getActivity()).getPresenter();
        presenter.setShowingQuestions(true);
        Disposable states = presenter.getStates().subscribeWith(new DisposableObserver2<FeedbackState>() {
            @Override
            public void onNext(FeedbackState feedbackState) {
                showQuestions(feedbackState);
            }
        });
        addDisposable(states::dispose);
        // An answered or skipped questionnaire changes the flags the cards show.
        Disposable events = presenter.getEvents().subscribeWith(new DisposableObserver2<FeedbackEvent>() {
            @Override
            public void onNext(FeedbackEvent event) {
                showQuestions(state);
            }
        });
        addDisposable(events::dispose);
    }

    /** A card per questionnaire, each showing whether it is answered. */
    public final void showQuestions(FeedbackState feedbackState) {
        state = feedbackState;
        if (questionList == null || feedbackState == null || feedbackState.feedback == null
                || feedbackState.feedback.questionnaires == null) {
            return;
        }
        List<QuestionSections> questionnaires = feedbackState.feedback.questionnaires;
        // Each card is headed by the hotel of the stay, above its questionnaire's title.
        String hotelName = feedbackState.feedback.booking == null || feedbackState.feedback.booking.hotel == null
                ? null : feedbackState.feedback.booking.hotel.name;
        questionList.removeAllViews();
        questionViews.clear();
        for (int i = 0; i < questionnaires.size(); i++) {
            QuestionSections questionnaire = questionnaires.get(i);
            InStayQuestionView questionView = new InStayQuestionView(questionList.getContext());
            boolean answered = i < feedbackState.answered.size() && feedbackState.answered.get(i);
            questionView.showState(questionnaire, hotelName, false, answered);
            bindActions(questionView, i);
            questionList.addView(questionView);
            questionViews.add(questionView);
        }
    }

    public final void bindActions(InStayQuestionView questionView, int questionnaireIndex) {
        for (int button = 0; button < questionView.actionButtons.size(); button++) {
            final int sectionIndex = button;
            questionView.actionButtons.get(button).setOnClickListener(
                    v -> presenter.onQuestionnaireSelected(questionnaireIndex, sectionIndex));
        }
        questionView.ratingStarLayout.setOnRatingChangeListener(
                rating -> presenter.onQuestionnaireSelected(questionnaireIndex, rating));
    }

    @Override
    public String getScreenName() {
        return "Questions List";
    }

    @Override
    public boolean requiresLogin() {
        return false;
    }
}
