package unnamed;

/**
 * A widget plugin that hands its widget's CTA taps to the screen's navigation bridge, which the
 * WidgetManager sets on it.
 */
public abstract class BaseBridgeAwarePlugin extends BaseEventWidget {
    public CtaSelectionListener navigationBridge;

    public void setNavigationBridge(CtaSelectionListener navigationBridge) {
        this.navigationBridge = navigationBridge;
    }
}
