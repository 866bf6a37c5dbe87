package unnamed;

/**
 * Analytics of the referral QR scanner. The presenter's names hand on to the tracker's.
 */
public interface QrReaderScreen {

    void onQrScanSuccess();

    void onQrScanFailed();

    void onReferralCodeApplied(boolean isReferral);

    void pageCleared();

    default void trackQrScanned() {
        onQrScanSuccess();
    }

    default void trackReferralError() {
        onQrScanFailed();
    }

    default void trackReferralApplied(boolean isReferral) {
        onReferralCodeApplied(isReferral);
    }

    default void trackBackPressed() {
        pageCleared();
    }
}
