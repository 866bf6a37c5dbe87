package unnamed;

/**
 * The referral QR scanner screen as its presenter sees it.
 */
public interface QrCodeView {

    void showReferralError(String message);

    void setLoading(boolean loading);
}
