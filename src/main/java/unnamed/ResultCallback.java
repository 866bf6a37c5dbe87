/*
 * Callback with separate outcomes for success, plain failure and an error carrying a message.
 */
package unnamed;

public interface ResultCallback {
    void onSuccess();
    void onFailure();
    void onError(String errorMessage);
}
