package unnamed

/**
 * The token of a social login that links an account: an OAuth token (Google and the like) or a
 * Facebook access token.
 */
data class OAuthCredentials(val oauthToken: String?, val fbAccessToken: String?)
