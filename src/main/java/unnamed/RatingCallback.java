package unnamed;

/**
 * Told by a rating dialog that the user sent feedback, or went on to rate the app.
 */
public interface RatingCallback {
    void onSubmit();

    default void onRated() {
    }
}
