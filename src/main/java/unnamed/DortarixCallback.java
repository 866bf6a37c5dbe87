package unnamed;

/**
 * Told how a payment page opened in the browser ended: with the gateway's data, or aborted.
 */
public interface DortarixCallback {
    void onSuccess(String data);

    void onFailure(String data);
}
