package unnamed;

/**
 * What the booking confirmation page's wizard screen reports as it is used: opened (with the
 * widget types it shows), closed, a CTA tapped, and the base widget tapped.
 */
public interface BcpWizardView {
    void onPageOpened(boolean isBaseWidgetAvailable, String widgetTypes);

    void onPageClosed();

    void setCtaTitle(String ctaTitle);

    void onBaseWidgetClicked();
}
