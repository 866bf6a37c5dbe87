/*
 * Contract for a feedback screen's presenter. It looks up a question section by rating, records
 * flags per questionnaire, submits the chosen answer IDs, and exposes a stream of states and a
 * stream of events. Annotations tie its lifecycle methods to lifecycle events.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lormevan.consumer.api.model.QuestionSection;

import java.util.ArrayList;

public interface InStayFeedbackPresenter extends LifecycleComponent {
    QuestionSection findSectionByRating(int rating);

    void submitFeedback(ArrayList<Integer> answerIDs, boolean showLoading, int rating);

    void setSectionFlags(int questionnaireIndex, boolean answered, boolean mandatory, boolean skippable);

    LiveEvent<FeedbackState> getStates();

    LiveEvent<FeedbackEvent> getEvents();

    void onQuestionnaireSelected(int questionnaireIndex, int typeIdentifier);

    int indexOfQuestionnaire(String questionnaireId);

    String getScreenName();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume();

    /**
     * start is tied to ON_CREATE and stop to ON_DESTROY, so their pairing follows creation and
     * destruction, not the start and stop events.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void start();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stop();

    void setShowingQuestions(boolean showingQuestions);
}
