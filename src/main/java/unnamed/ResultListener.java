package unnamed;

/**
 * Single-result callback: the wizard referral page gets what it shows and shares.
 */
public interface ResultListener {
    void onResult(ReferralShareParams shareParams);
}
