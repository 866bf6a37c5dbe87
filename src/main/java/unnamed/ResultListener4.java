package unnamed;

/**
 * Outcome of the in-app review flow.
 */
public interface ResultListener4 {

    void onSuccess();

    void onError(Exception exception);
}
