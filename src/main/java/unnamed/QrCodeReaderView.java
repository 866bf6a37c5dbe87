package unnamed;

/**
 * The referral code reader: a typed or scanned code is checked and applied.
 */
public interface QrCodeReaderView extends QrCodePresenter {
}
