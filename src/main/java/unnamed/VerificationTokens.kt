package unnamed

/** The tokens and codes a login or account-link request carries to prove the user's phone, email or social account. */
interface VerificationTokens {
    var redirectionUri: String?
    var phoneVerificationToken: String?
    var emailVerificationToken: String?
    var fbAccessToken: String?
    var otp: String?
    var oauthToken: String?
}
