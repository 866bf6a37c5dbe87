/*
 * Referral source that only holds the repository passed to its constructor.
 */
package unnamed;

public final class ReferralDataSource implements ReferralSource {
    public final ReferralRepository repository;

    public ReferralDataSource(ReferralRepository repository) {
        this.repository = repository;
    }
}
