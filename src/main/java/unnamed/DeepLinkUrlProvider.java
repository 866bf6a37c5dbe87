package unnamed;

/**
 * Turns deep link parameters into the app link that opens them.
 */
public interface DeepLinkUrlProvider {
    String buildUrl(DeepLinkParams deepLinkParams);
}
