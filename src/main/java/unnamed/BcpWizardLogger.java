package unnamed;

/**
 * Sends the wizard screen's events under the page's tracking category; the widget types shown go
 * as the open event's label.
 */
public final class BcpWizardLogger extends EcommerceAnalytics implements BcpWizardView {
    public final String category;

    public BcpWizardLogger(String category) {
        this.category = category;
    }

    @Override
    public void onPageOpened(boolean isBaseWidgetAvailable, String widgetTypes) {
        sendEvent(category, isBaseWidgetAvailable ? "Wizard Page Opened With Base Widget" : "Wizard Page Opened",
                widgetTypes);
    }

    @Override
    public void onPageClosed() {
        sendEvent(category, "Wizard Page Closed");
    }

    @Override
    public void setCtaTitle(String ctaTitle) {
        sendEvent(category, "Wizard CTA Clicked", ctaTitle);
    }

    @Override
    public void onBaseWidgetClicked() {
        sendEvent(category, "Wizard Base Widget Clicked");
    }
}
