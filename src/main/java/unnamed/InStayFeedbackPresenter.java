package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lormevan.consumer.api.model.QuestionSection;

import java.util.ArrayList;

/**
 * Lifecycle-aware presenter for in-stay feedback questions. Its lifecycle methods are bound
 * through OnLifecycleEvent.
 */
public interface InStayFeedbackPresenter extends LifecycleComponent {
    QuestionSection getQuestionSection(int position);

    void updateSelection(ArrayList<Integer> ratings, boolean maleRm, int position);

    void setNavigationState(int current, boolean prevEnabled, boolean nextEnabled, boolean showDone);

    LiveEvent<QuestionItem> getQuestionsFlow();

    LiveEvent<AnswerItem> getAnswersFlow();

    void updateItemRange(int start, int count);

    int indexOfQuestion(String sectionId);

    String getScreenName();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume();

    /**
     * start is bound to ON_CREATE and stop to ON_DESTROY, not ON_START and ON_STOP.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void start();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stop();

    void setLoading(boolean loading);
}
