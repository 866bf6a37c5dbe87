package unnamed;

/**
 * A widget presenter that hands its CTA taps to the bridge the page sets on it.
 */
public interface BridgeAware {

    void setBridge(CtaSelectionListener bridge);
}
