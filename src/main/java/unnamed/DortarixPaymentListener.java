package unnamed;

/**
 * Told how a web payment ended, with the data the gateway sent back.
 */
public interface DortarixPaymentListener {
    void onComplete(String gatewayCallbackData);

    void onCancel(String gatewayCallbackData);
}
