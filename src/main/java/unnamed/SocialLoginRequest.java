package unnamed;

/**
 * Body of a social login request: the provider mode, its redirection URL and the token it gave
 * (an access token for Facebook, an auth token for the other providers).
 */
public final class SocialLoginRequest {

    public String mode;
    public String redirectionUrl;
    public String accessToken;
    public String authToken;
}
