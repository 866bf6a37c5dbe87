package unnamed;

import com.lormevan.consumer.instayfeedback.model.InStayFeedback;

/**
 * The in-stay feedback card of the home page: the feedback it asks for, and whether it shows.
 */
public class InStayFeedbackState {
    public InStayFeedback inStayFeedback;
    public boolean isValid;
}
