package unnamed;

/**
 * The corporate banner of the results list: whether the wallet is on, and who hears its changes.
 */
public class CorporateBannerConfig {
    public boolean isCorporate;
    public LimitsListener updateTs;
}
