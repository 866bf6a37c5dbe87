package unnamed;

/**
 * A sign-up or account-linking request that a social or email sign-in fills with its mode, tokens
 * and the URI to return to.
 */
public interface SocialAuthRequest {

    void setAuthMode(String authMode);

    void setOauthToken(String oauthToken);

    void setFbAccessToken(String fbAccessToken);

    void setEmailVerificationToken(String emailVerificationToken);

    void setRedirectionUri(String redirectionUri);
}
