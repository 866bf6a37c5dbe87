package unnamed;

/**
 * The referral QR scanner screen as its presenter sees it. The presenter's names hand on to the
 * screen's: a scanned code marks the referral field applied when it is valid, and errors show as a
 * message.
 */
public interface QrReaderView {

    void showProgress(boolean show);

    void showReferralError(String message);

    default void showScanResult(boolean valid) {
        showProgress(valid);
    }

    default void showError(String message) {
        showReferralError(message);
    }
}
