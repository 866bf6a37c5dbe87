package unnamed;

/**
 * Sends onboarding QR scan events under the "Onboarding Page" category.
 */
public final class OnboardingAnalytics extends EcommerceAnalytics implements QrReaderScreen {

    @Override
    public void onQrScanFailed() {
        sendEvent("Onboarding Page", "QR Scan failed");
    }

    @Override
    public void onQrScanSuccess() {
        sendEvent("Onboarding Page", "QR Scan successful");
    }

    @Override
    public void onReferralCodeApplied(boolean z) {
        // Records whether the referral code was applied automatically or entered by hand.
        sendEvent("Onboarding Page", "Referral code applied in scan view", z ? "Automatic" : "Manual");
    }

    @Override
    public void pageCleared() {
    }
}
