package unnamed;

import com.lormevan.consumer.instayfeedback.model.InStayFeedback;

import java.util.ArrayList;
import java.util.List;

/**
 * The in-stay feedback being answered, with a flag list for each questionnaire (answered,
 * mandatory, skippable) in the order of its questionnaires.
 */
public class FeedbackState {
    public InStayFeedback feedback;
    public final List<Boolean> answered = new ArrayList<>();
    public final List<Boolean> mandatory = new ArrayList<>();
    public final List<Boolean> skippable = new ArrayList<>();

    /** Takes the feedback and clears every questionnaire's flags. */
    public void setFeedback(InStayFeedback feedback) {
        this.feedback = feedback;
        answered.clear();
        mandatory.clear();
        skippable.clear();
        int count = feedback == null || feedback.questionnaires == null ? 0 : feedback.questionnaires.size();
        for (int i = 0; i < count; i++) {
            answered.add(false);
            mandatory.add(false);
            skippable.add(false);
        }
    }
}
