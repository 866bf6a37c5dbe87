package unnamed;

/**
 * Where the referral page's data comes from; ReferralDataSource reads it from a ReferralRepository.
 */
public interface ReferralSource {
}
