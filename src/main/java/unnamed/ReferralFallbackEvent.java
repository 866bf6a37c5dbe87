package unnamed;

/**
 * Posted on the app's event bus when referral links are off, in place of the referral data.
 */
public final class ReferralFallbackEvent {
}
