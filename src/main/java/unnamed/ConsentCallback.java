package unnamed;

/**
 * Told, after each answer, whether the user accepted and whether every question is answered.
 */
public interface ConsentCallback {
    void onResult(boolean isAccepted, boolean hasAnsweredAllQuestions);
}
