package unnamed;

import com.google.zxing.Result;

/**
 * Presenter of the referral QR scanner screen. The screen's names hand on to the presenter's.
 */
public interface QrCodePresenter {

    void onCodeEntered(String code);

    void onQrScanned(Result result);

    void onBackPressed();

    void stop();

    default void applyReferralCode(String code) {
        onCodeEntered(code);
    }

    default void onQrCodeScanned(Result result) {
        onQrScanned(result);
    }
}
