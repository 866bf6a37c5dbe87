package unnamed;

/**
 * What happened to a questionnaire of the in-stay feedback: answered, skipped, or submitted.
 */
public class FeedbackEvent {
    public final String questionnaireId;
    public final boolean answered;
    public final boolean skipped;
    public final boolean submitted;
    /** Position the questionnaire had in the list; -1 when unknown. */
    public int index = -1;

    public FeedbackEvent(String questionnaireId, boolean answered, boolean skipped, boolean submitted) {
        this.questionnaireId = questionnaireId;
        this.answered = answered;
        this.skipped = skipped;
        this.submitted = submitted;
    }
}
