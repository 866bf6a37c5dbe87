package unnamed;

/** The wizard referral page's presenter: loading the referral, sharing it and opening its terms. */
public interface WizardReferralContract {
    void start();

    void stop();

    void onShareClicked();

    void handleShareResult(boolean success);

    void showShareOptions();

    void onTncClicked();
}
